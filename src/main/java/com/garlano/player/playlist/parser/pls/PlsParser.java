/*
 * Collects the FileN=uri lines into a map sorted by N, then adds the values to the cue list in
 * ascending N. A file with no File lines throws before anything is added.
 */
package com.garlano.player.playlist.parser.pls;

import com.facebook.appevents.g;
import com.garlano.player.exception.JPlaylistParserException;
import com.garlano.player.playlist.CueList;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** PLS: the FileN=uri lines, in the order of N (not of the lines). */
public final class PlsParser extends g {

    private static final Pattern FILE = Pattern.compile("^\\s*File(\\d+)\\s*=\\s*(\\S.*?)\\s*$",
            Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);

    @Override
    public void m(InputStream stream, CueList cueList) throws IOException, JPlaylistParserException {
        // Sorting by N means "File2=b" before "File1=a" still yields a then b; a repeated N keeps
        // only the last line's uri.
        final TreeMap<Integer, String> files = new TreeMap<>();
        final Matcher matcher = FILE.matcher(read(stream));
        while (matcher.find()) {
            // A number too large for an int makes parseInt throw NumberFormatException.
            files.put(Integer.parseInt(matcher.group(1)), matcher.group(2));
        }
        if (files.isEmpty()) {
            throw new JPlaylistParserException("PLS playlist without File entries");
        }
        // The TreeMap's entry set runs in ascending key order, which sets the cue order.
        for (Map.Entry<Integer, String> file : files.entrySet()) {
            addEntry(cueList, file.getValue());
        }
    }
}

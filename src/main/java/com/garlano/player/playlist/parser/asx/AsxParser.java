package com.garlano.player.playlist.parser.asx;

import com.facebook.appevents.g;
import com.garlano.player.exception.JPlaylistParserException;
import com.garlano.player.playlist.CueList;
import com.garlano.player.playlist.StringArrayMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ASX: each &lt;ref href&gt; is an entry; an &lt;entryref href&gt; names another playlist and is
 * never playable. Tags are matched in any case, since ASX files are seldom well-formed XML.
 */
public final class AsxParser extends g {

    private static final Pattern REF = Pattern.compile(
            "<\\s*(ref|entryref)\\s[^>]*?href\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    @Override
    public void m(InputStream stream, CueList cueList) throws IOException, JPlaylistParserException {
        final Matcher matcher = REF.matcher(read(stream));
        while (matcher.find()) {
            final String uri = matcher.group(2).trim().replace("&amp;", "&");
            final StringArrayMap entry = addEntry(cueList, uri);
            if (matcher.group(1).equalsIgnoreCase("entryref")) {
                entry.values.remove("playable");
            }
        }
        if (cueList.cues.isEmpty()) {
            throw new JPlaylistParserException("ASX playlist without ref entries");
        }
    }
}

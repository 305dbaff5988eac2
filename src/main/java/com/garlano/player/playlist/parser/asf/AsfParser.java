/*
 * Pulls the stream addresses out of an ASF reference file or a SMIL document with a regex chosen
 * by kind, and adds each match to the cue list in document order. XML-escaped ampersands are
 * decoded before adding. The method throws when the list ends up empty, so the caller can fall
 * back.
 */
package com.garlano.player.playlist.parser.asf;

import com.facebook.appevents.g;
import com.garlano.player.exception.JPlaylistParserException;
import com.garlano.player.playlist.CueList;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Kind 0: an ASF [Reference] file, whose RefN=uri lines are the entries. Kind 1: a SMIL file,
 * whose media elements' src attributes are the entries.
 */
public final class AsfParser extends g {

    private static final Pattern REFERENCE = Pattern.compile("^\\s*Ref\\d+\\s*=\\s*(\\S.*?)\\s*$",
            Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
    /**
     * Group 2 is the quoted src value; group 1 only names which media tag matched.
     */
    private static final Pattern SMIL = Pattern.compile(
            "<\\s*(audio|video|ref|media)\\s[^>]*?src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    public final int kind;

    public AsfParser(int kind) {
        this.kind = kind;
    }

    @Override
    public void m(InputStream stream, CueList cueList) throws IOException, JPlaylistParserException {
        // Any kind other than 0 is parsed as SMIL.
        final Matcher matcher = (kind == 0 ? REFERENCE : SMIL).matcher(read(stream));
        while (matcher.find()) {
            addEntry(cueList, matcher.group(kind == 0 ? 1 : 2).replace("&amp;", "&"));
        }
        if (cueList.cues.isEmpty()) {
            // The check is on the cue list after scanning, so a file with no matches ends here.
            throw new JPlaylistParserException(kind == 0 ? "ASF reference without Ref entries" : "SMIL without media");
        }
    }
}

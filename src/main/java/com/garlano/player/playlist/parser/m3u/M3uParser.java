package com.garlano.player.playlist.parser.m3u;

import com.facebook.appevents.g;
import com.garlano.player.playlist.CueList;

import java.io.IOException;
import java.io.InputStream;

/** M3U: every line that is neither blank nor a # comment/directive is one entry. */
public final class M3uParser extends g {

    @Override
    public void m(InputStream stream, CueList cueList) throws IOException {
        for (String line : read(stream).split("\r?\n")) {
            final String uri = line.trim();
            if (!uri.isEmpty() && !uri.startsWith("#")) {
                addEntry(cueList, uri);
            }
        }
    }
}

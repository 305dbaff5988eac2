/*
 * Runs the playlist helpers against a StandInBackend on loopback. A .m3u or .pls URL is expected
 * to resolve to the served stream link, and an unreadable or .m3u8 URL to a single cue holding the
 * URL itself. Text given to g.pick is expected to get the parser of its format, or null. Links to
 * further playlists are expected to carry no playable value.
 */
package com.garlano.player.playlist.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.appevents.g;
import com.garlano.player.playlist.CueList;
import com.garlano.player.playlist.StringArrayMap;
import com.garlano.player.playlist.parser.asf.AsfParser;
import com.garlano.player.playlist.parser.asx.AsxParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import backend.StandInBackend;

/** Job 5: the playlist fetch and parse the stream resolver uses, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistParsersTest {

    private StandInBackend backend;
    private String base;

    @Before
    public void start() throws Exception {
        // Port 0 lets the JDK server bind any free loopback port, so repeated runs don't clash;
        // the real port ends up in apiUrl.
        backend = StandInBackend.start(0);
        base = backend.apiUrl().replaceFirst("/api/$", "");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Reads the first string stored under key in the cue at index, or null when that cue lacks the
     * key; each cue must be a StringArrayMap holding String arrays or the casts throw.
     */
    private static String value(CueList list, int index, String key) {
        String[] values = (String[]) ((StringArrayMap) list.cues.get(index)).values.get(key);
        return values == null ? null : values[0];
    }

    @Test
    public void m3uAndPlsPlaylistsGiveTheirStreams() {
        // The server strips the extension from "1001.m3u" and answers an #EXTM3U body whose single
        // entry is base + "/streams/1001.wav", the uri expected here.
        CueList m3u = g.n(0, base + "/playlists/1001.m3u");
        assertEquals(1, m3u.cues.size());
        assertEquals(base + "/streams/1001.wav", value(m3u, 0, "uri"));
        assertEquals("1", value(m3u, 0, "playable"));
        CueList pls = g.n(0, base + "/playlists/1002.pls");
        assertEquals(base + "/streams/1002.wav", value(pls, 0, "uri"));
    }

    @Test
    public void unreadableOrM3u8PlaylistFallsBackToItsOwnUrl() {
        String missing = base + "/missing/1009.pls";
        // "/missing/" matches none of the server's file prefixes and no API route, so the server
        // answers 404; the helper is then expected to fall back to one cue with the asked URL.
        CueList failed = g.n(0, missing);
        assertEquals(1, failed.cues.size());
        assertEquals(missing, value(failed, 0, "uri"));
        // an m3u8 url is handed to the player as it is, never parsed
        String hls = base + "/playlists/1001.m3u8";
        assertEquals(hls, value(g.n(0, hls), 0, "uri"));
    }

    @Test
    public void formatsAreSniffedInOrderAndNestedPlaylistsAreNotPlayable() throws Exception {
        // The ASX text also contains "[playlist]", yet AsxParser is expected to be picked over the
        // PLS format; its Entry Ref and its ENTRYREF become two cues.
        String asx = "<ASX version=\"3.0\"><Entry><Ref href=\"http://a.example/live\"/></Entry>"
                + "<ENTRYREF HREF=\"http://a.example/more.asx\"/>[playlist]</ASX>";
        assertTrue(g.pick(asx) instanceof AsxParser);
        CueList list = new CueList();
        g.pick(asx).m(new ByteArrayInputStream(asx.getBytes(StandardCharsets.UTF_8)), list);
        assertEquals("1", value(list, 0, "playable"));
        // The ENTRYREF cue points at another .asx and is expected to have no playable value,
        // unlike the Entry's Ref.
        assertNull(value(list, 1, "playable"));
        assertEquals(0, ((AsfParser) g.pick("[Reference]\nRef1=http://a.example/x\n")).kind);
        CueList pls = new CueList();
        // The stream handed to the parser lacks the "[playlist]" header that picked it; File2 is
        // listed first, yet cue 0 is expected to be File1's .pls link, with no playable value.
        g.pick("[playlist]\nFile2=http://a.example/two\nFile1=http://a.example/one.pls\n").m(
                new ByteArrayInputStream("File2=http://a.example/two\nFile1=http://a.example/one.pls\n".getBytes(StandardCharsets.UTF_8)), pls);
        assertEquals("http://a.example/one.pls", value(pls, 0, "uri"));
        assertNull(value(pls, 0, "playable"));
        assertNull(g.pick("no playlist here"));
    }
}

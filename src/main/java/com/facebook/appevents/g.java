package com.facebook.appevents;

import android.util.Log;

import com.garlano.ituner.media.service2.dependencies.streams.parser.PlaylistFormats;
import com.garlano.player.exception.JPlaylistParserException;
import com.garlano.player.playlist.CueList;
import com.garlano.player.playlist.StringArrayMap;
import com.garlano.player.playlist.parser.asf.AsfParser;
import com.garlano.player.playlist.parser.asx.AsxParser;
import com.garlano.player.playlist.parser.m3u.M3uParser;
import com.garlano.player.playlist.parser.pls.PlsParser;
import com.garlano.player.playlist.parser.rss.RssParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * The playlist parser base (the app's own class under a shrunk library name). A parser fills a
 * CueList from the playlist text, one StringArrayMap per entry with "uri", "track" and, for a
 * stream, "playable". n fetches a url and parses it the way SpeedTestListener.resolveParser and
 * ServiceStarter.parsePlaylistStream (both still pending) do.
 */
public abstract class g {

    private static final Pattern STREAM_LINE = Pattern.compile(
            "^\\s*(http|https|mms|mmsh|mmst|mmsu|rtsp|rtmp)://\\S+\\s*$",
            Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);

    public abstract void m(InputStream stream, CueList cueList) throws IOException, JPlaylistParserException;

    /**
     * Fetches url (following up to five redirects from depth) and returns its entries. An m3u8
     * url, content no parser knows, a failed fetch or an unreadable playlist gives the url itself
     * as the only playable entry.
     */
    public static CueList n(int depth, String url) {
        final CueList cueList = new CueList();
        String content = null;
        try {
            content = fetch(depth, url);
        } catch (IOException e) {
            Log.e("b", "playlist fetch failed: " + url, e);
        }
        final g parser = content == null ? null : pick(content);
        if (parser != null && !url.endsWith("m3u8")) {
            try {
                parser.m(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)), cueList);
            } catch (JPlaylistParserException | IOException e) {
                Log.e("b", String.valueOf(e.getMessage()));
                addEntry(cueList, url);
            }
        }
        if (cueList.cues.isEmpty()) {
            addEntry(cueList, url);
        }
        return cueList;
    }

    /** The first matching format wins: asx, [reference], [playlist], smil, rss, a list of urls. */
    public static g pick(String content) {
        final String lower = content.toLowerCase();
        if (lower.contains("<asx")) {
            return new AsxParser();
        } else if (hasLine(content, "[reference]")) {
            return new AsfParser(0);
        } else if (hasLine(content, "[playlist]")) {
            return new PlsParser();
        } else if (lower.contains("<smil")) {
            return new AsfParser(1);
        } else if (lower.contains("<rss")) {
            return new RssParser();
        } else if (STREAM_LINE.matcher(content).find()) {
            return new M3uParser();
        }
        return null;
    }

    /**
     * Adds uri as the next track. It is playable unless it names another playlist, which the
     * resolver then fetches in turn.
     */
    public static StringArrayMap addEntry(CueList cueList, String uri) {
        final StringArrayMap entry = new StringArrayMap();
        entry.put("uri", uri);
        entry.put("track", String.valueOf(cueList.cues.size() + 1));
        String path = uri;
        try {
            path = URI.create(uri).getPath();
        } catch (IllegalArgumentException ignored) {
        }
        boolean nested = false;
        for (Object extension : PlaylistFormats.playlistExtensions) {
            nested |= path != null && path.toLowerCase().endsWith((String) extension);
        }
        if (!nested) {
            entry.put("playable", "1");
        }
        cueList.addCue(entry);
        return entry;
    }

    public static String read(InputStream stream) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        for (int count; (count = stream.read(buffer)) > 0; ) {
            out.write(buffer, 0, count);
        }
        return out.toString("UTF-8");
    }

    private static boolean hasLine(String content, String marker) {
        for (String line : content.split("\n")) {
            if (line.trim().equalsIgnoreCase(marker)) {
                return true;
            }
        }
        return false;
    }

    private static String fetch(int depth, String address) throws IOException {
        final URLConnection connection = new URL(address).openConnection();
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        try {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
                final int code = ((HttpURLConnection) connection).getResponseCode();
                final String redirect = connection.getHeaderField("Location");
                if (code / 100 == 3 && redirect != null && !redirect.isEmpty()) {
                    // Past depth 5 the redirect is not followed.
                    return depth < 5 ? fetch(depth + 1, new URL(new URL(address), redirect).toString()) : null;
                }
            }
            try (InputStream stream = connection.getInputStream()) {
                return read(stream);
            }
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }
}

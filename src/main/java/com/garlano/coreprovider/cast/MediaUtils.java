/*
 * Static helpers. One posts a runnable to the main thread, and the other picks a media mime type
 * from a URL's suffix.
 */
package com.garlano.coreprovider.cast;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.regex.Pattern;

public abstract class MediaUtils {
    public static final void runOnMainThread(Runnable runnable) {
        Looper mainLooper = Looper.getMainLooper();
        // A new Handler is made on each call. The runnable always runs later on the main looper,
        // even when this is called from the main thread.
        new Handler(mainLooper).post(runnable);
    }

    public static final String getMimeType(String src) {
        Uri uri = Uri.parse(src);
        // Dropping the query lets a URL such as a.m3u8?token=x still match the suffix checks.
        Uri uriClean = uri.buildUpon()
                .clearQuery()
                .build();
        String filename = uriClean.toString();

        if (filename.endsWith(".mpd")) {
            return "application/dash+xml";
        } else if (filename.endsWith(".m3u8")) {
            return "application/vnd.apple.mpegurl";
        }
        // Matches smooth streaming paths ending in .ism or .isml, optionally followed by /manifest
        // and a part in parentheses, such as stream.ism/manifest(format=m3u8).
        Pattern SS_URI_PATTERN = Pattern.compile(".*\\.ism(l)?(/manifest(\\(.+\\))?)?");
        if (SS_URI_PATTERN.matcher(filename).matches()) {
            return "application/vnd.ms-sstr+xml";
        }
        if (filename.endsWith(".mp3")) return "audio/mp3";
        if (filename.endsWith(".aac")) return "audio/mp4";
        // Anything unmatched, including a URL with no extension, falls back to audio/wav.
        return "audio/wav";
    }
}

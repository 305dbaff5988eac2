/*
 * An immutable song result whose constructor rewrites every size token in the artwork URL, such as
 * 100x100b, to 400x400b.
 */
package com.garlano.mytuner.dataprovider.api.apple;

import java.util.Locale;
import java.util.regex.Pattern;

public final class AppleSong {

    public final static AppleSong EMPTY = new AppleSong(0, "", "", "", "");

    public final long trackId;
    public final String trackName;
    public final String artistName;
    public final String artworkUrl;

    public AppleSong(long trackId, String trackName, String artistName,
                     String artworkUrl100, String previewUrl) {
        this.trackId = trackId;
        this.trackName = trackName;
        this.artistName = artistName;

        // Reusing argument %1$d yields the string "400x400b".
        String artworkSize = String.format(Locale.US, "%1$dx%1$db", 400);
        this.artworkUrl = Pattern.compile("\\d+x\\d+b")
                .matcher(artworkUrl100)
                .replaceAll(artworkSize);
    }
}

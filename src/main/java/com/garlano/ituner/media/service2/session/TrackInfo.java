/*
 * Holds track metadata and builds a one-line label from it.
 */
package com.garlano.ituner.media.service2.session;

public final class TrackInfo {
    public final String title;
    public final String artist;
    public final String album;
    public final String artworkUrl;

    public TrackInfo(String title, String artist, String album, String artworkUrl) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.artworkUrl = artworkUrl;
    }

    /**
     * Returns null unless both title and artist are non-empty. For example, "Song" and "Band" give
     * "Song — Band", and album and artwork never appear in the label.
     */
    public final String getDisplayText() {
        String title = this.title;
        if (title == null || title.isEmpty()) {
            return null;
        }
        String artist = this.artist;
        if (artist == null || artist.isEmpty()) {
            return null;
        }
        return this.title + " — " + this.artist;
    }

    /**
     * Compares only title and artist, treating two nulls as equal, so tracks that differ only in
     * album or artwork URL count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TrackInfo) {
            TrackInfo trackInfo = (TrackInfo) obj;
            String otherTitle = trackInfo.title;
            String ownTitle = this.title;
            if ((ownTitle == null && otherTitle == null) || (ownTitle != null && ownTitle.equals(otherTitle))) {
                String otherArtist = trackInfo.artist;
                String ownArtist = this.artist;
                return (ownArtist == null && otherArtist == null) || (ownArtist != null && ownArtist.equals(otherArtist));
            }
        }
        return false;
    }
}

package com.garlano.mytuner.dataprovider.api;

import com.google.gson.annotations.SerializedName;

/** One podcast found by a podcast search. */
public final class PodcastSearchResult {

    @SerializedName("podcast_id")
    private long id;

    @SerializedName("name")
    public String name;

    @SerializedName("artist_name")
    public String artistName;

    @SerializedName("artwork_url")
    public String artworkUrl;

    public long getId() {
        return id;
    }
}

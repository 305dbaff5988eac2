package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

/**
 * A podcast of a country's tops list, as PodcastRepository.searchPodcasts reads it.
 */
class PodcastSearchResult {
    @SerializedName("podcast_id")
    val id: Long = 0

    @SerializedName("name")
    @JvmField val name: String? = null

    @SerializedName("artist_name")
    @JvmField val artistName: String? = null

    @SerializedName("artwork_url")
    @JvmField val artworkUrl: String? = null
}

/*
 * Holds one podcast episode parsed by Gson; the podcast_id key lands in podcastId, and absent keys
 * leave zeros and nulls.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class PodcastEpisode {

    @SerializedName("podcast_id")
    var podcastId: Long = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("artist_name")
    var artistName: String? = null

    @SerializedName("artwork_url")
    var artworkUrl: String? = null

    @SerializedName("position")
    var position: Int = 0
}

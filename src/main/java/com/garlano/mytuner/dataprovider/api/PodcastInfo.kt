/*
 * Holds podcast details parsed by Gson, with the podcast_id key mapped onto id.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class PodcastInfo {

    @SerializedName("podcast_id")
    var id: Long = 0

    @SerializedName("name")
    @JvmField var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("artist_name")
    @JvmField var artistName: String? = null

    @SerializedName("artwork_url")
    @JvmField var artworkUrl: String? = null

    @SerializedName("position")
    var position: Int = 0
}

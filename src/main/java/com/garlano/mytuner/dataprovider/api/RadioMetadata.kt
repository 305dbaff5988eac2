/*
 * Gson model for one radio's metadata as listed in RadiosMetadataResponse, with the track, artist,
 * artwork and preview fields all nullable.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class RadioMetadata {

    @SerializedName("radio_id")
    private val radioId: Int = 0

    @SerializedName("no_metadata_available")
    val noMetadataAvailable: Boolean = false

    @SerializedName("itunes_song_id")
    val itunesSongId: Long = 0

    @SerializedName("artwork_url_large")
    var artworkUrlLarge: String? = null

    @SerializedName("artist_name")
    var artistName: String? = null

    @SerializedName("preview_url")
    var previewUrl: String? = null

    @SerializedName("track_name")
    var trackName: String? = null

    @SerializedName("metadata")
    var metadata: String? = null

    /**
     * Builds a debug string from the flag, artist and track. A null name prints as the text null,
     * for example "noMetadataAvailable => false; artist => null; => track => null".
     */
    override fun toString(): String {
        val noMetadata = noMetadataAvailable
        val artist = artistName ?: null
        val track = trackName ?: null
        return "noMetadataAvailable => $noMetadata; artist => $artist; => track => $track"
    }

}

/*
 * One search result as parsed by Gson; every field is nullable and stays null when its key is
 * absent.
 */
package com.garlano.mytuner.dataprovider.api.apple

import com.google.gson.annotations.SerializedName

internal class AppleTrackResult {

    @SerializedName("artistName")
    var artistName: String? = null

    @SerializedName("trackName")
    var trackName: String? = null

    /**
     * Filled from the artworkUrl60 key, the only artwork key mapped here.
     */
    @SerializedName("artworkUrl60")
    var artworkUrl: String? = null

    @SerializedName("trackId")
    var trackId: Long? = null

    @SerializedName("previewUrl")
    var previewUrl: String? = null
}

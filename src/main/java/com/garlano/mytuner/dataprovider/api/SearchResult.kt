/*
 * One search hit with name, artist, artwork and type strings; id stays 0 when the JSON lacks it.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class SearchResult {

    @SerializedName("artist_name")
    var artistName: String? = null

    @SerializedName("id")
    val id: Long = 0

    @SerializedName("artwork_url")
    var artworkUrl: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: String? = null
}

/*
 * Holds one media entry that Gson parses from the JSON keys named in its annotations; numeric
 * fields start at 0 and strings at null until they are set.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class MediaItem {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("rank")
    private var rank: Long = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("parsed_date")
    var parsedDate: Long = 0

    @SerializedName("media_url")
    var mediaUrl: String? = null
}

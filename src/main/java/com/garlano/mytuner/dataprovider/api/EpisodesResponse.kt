/*
 * Response holding a podcast's episode list, which is null when the JSON lacks it.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class EpisodesResponse : BaseResponse() {

    @SerializedName("episodes")
    val episodes: List<MediaItem>? = null
}

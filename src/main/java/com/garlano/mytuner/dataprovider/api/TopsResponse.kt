/*
 * Reply to MainApi.getTops listing podcast results; the list is null when absent.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class TopsResponse : BaseResponse() {
    @SerializedName("tops")
    val tops: List<PodcastSearchResult>? = null
}

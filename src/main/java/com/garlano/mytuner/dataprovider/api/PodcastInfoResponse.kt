/*
 * Reply to MainApi.getPodcastInfo holding the podcast, or null if it is absent.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class PodcastInfoResponse : BaseResponse() {
    @SerializedName("podcast")
    val podcast: PodcastInfo? = null
}

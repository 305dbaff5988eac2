/*
 * Tab entry that may carry a radio id and a podcast episode; both are nullable.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class HomeTabEntry {
    @SerializedName("radio")
    val radioId: Long? = null
    @SerializedName("podcast")
    val podcast: PodcastEpisode? = null
}

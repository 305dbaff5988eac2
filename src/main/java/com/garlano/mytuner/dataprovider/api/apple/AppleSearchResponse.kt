/*
 * Top-level wrapper that Gson fills from a search reply's results array; it stays null when that
 * key is missing.
 */
package com.garlano.mytuner.dataprovider.api.apple

import com.google.gson.annotations.SerializedName

internal class AppleSearchResponse {

    @SerializedName("results")
    var results: List<AppleTrackResult>? = null
}

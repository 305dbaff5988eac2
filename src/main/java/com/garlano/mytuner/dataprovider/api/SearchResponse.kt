/*
 * Reply to SearchApi.search with the results and a search uuid; both are null when absent.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class SearchResponse : BaseResponse() {
    @SerializedName("search_results")
    val searchResults: List<SearchResult>? = null

    @SerializedName("search_uuid")
    val searchUuid: String? = null
}

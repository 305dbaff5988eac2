/*
 * Retrofit interface for search: one POST runs a query and the other reports which result was
 * clicked. Both return a ListenableFuture.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.common.util.concurrent.ListenableFuture
import retrofit2.http.Body
import retrofit2.http.POST

internal interface SearchApi {

    @POST("v2/search")
    fun search(@Body searchBody: SearchBody): ListenableFuture<SearchResponse>

    @POST("v2/search-feedback")
    fun sendSearchFeedback(@Body body: SearchFeedbackBody): ListenableFuture<BaseResponse>

}

/*
 * Retrofit declaration of a track search: the path fixes media, entity and limit=1, so at most one
 * music track is requested, and callers supply the term and country query values.
 */
package com.garlano.mytuner.dataprovider.api.apple

import com.google.common.util.concurrent.ListenableFuture

import retrofit2.http.GET
import retrofit2.http.Query

internal interface AppleSearchService {

    @GET("search?media=music&entity=musicTrack&limit=1")
    fun searchTrack(@Query("term") keywords: String, @Query("country") countryCode: String): ListenableFuture<AppleSearchResponse>
}

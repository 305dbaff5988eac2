/*
 * Retrofit interface with one POST that uploads a SyncStatsBody and gets back only the base error
 * fields.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.common.util.concurrent.ListenableFuture
import retrofit2.http.Body
import retrofit2.http.POST

internal interface StatisticsApi {

    @POST("v2/ituner/statistics")
    fun sendStatistics(@Body syncStatsBody: SyncStatsBody): ListenableFuture<BaseResponse>

}

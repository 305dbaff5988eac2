/*
 * Retrofit interface for the main endpoints: podcast info and episodes, geolocation, podcast tops,
 * push-token and device registration, and home tabs. Each call returns a Guava ListenableFuture,
 * so the Retrofit instance needs a call adapter for that type. GET calls pass their arguments as
 * query parameters, and POST calls send a body serialized to JSON.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.common.util.concurrent.ListenableFuture
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface MainApi {

    @GET("v2/ituner/podcasts/podcast-info")
    fun getPodcastInfo(@Query("podcast_id") podcastId: Long): ListenableFuture<PodcastInfoResponse>

    @GET("v2/ituner/podcasts/podcast-episodes")
    fun getPodcastEpisodes(@Query("podcast_id") podcastId: Long): ListenableFuture<EpisodesResponse>

    /**
     * Retrofit drops a null codename from the query string instead of sending it empty.
     */
    @GET("v2/ituner/geolocation")
    fun getGeolocation(@Query("app_codename") codename: String?): ListenableFuture<GeolocationResponse>

    @GET("v2/ituner/podcasts/tops")
    fun getTops(@Query("country_code") countryCode: String?): ListenableFuture<TopsResponse>

    @POST("v2/ituner/push-token")
    fun sendPushToken(@Body body: RegisterPushTokenBody): ListenableFuture<BaseResponse>

    @POST("v2/ituner/home-tabs")
    fun getHomeTabs(@Body homeBody: HomeBody): ListenableFuture<HomeTabsResponse>

    @POST("v2/ituner/accounts/register-device")
    fun registerDevice(@Body body: RegisterDeviceBody): ListenableFuture<RegisterDeviceResponse>
}

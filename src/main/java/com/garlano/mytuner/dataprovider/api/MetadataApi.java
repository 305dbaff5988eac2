/*
 * Declares the Retrofit GET call for radio metadata, passing the app codename, radio ids and time
 * as query parameters and the device token as a header, with the result delivered as a Guava
 * future.
 */
package com.garlano.mytuner.dataprovider.api;

import com.google.common.util.concurrent.ListenableFuture;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

interface MetadataApi {

    @GET("v1/metadata-api/apps/metadata")
    ListenableFuture<RadiosMetadataResponse> fetchMetadata(
            @Query("app_codename") String codename,
            @Query("radio_ids") String radioId,
            @Query("time") long time,
            @Header("X-DeviceToken") String deviceToken);
}

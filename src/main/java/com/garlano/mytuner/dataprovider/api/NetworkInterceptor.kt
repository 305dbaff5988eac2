package com.garlano.mytuner.dataprovider.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of ApiClient2's client: names the app as the caller, like the metadata
 * client's SignedRequestInterceptor does.
 */
internal class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", "myTuner - Android").build())
}

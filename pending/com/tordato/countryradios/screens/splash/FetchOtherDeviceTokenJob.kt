/*
 * Requests a device token from ApiClient2 only when the value a_2.l returns for
 * pref_key_other_device_token is empty, and passes a non-empty result to a_2.A under that key. A
 * timeout or any other throwable ends the job with nothing passed on.
 */
package com.tordato.countryradios.screens.splash

import com.garlano.coreprovider.ads.banners.factory.BannerAdFactory
import com.garlano.ituner.MyApplication
import com.garlano.mytuner.dataprovider.api.ApiClient2
import com.tordato.radios.ve.R
import com.criteo.publisher.logging.c
import org.chromium.support_lib_boundary.util.a_2
import java.util.concurrent.TimeUnit

class FetchOtherDeviceTokenJob(private val ads: BannerAdFactory) {
    suspend fun run() {
        val storedToken = a_2.l(
            MyApplication.getInstance().applicationContext,
            R.string.pref_key_other_device_token,
            ""
        )
        if (storedToken.length != 0) return

        val future = ApiClient2.fetchDeviceToken(c.a, (ads.app as MyApplication).versionName)
        try {
            // Blocks the calling thread for up to 5000 ms; a null future gives a null response, so
            // nothing is passed on.
            val response = future?.get(5000L, TimeUnit.MILLISECONDS)
            if (response?.deviceToken != null) {
                val token = response.deviceToken
                if (!token.isNullOrEmpty()) {
                    a_2.A(
                        MyApplication.getInstance().applicationContext,
                        R.string.pref_key_other_device_token,
                        token
                    )
                }
            }
        } catch (e: Throwable) {
            // The token is optional; failures are ignored
        }
    }
}

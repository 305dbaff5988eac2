/*
 * Reports a refreshed Firebase messaging token to the backend through ApiClient2.sendPushToken
 * and, when the reply has errorCode 0, stores the token and the app's version code. onNewToken
 * only logs and delegates to sendTokenToServer, and each method catches its own exceptions, so a
 * failed upload never escapes the service. Nothing is written unless the response is non-null with
 * errorCode 0, which leaves any earlier stored token untouched after a failure.
 */
package com.tordato.countryradios.messaging

import android.content.Context
import android.content.pm.PackageManager
import com.garlano.ituner.MyApplication
import com.garlano.mytuner.dataprovider.api.ApiClient2
import com.garlano.mytuner.dataprovider.api.BaseResponse
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.radios.ve.R
import com.criteo.publisher.logging.c
import com.google.firebase.messaging.FirebaseMessagingService
import org.chromium.support_lib_boundary.util.a_2
import timber.log.d

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        try {
            d.a.a("Refreshed token in Firebase: $token")
            sendTokenToServer(token)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendTokenToServer(token: String) {
        val countryCode: String? = c.a
        val udid = a_2.l(MyApplication.getInstance().applicationContext, R.string.pref_key_other_device_token, "")
        try {
            // The result is read with get() inside this call, and the nullable cast lets a null
            // result skip storing.
            val response = ApiClient2.sendPushToken(countryCode, udid, token).get() as BaseResponse?
            if (response != null && response.errorCode == 0) {
                val context: Context = applicationContext
                // Falls back to -1 when the package info cannot be read
                val versionCode = try {
                    FragmentUtils.getPackageInfo(MyApplication.getInstance()).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    -1
                }
                a_2.y(context, R.string.pref_key_push_token_app_version, versionCode)
                a_2.A(MyApplication.getInstance().applicationContext, R.string.pref_key_push_token, token)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

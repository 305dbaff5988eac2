/*
 * Puts the result of q.o(app) into daoSessionReference while holding daoSessionLock, then runs
 * PreloadDataJob in a child scope, so this job returns only after preloading completes.
 */
package com.tordato.countryradios.screens.splash

import com.garlano.coreprovider.ads.banners.factory.BannerAdFactory
import com.garlano.ituner.MyApplication
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import kotlinx.coroutines.coroutineScope

class InitDeviceDataJob(private val ads: BannerAdFactory) {
    suspend fun run() {
        val app = ads.app as MyApplication
        synchronized(app.daoSessionLock) {
            val daoSession = q.o(app)
            app.daoSessionReference.set(daoSession)
        }

        coroutineScope { PreloadDataJob(ads).run() }
    }
}

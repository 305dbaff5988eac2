/*
 * Makes sure a usable country code exists when the resource string cr_default_country is blank.
 * When c.d_3 is set it first waits for waitForLocation to finish. It then looks up the value from
 * j.r(false) with Country.findByCode and calls j.r(true) when no country matches.
 */
package com.tordato.countryradios.screens.splash

import com.garlano.coreprovider.ads.banners.factory.BannerAdFactory
import com.garlano.ituner.MyApplication
import com.garlano.mytuner.dataprovider.db.objects.Country
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.radios.ve.R
import com.criteo.publisher.logging.c
import com.facebook.appevents.codeless.j
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import timber.log.d

internal suspend fun BannerAdFactory.checkDefaultCountry(scope: CoroutineScope) {
    val defaultCountry = (viewPager as MyApplication).getString(R.string.cr_default_country)
    if (defaultCountry.isNotBlank()) {
        return
    }

    if (c.d_3) {
        coroutineScope {
            // coroutineScope suspends until waitForLocation and any children it launches have
            // finished.
            waitForLocation()
        }
    }

    // ensureActive throws if the scope was cancelled during the wait, so no lookup runs after
    // cancellation.
    scope.ensureActive()
    val countryCode = j.r(false)
    val exists = Country.findByCode(SpeedTestListener.getInstance().session, countryCode)
    if (exists == null) {
        d.a.a("Country code does not exist, will recalculate a new value")
        j.r(true)
    }
}

/*
 * Casts the SpeedTestListener instance to CountryRadiosApplication, which throws
 * ClassCastException for any other type, then calls c() on the FirebaseRemoteConfig singleton.
 */
package com.garlano.ituner.media.service2

import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.CountryRadiosApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FetchRemoteConfigCoroutine () {

    suspend operator fun invoke(): Unit{
        SpeedTestListener.getInstance() as CountryRadiosApplication
        FirebaseRemoteConfig.getInstance().c()

    }
}

/*
 * Uses remote config to decide whether to start one of two asynchronous tasks. A fetched true
 * launches external.b, a fetched false launches external.a_2, and anything else launches neither.
 * Both run in GlobalScope, so they outlive the given scope and are never awaited.
 */
package com.tordato.countryradios

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class GeoTruthInitJob : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val values = remoteConfig.all
        val value = remoteConfig.getValue("INIT_GEOTRUTH_SDK")
        // Only a value fetched from the remote config decides
        val initGeoTruth = if (values.containsKey("INIT_GEOTRUTH_SDK") && value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
            value.asBoolean()
        } else {
            null
        }
        // For example, a key present only as an in-app default gives null here, so nothing is
        // launched.
        if (initGeoTruth != null) {
            if (initGeoTruth == true) {
                GlobalScope.async(block = de.pellatec.truth.external.b(2, null))
            } else if (initGeoTruth == false) {
                GlobalScope.async(block = de.pellatec.truth.external.a_2(2, null))
            }
        }
    }
}

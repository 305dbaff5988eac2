package com.garlano.ituner.ad

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Supplies Firebase's remote-config singleton, fetched on each call.
 */
val RemoteConfigSupplier: () -> FirebaseRemoteConfig = { FirebaseRemoteConfig.getInstance() }

/*
 * Waits five seconds inside the calling coroutine, then asks the manager to preload the consent
 * form for the activity.
 */
package com.garlano.coreprovider.consent

import android.app.Activity
import kotlinx.coroutines.delay

class ConsentDelayLauncher(private val manager: UmpConsentManager, private val activity: Activity) {
    suspend fun start() {
        delay(5000)
        manager.preloadConsent(activity)
    }
}

/*
 * Runs at main-screen start to decide how consent is handled. Later runs only wait for the
 * activity to resume and show the tops menu dialog once. First runs with the CMP disabled show
 * consent only if CmpPopupVisibilityCheck returns true. With the CMP enabled, consent is always
 * shown and then requested with a ConsentCallback.
 */
package com.tordato.countryradios.screens.main

import androidx.lifecycle.withResumed
import com.garlano.coreprovider.consent.ConsentManager
import com.tordato.countryradios.ConsentCallback
import com.tordato.countryradios.remoteconfig.cmppopup.ConsentPopupConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConsentGateCoroutine(
    val isFirstRun: Boolean,
    val activity: MainActivity,
    val isCmpEnabled: Boolean,
    val consentManager: ConsentManager,
    val delayMillis: Long,
    val cmpConfig: ConsentPopupConfig?
) {
    suspend fun run() {
        if (!isFirstRun) {
            val lifecycle = activity.lifecycle
            lifecycle.withResumed {
                activity.showTopsMenuDialogOnce()
            }
            return
        }

        if (!isCmpEnabled) {
            // The popup decision is computed off the main thread
            val shouldShow = withContext(Dispatchers.IO) {
                CmpPopupVisibilityCheck(consentManager, delayMillis, cmpConfig).run()
            }
            // Comparing with true makes a null check result count as not showing.
            if (shouldShow == true) {
                activity.awaitResumedAndShowConsent()
            }
            return
        }

        activity.awaitResumedAndShowConsent()
        consentManager.requestConsent(
            ConsentCallback(1, consentManager, activity)
        )
    }
}

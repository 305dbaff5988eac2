/*
 * Routes consent callbacks to one of three behaviours chosen by kind. The target must have the
 * type that this kind casts it to, or the cast throws. Kind 0 resumes a suspended coroutine once
 * consent is ready. Kind 1 acts only on consent results. Any other kind launches a
 * ConsentDialogLauncher on GlobalScope for the application.
 */
package com.garlano.coreprovider.consent

import android.os.Handler
import android.os.Looper
import androidx.activity.m
import com.garlano.coreprovider.consent.listeners.ConsentListener
import com.garlano.ituner.MyApplication
import com.garlano.ituner.ad.AdManager
import com.tordato.countryradios.ConsentDialogLauncher
import com.tordato.countryradios.CountryRadiosApplication
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class ConsentCallback(val target: Any, val kind: Int) : ConsentListener {
    private fun onConsentUpdated(requiresPrivacyOptionsEntryPoint: Boolean, isConsentRequired: Boolean, allowPersonalizedAds: Boolean) {}
    private fun onConsentChanged(requiresPrivacyOptionsEntryPoint: Boolean, isConsentRequired: Boolean, allowPersonalizedAds: Boolean) {}
    private fun reset() {}

    override fun onConsentReady() {
        when (kind) {
            0 -> (target as CancellableContinuation<Unit>).resume(Unit)
            1 -> {}
            else -> GlobalScope.launch(block = ConsentDialogLauncher(target as CountryRadiosApplication, null))
        }
    }

    override fun onConsentResult(requiresPrivacyOptionsEntryPoint: Boolean, isConsentRequired: Boolean, allowPersonalizedAds: Boolean) {
        // Only kind 1 handles results, and only when consent is not required; every other kind
        // returns here.
        if (kind != 1) return
        if (!isConsentRequired) {
            AdManager.instance.onCmpChanged2()
            val target = target as MyApplication
            // The check uses != true, so a stored consent of false or null both lead to the
            // main-thread post.
            if (target.consentManager.getStoredConsent() != true) {
                Handler(Looper.getMainLooper()).post(m(target, 27))
            }
        }
    }
}

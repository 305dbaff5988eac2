/*
 * Gates a feature on the ENABLE_MYTRAFFIC flag and on consent. It returns early if the flag is
 * off, calls a_2.M with the consent manager, and rechecks the flag. It then runs onDisabled when
 * consent is refused and onEnabled when it is granted. If consent is not ready yet, the decision
 * is deferred to a ConsentReadyAction listener.
 */
package com.tordato.countryradios

import com.garlano.ituner.ConsentReadyAction
import kotlinx.coroutines.CoroutineScope

class MyTrafficInitJob(private val app: CountryRadiosApplication) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val onEnabled = FeatureFlagCheck(1)
        val onDisabled = FeatureFlagCheck(2)
        val isEnabled = FeatureFlagCheck.DEFAULT_CHECK
        if (!(isEnabled() as Boolean)) {
            return
        }
        com.android.billingclient.ktx.a_2.M(app.consentManager)
        // The flag is read again after a_2.M, and onDisabled runs if it is now false.
        if (!(isEnabled() as Boolean)) {
            onDisabled()
            return
        }
        if (app.consentManager.isReady()) {
            if (!app.consentManager.hasConsent()) {
                onDisabled()
                return
            }
            onEnabled()
        } else {
            app.consentManager.addListener(ConsentReadyAction(isEnabled, onEnabled, app, 1))
        }
    }
}

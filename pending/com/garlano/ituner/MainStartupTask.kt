/*
 * Runs the app's consent and advertising startup inside one suspend function. It first runs the
 * consent manager's step, then sets the ad manager's initialized flag while holding a lock. Unless
 * the app is unlocked, it starts one async child per ad network, and most children initialize that
 * network and register its consent listener, then it waits for all of them. It ends by registering
 * a consent-ready callback and consent listeners, one of which gets two AtomicBoolean flags seeded
 * from the current consent state.
 */
package com.garlano.ituner

import androidx.preference.PreferenceManager
import com.android.billingclient.ktx.M
import com.garlano.coreprovider.consent.ConsentCallback
import com.garlano.ituner.ad.AdManager
import com.garlano.player.playlist.parser.ServiceStarter
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.radios.ve.R
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

class MainStartupTask(private val owner: MyApplication) {

    suspend fun run() {
        // 1. Consent manager
        owner.consentManager.M()

        // 2. Ad Manager
        synchronized(AdManager.instance!!) {
            // initialized mirrors whether personalized ads are allowed; holding the instance's
            // lock keeps this write and the follow-up call together.
            AdManager.initialized = AdManager.consentManager.isPersonalizedAllowed()
            if (!AdManager.initialized) {
                // When personalization is not allowed, onCmpChanged2 is called at once, still
                // inside the lock.
                AdManager.instance!!.onCmpChanged2()
            }
        }

        // An unlocked app skips all the network setup below but still reaches the consent
        // registrations after this block.
        if (!owner.appUnlock.isUnlocked()) {
            // 3. Ad network initializations, skipped when the app is unlocked
            coroutineScope {
                // Both consent values are read once before any child starts, so the InMobi child
                // works from this snapshot.
                val isGdprApplicable = owner.consentManager.isConsentRequired()

                // A missing IABTCF_TCString preference becomes an empty string, so the InMobi step
                // always receives a non-null value.
                val tcfStringGoogle = PreferenceManager.getDefaultSharedPreferences(owner.consentManager.application)
                    .getString("IABTCF_TCString", null) ?: ""

                // The children run in this scope's context, so whether they overlap depends on the
                // caller's dispatcher. In each child that does both, the listener is added only
                // after the initialization call returns.
                val tasks = listOf(
                    async {
                        FragmentUtils.runAndReportCrash(AdSdkInitializer(owner, 3))
                        owner.consentManager.addListener(
                            ConsentChangeListener(
                                owner,
                                3
                            )
                        )
                    },
                    async {
                        FragmentUtils.runAndReportCrash(AdSdkInitializer(owner, 2))
                        owner.consentManager.addListener(
                            AdNetworkConsentListener(4)
                        )
                    },
                    async {
                        FragmentUtils.runAndReportCrash(AdSdkInitializer(owner, 1))
                        owner.consentManager.addListener(
                            AdNetworkConsentListener(2)
                        )
                    },
                    async { //Amazon
                        // The Amazon ids come from string resources; AmazonInitLambda does nothing
                        // when the app id resource is empty.
                        val amazonId = owner.getString(R.string.amazon_app_id)
                        val bannerPremiumSlot = owner.getString(R.string.amazon_banner_premium_320x50)
                        val bannerSlot = owner.getString(R.string.amazon_banner_320x50)
                        val interstitialSlot = owner.getString(R.string.amazon_interstitial)

                        FragmentUtils.runAndReportCrash(
                            AmazonInitLambda(
                                owner, amazonId, bannerPremiumSlot, bannerSlot, interstitialSlot
                            )
                        )

                        owner.consentManager.addListener(
                            AdNetworkConsentListener(1)
                        )
                    },
                    async {
                        owner.consentManager.addListener(
                            ConsentChangeListener(
                                owner,
                                4
                            )
                        )
                    },
                    async {
                        FragmentUtils.runAndReportCrash(AdSdkInitializer(owner, 0))
                        owner.consentManager.addListener(
                            ConsentChangeListener(
                                owner,
                                0
                            )
                        )
                    },
                    async {
                        FragmentUtils.runAndReportCrash(
                            InMobiConsentAction(isGdprApplicable, tcfStringGoogle)
                        )


                        owner.consentManager.addListener(
                            ConsentChangeListener(
                                owner,
                                1
                            )
                        )
                    },
                    async {
                        // A failure here is recorded to Crashlytics and swallowed, so this child
                        // still completes and does not cancel its siblings through the scope.
                        try {
                            InneractiveAdManager.setMuteVideo(true)
                        } catch (t: Throwable) {
                            FirebaseCrashlytics.getInstance().recordException(t)
                        }

                        owner.consentManager.addListener(
                            AdNetworkConsentListener(
                                3
                            )
                        )
                    },
                    async {
                        try {
                            // Store URL for the PubMatic application info
                            val storeUrl = com.criteo.publisher.logging.c.b_3
                            val info = POBApplicationInfo()
                            // URL throws on a malformed string; that reaches the catch below, and
                            // the application info is then never set.
                            info.setStoreURL(URL(storeUrl))
                            OpenWrapSDK.setApplicationInfo(info)
                        } catch (t: Throwable) {
                            FirebaseCrashlytics.getInstance().recordException(t)
                        }

                        owner.consentManager.addListener(
                            AdNetworkConsentListener(5)
                        )
                    },
                    async {
                        // This child only constructs a ConsentInitCoroutine with the application
                        // and, unlike its siblings, adds no listener.
                        ConsentInitCoroutine(owner)
                    },
                    async {
                        owner.consentManager.addListener(
                            AdNetworkConsentListener(6)
                        )
                    },
                )
                // awaitAll suspends until every child finishes and rethrows the first failure,
                // which then leaves coroutineScope and skips the registrations below.
                tasks.awaitAll()
            }
        }
        // These registrations run whether or not the ad block ran.
        owner.consentManager.whenConsentReady(ConsentCallback(owner, 1))
        owner.consentManager.addListener(AdNetworkConsentListener(0))

        // True when consent is not required.
        val isAnonymousPlayerAvailable = owner.consentManager.isConsentRequired()
            .not()

        // This check goes through the consent manager of SpeedTestListener's instance, not the one
        // on owner.
        val isConsentFormAvailable = SpeedTestListener
            .getInstance().consentManager.isConsentFormRequired().not()

        val consentAvailable = AtomicBoolean(isConsentFormAvailable)
        // When consent is not required, isAnonymousPlayerAvailable is true and the flag starts
        // false. When consent is required, the flag starts with ServiceStarter.hasConsent's result
        // for the application.
        val isAnonymousPlayerAllowed =
            if (isAnonymousPlayerAvailable)
                AtomicBoolean(false)
            else
                AtomicBoolean(
                    ServiceStarter.hasConsent(
                        owner.consentManager.application
                    )
                )

        // The listener receives the two AtomicBoolean objects themselves, so any change it makes
        // to them stays in those shared holders.
        owner.consentManager.addListener(
            ConsentListener(
                owner, isAnonymousPlayerAllowed, consentAvailable, 0
            )
        )
    }
}

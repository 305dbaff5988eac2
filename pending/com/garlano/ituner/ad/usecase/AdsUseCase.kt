/*
 * Builds the ad factories and state holders for banner, collapsible, MREC, interstitial, native
 * and app-open ads from ad unit IDs in an optional Bundle, and keeps AppHarbr settings read from
 * Firebase Remote Config. Each ad slot pairs an admob_premium entry with an admob entry, except
 * app-open, which has only admob. The factories receive lambdas that read appHarbrEnabled and
 * appHarbrConfig when called, so changes made by updateAppHarbrConfig take effect without
 * rebuilding them. refreshNativeSelection feeds a remote provider list into nativeAdsState.
 */
package com.garlano.ituner.ad.usecase

import android.app.Application
import android.os.Bundle
import android.os.Handler
import androidx.emoji2.text.m
import androidx.work.impl.model.n
import com.garlano.coreprovider.ads.AdsProvider
import com.garlano.coreprovider.ads.appharbr.AppHarbrParams
import com.garlano.coreprovider.ads.banners.factory.BannerAdFactory
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration
import com.garlano.coreprovider.ads.domain.CustomSize
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.coreprovider.ads.networks.amazon.AmazonAdSlots
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder
import com.tordato.radios.ve.R
import com.criteo.publisher.csm.t
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import timber.log.d

/**
 * Ad unit IDs are read once, during construction. A null Bundle or a missing key yields an empty
 * ID rather than failing, so each configuration still gets built.
 */
class AdsUseCase(
    private val application: Application,
    mockItunerConfiguration: Bundle?,
) {
    companion object {
        /**
         * All three lists hold the same two providers, with premium first.
         */
        val bannerNetworkOrder = listOf("admob_premium", "admob")
        val interstitialNetworkOrder = listOf("admob_premium", "admob")
        val nativeNetworkOrder = listOf("admob_premium", "admob")
    }

    /**
     * This is null until the first updateAppHarbrConfig call that finds AppHarbr enabled, and
     * while it is null the banner checks report false.
     */
    private var appHarbrConfig: AppHarbrParams? = null
    /**
     * This stays false until updateAppHarbrConfig runs, so all AppHarbr checks are off before
     * then.
     */
    private var appHarbrEnabled = false
    private val appId = "YOUR_APPHARBR_API_KEY"

    /**
     * The premium ID is read first and the standard ID second, and the configurations list keeps
     * that order. The check lambda requires both the enabled flag and checkBanners.
     */
    val bannerFactory =
        mockItunerConfiguration
            ?.getString(application.getString(R.string.manifest_key_pub_admob_banner_premium))
            .orEmpty()
            .let { premiumBannerAdUnitId ->
                mockItunerConfiguration
                    ?.getString(application.getString(R.string.manifest_key_pub_admob_banner))
                    .orEmpty()
                    .let { bannerAdUnitId ->
                        BannerAdFactory(
                            listOf(
                                BannerAdsConfiguration(
                                    adsProvider = "admob_premium",
                                    adUnitId = premiumBannerAdUnitId,
                                    gamSlotGroup = "Tordato_SlotGroup_Banners_Premium",
                                ),
                                BannerAdsConfiguration(
                                    adsProvider = "admob",
                                    adUnitId = bannerAdUnitId,
                                    gamSlotGroup = "Tordato_SlotGroup_Banners",
                                ),
                            ),
                            interstitialNetworkOrder,
                            checkBannerEnabled = {
                                appHarbrEnabled &&
                                    appHarbrConfig?.checkBanners == true
                            },
                        )
                    }
            }

    /**
     * Uses the same pair of slot groups as bannerFactory, but with separate collapsible IDs and
     * useRollingBanner set.
     */
    val collapsibleBannerFactory =
        mockItunerConfiguration
            ?.getString(application.getString(R.string.manifest_key_pub_admob_collapsible_banner_premium))
            .orEmpty()
            .let { premiumCollapsibleBannerAdUnitId ->
                mockItunerConfiguration
                    ?.getString(application.getString(R.string.manifest_key_pub_admob_collapsible_banner))
                    .orEmpty()
                    .let { collapsibleBannerAdUnitId ->
                        BannerAdFactory(
                            listOf(
                                BannerAdsConfiguration(
                                    adsProvider = "admob_premium",
                                    adUnitId = premiumCollapsibleBannerAdUnitId,
                                    gamSlotGroup = "Tordato_SlotGroup_Banners_Premium",
                                ),
                                BannerAdsConfiguration(
                                    adsProvider = "admob",
                                    adUnitId = collapsibleBannerAdUnitId,
                                    gamSlotGroup = "Tordato_SlotGroup_Banners",
                                ),
                            ),
                            interstitialNetworkOrder,
                            checkBannerEnabled = {
                                appHarbrEnabled &&
                                    appHarbrConfig?.checkBanners == true
                            },
                            useRollingBanner = true,
                        )
                    }
            }

    /**
     * True only when both collapsible IDs are non-blank; for example, a premium ID with an empty
     * standard ID gives false. The value is computed once, at construction.
     */
    val collapsibleEnabled =
        mockItunerConfiguration
            ?.getString(application.getString(R.string.manifest_key_pub_admob_collapsible_banner_premium))
            .orEmpty()
            .isNotBlank() &&
            mockItunerConfiguration
                ?.getString(application.getString(R.string.manifest_key_pub_admob_collapsible_banner))
                .orEmpty()
                .isNotBlank()

    /**
     * MREC entries carry a CustomSize instead of a slot group, and their check reads
     * checkMrecBanners rather than checkBanners.
     */
    val mrecBannerFactory =
        mockItunerConfiguration
            ?.getString(application.getString(R.string.manifest_key_pub_admob_mrec_banner_premium))
            .orEmpty()
            .let { premiumMrecBannerAdUnitId ->
                mockItunerConfiguration
                    ?.getString(application.getString(R.string.manifest_key_pub_admob_mrec_banner))
                    .orEmpty()
                    .let { mrecBannerAdUnitId ->
                        BannerAdFactory(
                            listOf(
                                BannerAdsConfiguration(
                                    adsProvider = "admob_premium",
                                    adUnitId = premiumMrecBannerAdUnitId,
                                    size = CustomSize(),
                                ),
                                BannerAdsConfiguration(
                                    adsProvider = "admob",
                                    adUnitId = mrecBannerAdUnitId,
                                    size = CustomSize(),
                                ),
                            ),
                            interstitialNetworkOrder,
                            checkBannerEnabled = {
                                appHarbrEnabled &&
                                    appHarbrConfig?.checkMrecBanners == true
                            },
                        )
                    }
            }

    /**
     * Only the standard admob entry gets the Amazon default slot name, and the premium entry
     * passes null there. The check lambda needs only appHarbrEnabled, with no appHarbrConfig flag.
     */
    val interstitialFactory =
        mockItunerConfiguration
            ?.getString(application.getString(R.string.manifest_key_pub_admob_interstitial_premium))
            .orEmpty()
            .let { interstitialPremiumAdUnitId ->
                mockItunerConfiguration
                    ?.getString(application.getString(R.string.manifest_key_pub_admob_interstitial))
                    .orEmpty()
                    .let { interstitialAdUnitId ->
                        n(
                            listOf(
                                InterstitialAdsConfiguration("admob_premium", interstitialPremiumAdUnitId, null),
                                InterstitialAdsConfiguration(
                                    "admob",
                                    interstitialAdUnitId,
                                    AmazonAdSlots.defaultSlotName,
                                ),
                            ),
                            bannerNetworkOrder,
                            { appHarbrEnabled },
                        )
                    }
            }

    val nativeAdsState =
        mockItunerConfiguration
            ?.getString(application.getString(R.string.manifest_key_pub_admob_native_premium))
            .orEmpty()
            .let { premiumNativeAdUnitId ->
                mockItunerConfiguration
                    ?.getString(application.getString(R.string.manifest_key_pub_admob_native))
                    .orEmpty()
                    .let { nativeAdUnitId ->
                        val nativeConfigurations = listOf(
                            SimpleAdsConfiguration("admob_premium", premiumNativeAdUnitId),
                            SimpleAdsConfiguration("admob", nativeAdUnitId),
                        )
                        // The instance is given the two native configurations, the native order in
                        // both b and d_3, and, in f, a lambda that reads appHarbrEnabled at call
                        // time.
                        t().apply {
                            c_3 = nativeConfigurations
                            b = nativeNetworkOrder
                            d_3 = nativeNetworkOrder
                            // Looks up each ordered provider among the configurations; the result is not used
                            for (provider in nativeNetworkOrder) {
                                nativeConfigurations.any { it.adsProvider == provider }
                            }
                            f = { appHarbrEnabled }
                        }
                    }
            }

    val appOpenState =
        mockItunerConfiguration
            ?.getString(application.getString(R.string.manifest_key_pub_admob_app_open))
            .orEmpty()
            .let { appOpenAdUnitId ->
                val appOpenConfiguration = SimpleAdsConfiguration("admob", appOpenAdUnitId)
                // The order is built from the single configuration's own provider, so order and
                // configurations always name the same one provider.
                val appOpenConfigurations = listOf(appOpenConfiguration)
                val appOpenOrder = listOf(appOpenConfiguration.adsProvider)
                ComponentHolder().apply {
                    configurations = appOpenConfigurations
                    providersOrder = appOpenOrder
                    currentProvidersOrder = appOpenOrder
                    // Looks up each ordered provider among the configurations; the result is not used
                    for (provider in appOpenOrder) {
                        appOpenConfigurations.any { it.adsProvider == provider }
                    }
                }
            }

    /**
     * Reads two Remote Config keys: ENABLE_APPHARBR decides appHarbrEnabled, and APPHARBR_PARAMS
     * is parsed into new params only when that flag is true.
     */
    fun updateAppHarbrConfig() {
        appHarbrEnabled =
            appId.isNotBlank() &&
            FirebaseRemoteConfig
                .getInstance()
                .getValue("ENABLE_APPHARBR")
                .let { enabledValue ->
                    // Only values from the in-app defaults (1) or the remote (2) count
                    (enabledValue.source == 1 || enabledValue.source == 2) && enabledValue.asBoolean()
                }
        // When AppHarbr turns out to be disabled, appHarbrConfig keeps whatever it held, but every
        // check lambda here also tests appHarbrEnabled, so the old params have no effect through
        // them.
        if (appHarbrEnabled) {
            FirebaseRemoteConfig
                .getInstance()
                .getValue("APPHARBR_PARAMS")
                .let { paramsValue ->
                    (
                        if (paramsValue.source == 1 || paramsValue.source == 2) {
                            val paramsString = paramsValue.asString()
                            // Malformed JSON makes JSONObject throw, and runCatching turns that
                            // into null. The elvis below then substitutes AppHarbrParams.DEFAULT,
                            // as it also does for a value from any other source.
                            runCatching {
                                val paramsJson = JSONObject(paramsString)
                                // A missing or negative interstitial_seconds becomes null. For
                                // example, {"interstitial_seconds":30} gives params (true, false,
                                // false, 30), while -5 or an absent key gives (true, false, false,
                                // null).
                                val interstitialSeconds = paramsJson.optInt("interstitial_seconds", -1)
                                AppHarbrParams(
                                    paramsJson.optBoolean("mute_sound", true),
                                    paramsJson.optBoolean("check_banners", false),
                                    paramsJson.optBoolean("check_mrec_banners", false),
                                    if (interstitialSeconds >= 0) interstitialSeconds else null,
                                )
                            }.getOrNull()
                        } else {
                            null
                        }
                    ) ?: AppHarbrParams.DEFAULT
                }
                .let { newParams ->
                    if (appHarbrConfig != newParams) {
                        // The stored params are replaced only when they differ by equals from the
                        // new ones, so a repeated call with the same result posts nothing.
                        appHarbrConfig = newParams
                        if (appId.isNotEmpty()) {
                            // The runnable built from the application, appId and new params runs
                            // on the looper of AdsProvider.handlerThread, not on the calling
                            // thread.
                            Handler(AdsProvider.handlerThread.value.looper)
                                .post(m(application, appId, newParams, 16))
                        }
                    }
                }
        }
    }

    /**
     * Reads HUAWEI_ADS_SELECT_NATIVES_V2 as a comma list, trims each entry and drops empty ones,
     * then hands the list to nativeAdsState.G. For example, " a, ,b" becomes [a, b], and an empty
     * value becomes an empty list.
     */
    fun refreshNativeSelection() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Any Exception from the read or from G is caught and logged, so it does not reach the
        // caller.
        try {
            remoteConfig
                .getString("HUAWEI_ADS_SELECT_NATIVES_V2")
                .split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .also(nativeAdsState::G)
        } catch (e: Exception) {
            d.a.d(e, "Error selecting natives")
        }
    }
}

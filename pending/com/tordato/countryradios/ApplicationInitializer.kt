/*
 * Bundles four startup tasks behind one Function0, so callers can hand them to lazy or to a
 * runner, and the integer given at construction picks the task. Flag 0 builds the Facebook
 * analytics object from string resources and returns it. Flag 1 passes the embedded key to
 * com.welnevo.sdk.domain.b.b when SdkInitializedProvider is enabled, and calls stop otherwise.
 * Flag 2 derives a consent verdict from the stored IAB TCF values and hands it to that provider.
 * Any other flag handles the alarm preference, and every branch except 0 returns Unit.
 */
package com.tordato.countryradios

import android.content.Context
import androidx.preference.PreferenceManager
import com.garlano.player.playlist.parser.ConsentStringParser
import com.tordato.countryradios.analytics.facebook.FacebookAnalytics
import com.tordato.opensignal.SdkInitializedProvider
import com.tordato.radios.ve.R

class ApplicationInitializer(private val app: CountryRadiosApplication, private val flag: Int) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        when (flag) {
            0 -> {
                return FacebookAnalytics(
                        app,
                        app.getString(R.string.facebook_app_id),
                        app.getString(R.string.facebook_client_token)
                )
            }
            1 -> {
                val apiKey = "9IRw1DZiMhA3RTxGemkw6gFqSNFw1dtmnBG+drZV4s7obAie+/s3cmN/fa09NJa26EWREg5BqImwJlK6BDmFpk2R1jWy0KOEsztre8vQzsTlSBWA25YXzPo0dF/JDyw+l7yfRwMrRTnbZFoDsI1d+lg+aZ3m6Zm65hdsJFaCvqVVsh7fhX3LidlGbMzh0ZcD9zDj44Ly/qn1HYZWTVic3SerLae2qpNjPQPI23huHiwZmqThYypMsFEMMlHVSp85RGNYXCY8MeaYn8/nHILG66ZTSs7OtlNPUu90YxUR2sh1SC/q9/v7M6jEmDQIgtCL1bZZPeedpdTtC9oqnFA23ClYq7F5KuBg3uGk3mEiwjmGreeiy/rUtxNn6XGARjkkA07SjFLy7XNDDrZRWGVm0y3i4HLl2/3YpIqYfqWqU9slcV0u528j3369BKFe5JL90RoPianvdueLOKopROb+IuGkNrPGQBe0Wko9cfXdrDY5MzzqE+42ewtnpIKrgXs/oVSxmBtgdccAlQps5enW+pUk8wBPTlJ/ZyqKAsWRFBdKNGU/8t41G5K0ok3JGycSF8mSQyXfiP+fO8jY5cVkGBjj3KW62xUe0uVluu38b6A="
                if (apiKey.isNotBlank()) {
                    // True and false are both covered, so the else arm only matters if isEnabled()
                    // can yield null; in that case nothing runs.
                    when (SdkInitializedProvider.isEnabled()) {
                        true -> com.welnevo.sdk.domain.b.b(
                                app,
                                apiKey)
                        false -> SdkInitializedProvider.stop(app)
                        else -> Unit
                    }
                }
            }
            2 -> {
                // Reads the TCF vendor-consent string from the default preferences file; the value
                // is null when the key is absent.
                val vendorConsents = app.getSharedPreferences(
                        PreferenceManager.getDefaultSharedPreferencesName(
                                app
                        ),
                        Context.MODE_PRIVATE
                )
                        .getString(
                                "IABTCF_VendorConsents",
                                null
                        )
                // A missing or blank string counts as no vendor consent, so the parser is never
                // given empty input.
                val hasVendorConsent = if (vendorConsents != null && vendorConsents.isNotBlank()) {
                    ConsentStringParser.hasVendorConsent(1263, vendorConsents)
                } else {
                    false
                }
                // Consent passes only if the vendor check is true and every entry in
                // requiredPurposes is among the stored purpose consents. For example, vendor
                // consent true with one required purpose missing gives false.
                val hasPurposeConsents = ConsentStringParser.getPurposeConsents(app)
                        .containsAll(SdkInitializedProvider.requiredPurposes)
                SdkInitializedProvider.updateConsent(app, hasVendorConsent && hasPurposeConsents)
            }
            else -> {
                // With the alarm preference off, f.s0 runs with a fixed list of seven strings.
                // With it on, the message is logged and v.r is called only when v.b returns false.
                if (!PreferenceManager
                                .getDefaultSharedPreferences(app)
                                .getBoolean(app.getString(R.string.pref_key_alarm), false)) {
                    com.facebook.appevents.ml.f.s0(app, listOf("1", "2", "3", "4", "5", "6", "7"), 0, 0, false)
                } else if (!com.google.android.exoplayer2.drm.v.b(app)) {
                    timber.log.Timber.k("onApplicationCreated() don't have permissions for scheduling alarm")
                    com.google.android.exoplayer2.drm.v.r(app)
                }
            }
        }
        return Unit
    }
}

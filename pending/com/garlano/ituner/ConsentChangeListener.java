/*
 * One listener class serves several consent consumers, and the integer given at construction picks
 * which one. On a consent form result, kinds 0 to 4 pass the boolean on for the MyApplication
 * target: straight to AppLovin, to InMobi as a GDPR JSON object, to Tappx, or into a
 * ConsentSettingAction or ConsentCoroutine. On a detailed update, kinds 0 to 4 pass the e object,
 * or a boolean taken from it, to tasks run through FragmentUtils.runAndReportCrash or to
 * CriteoConsentCoroutine. Any other kind treats the target as a NativeAdView2 and reloads it. Each
 * branch casts the target without checking, so its type must match the kind.
 */
package com.garlano.ituner;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.inmobi.sdk.InMobiSdk;
import com.tappx.sdk.android.Tappx;
import com.tappx.sdk.android.TappxPrivacyManager;

import kotlinx.coroutines.E;
import kotlinx.coroutines.P;
import kotlinx.coroutines.d0;

import org.json.JSONException;
import org.json.JSONObject;

import com.garlano.coreprovider.consent.ConsentManager;
import com.garlano.coreprovider.consent.listeners.ConsentStatusListener;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.ad.natives.NativeAdView2;
import com.tordato.countryradios.fragments.FragmentUtils;
import com.criteo.publisher.adview.m;
import com.criteo.publisher.model.e;

public final class ConsentChangeListener implements ConsentStatusListener {
    // Selects which ad network or view this shared listener updates.
    public final int kind;
    /**
     * Cast per branch: MyApplication for kinds 0 to 4, NativeAdView2 for the default of
     * onConsentUpdatedDetailed; a mismatch throws ClassCastException when the callback fires.
     */
    public final Object target;

    public ConsentChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.garlano.coreprovider.consent.listeners.ConsentStatusListener
    public final void onConsentUpdated(boolean z) {
        int i = this.kind;
    }

    @Override // com.garlano.coreprovider.consent.listeners.ConsentStatusListener
    public final void onConsentFormResult(boolean z) {
        // Each branch returns on its own, and kinds outside 0 to 4 do nothing for a form result.
        switch (this.kind) {
            case 0:
                final MyApplication this$0 = (MyApplication) this.target;
                Object result = null;
                // A failure in the AppLovin call is caught here and its Throwable goes to the
                // Crashlytics call below, so it never reaches the consent manager that invoked
                // this listener.
                try {
                    AppLovinPrivacySettings.setHasUserConsent(z, this$0);
                    result = kotlin.w.a;
                } catch (Throwable th) {
                    result = new kotlin.i(th);
                }
                final Throwable e = kotlin.j.a(result);
                if (e != null) {
                    com.google.firebase.crashlytics.c.a().c(e);
                }
                return;
            case 1:
                final MyApplication this$02 = (MyApplication) this.target;
                Object result1 = null;
                try {
                    ConsentManager consentManager = this$02.consentManager;
                    // Read before the JSON is built so the object carries both the user's answer
                    // and whether GDPR applies, as "1" or "0"; for example z false with GDPR
                    // applying gives consent-available false and gdpr "1".
                    final boolean gdprApplies = consentManager.isGdprApplicable();
                    JSONObject jSONObject = new JSONObject();
                    try {
                        if (z) {
                            jSONObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true);
                        } else {
                            jSONObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, false);
                        }
                        jSONObject.put("gdpr", gdprApplies ? "1" : "0");
                    } catch (JSONException e2) {
                        timber.log.d.a.c("Error while changing consent", e2);
                    }
                    InMobiSdk.updateGDPRConsent(jSONObject);
                    result1 = kotlin.w.a;
                } catch (Throwable th2) {
                    result1 = new kotlin.i(th2);
                }
                final Throwable e3 = kotlin.j.a(result1);
                if (e3 != null) {
                    com.google.firebase.crashlytics.c.a().c(e3);
                }
                return;
            case 2:
                MyApplication this$03 = (MyApplication) this.target;
                boolean z2 = z;
                // The trailing 1 picks the ConsentSettingAction variant used for form results;
                // kind 2 of onConsentUpdatedDetailed builds the same action with 0.
                FragmentUtils.runAndReportCrash(new ConsentSettingAction(this$03, z2, 1));
                return;
            case 3:
                final MyApplication this$04 = (MyApplication) this.target;
                Object result2 = null;
                try {
                    // The form result maps directly to grant or deny on the Tappx privacy manager,
                    // and errors are reported the same way as in kinds 0 and 1.
                    TappxPrivacyManager privacyManagerTappx = Tappx.getPrivacyManager(this$04);
                    if (z) {
                        privacyManagerTappx.grantPersonalInfoConsent();
                    } else {
                        privacyManagerTappx.denyPersonalInfoConsent();
                    }
                    result2 = kotlin.w.a;
                } catch (Throwable th3) {
                    result2 = new kotlin.i(th3);
                }
                final Throwable e4 = kotlin.j.a(result2);
                if (e4 != null) {
                    com.google.firebase.crashlytics.c.a().c(e4);
                }
                return;
            case 4:
                final MyApplication this$05 = (MyApplication) this.target;
                boolean z3 = z;
                // The ConsentCoroutine for this application and result is handed to E.A with d0.b
                // and P.b instead of running here.
                E.A(d0.b, P.b, 0, new ConsentCoroutine(this$05, z3, null), 2);
                return;
            default:
                return;
        }
    }

    @Override // com.garlano.coreprovider.consent.listeners.ConsentStatusListener
    public final void onConsentUpdatedDetailed(boolean z, e eVar) {
        // Remains null unless the default branch assigns it from AdManager.
        m criteoManager = null;
        switch (this.kind) {
            case 0:
                MyApplication this$0 = (MyApplication) this.target;
                e consent = eVar;
                FragmentUtils.runAndReportCrash(new ConsentUpdater(this$0, consent, 0));
                return;
            case 1:
                e consent2 = eVar;
                // Kind 1 ignores the target entirely and gives only the e object to
                // CriteoConsentTask.
                FragmentUtils.runAndReportCrash(new CriteoConsentTask(consent2, 2));
                return;
            case 2:
                e consent3 = eVar;
                // Only the boolean from p() is passed on, while kinds 0, 3 and 4 give their task
                // the whole e object.
                boolean consentValue = consent3.p();
                FragmentUtils.runAndReportCrash(new ConsentSettingAction((MyApplication) this.target, consentValue, 0));
                return;
            case 3:
                MyApplication this$02 = (MyApplication) this.target;
                e consent4 = eVar;
                FragmentUtils.runAndReportCrash(new ConsentUpdater(this$02, consent4, 1));
                return;
            case 4:
                MyApplication this$03 = (MyApplication) this.target;
                e consent5 = eVar;
                E.A(d0.b, P.b, 0, new CriteoConsentCoroutine(this$03, consent5, null), 2);
                return;
            default:
                // The view is reloaded first; a Criteo view is then attached only when
                // AdManager.initialized is false and AdManager.criteoManager is non-null.
                NativeAdView2 this$1 = (NativeAdView2) this.target;
                this$1.reload();
                AdManager adManager = AdManager.instance;
                if (!AdManager.initialized) {
                    criteoManager = AdManager.criteoManager;
                }
                if (criteoManager != null) {
                    this$1.attachCriteoView(criteoManager);
                }
                return;
        }
    }
}

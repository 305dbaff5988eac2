/*
 * Receives full-screen events from the Google Mobile Ads SDK for two kinds of owner, chosen by the
 * constructor. Kind 0 ties an AppOpenAdManager to the AppOpenAdLoader held in field c of its
 * helper. Kind 1 relays the events to a mediation interstitial listener. For app open ads, showing
 * sets the loader to state 5 and cancels the session's first interstitial. Dismissal clears the
 * ad, resets the loader to state 1, stores the dismissal time and may start the next load. owner
 * and target are typed Object, so each branch casts them according to kind.
 */
package com.garlano.coreprovider.ads.appopen;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.appcompat.app.x;

import com.garlano.coreprovider.ads.interstitials.InterstitialManager;
import com.garlano.ituner.ad.AdManager;
import com.tordato.radios.ve.R;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import kotlin.jvm.functions.Function0;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object owner;
    public final Object target;

    public AppOpenFullScreenCallback(AppOpenAdManager appOpenAdManager, x appForegroundHelper) {
        this.kind = 0;
        this.owner = appOpenAdManager;
        this.target = appForegroundHelper;
    }

    public AppOpenFullScreenCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        super();
        this.kind = 1;
        this.owner = abstractAdViewAdapter;
        this.target = mediationInterstitialListener;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.owner;
                // The shown ad is released from both the manager and the loader, so a later
                // requestAd finds no ad to keep.
                appOpenAdManager.appOpenAd = null;
                appOpenAdManager.showing = false;
                AppOpenAdLoader appOpenAdLoader = (AppOpenAdLoader) ((x) this.target).c;
                appOpenAdLoader.currentAd = null;
                appOpenAdLoader.loadState = 1;
                long currentTimeMillis = System.currentTimeMillis();
                // The dismissal time is written only when prefs holds a SharedPreferences in c_3;
                // the key comes from the Resources in b.
                SharedPreferences sharedPreferences = (SharedPreferences) appOpenAdLoader.prefs.c_3;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putLong(((Resources) appOpenAdLoader.prefs.b).getString(R.string.pref_key_other_last_app_open_dismissed), currentTimeMillis);
                    edit.apply();
                }
                Function0 countProvider = appOpenAdLoader.countProvider;
                // The next ad is loaded at once only when show-on-resume and multipleAds are both
                // on and countProvider's count has reached showOnResumeAfterSession. With a
                // threshold of 2, a count of 3 loads and a count of 1 does not. DEFAULT has both
                // flags off. loadNextAd reuses the current queueIndex without rebuilding the
                // queue.
                if (appOpenAdLoader.remoteParameters.isEnabledShowOnResume && appOpenAdLoader.remoteParameters.multipleAds) {
                    if (((Number) countProvider.invoke()).intValue() >= appOpenAdLoader.remoteParameters.showOnResumeAfterSession) {
                        appOpenAdLoader.loadNextAd();
                        return;
                    }
                    return;
                }
                return;
            // Kind 1 forwards the event to the listener, with the adapter as the source.
            default:
                ((MediationInterstitialListener) this.target).onAdClosed((AbstractAdViewAdapter) this.owner);
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                // Only logs; the loader's state and currentAd stay as they were.
                timber.log.d.a.c("Failed to show AppOpen ad: " + adError);
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                ((AppOpenAdManager) this.owner).showing = true;
                AppOpenAdLoader appOpenAdLoader = (AppOpenAdLoader) ((x) this.target).c;
                appOpenAdLoader.loadState = 5;
                appOpenAdLoader.isShowing = true;
                // Has no effect except to throw if shapeHelper is null.
                appOpenAdLoader.shapeHelper.getClass();
                InterstitialManager interstitialManager = AdManager.interstitialManager;
                // When interstitials are on, the session's first interstitial is cancelled:
                // sessionJustStarted is cleared, and the stored last-dismissed time and zapping
                // click count are overwritten with -1 and 1.
                if (interstitialManager != null && interstitialManager.adsEnabled) {
                    timber.log.d.a.a("Cancelling session first interstitial");
                    interstitialManager.sessionJustStarted = false;
                    androidx.work.impl.model.e preferences = interstitialManager.preferences;
                    SharedPreferences sharedPreferences = (SharedPreferences) preferences.c_3;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        Resources resources = (Resources) preferences.b;
                        edit.putLong(resources.getString(R.string.pref_key_other_last_interstitial_dismissed), -1);
                        edit.putInt(resources.getString(R.string.pref_key_other_zapping_click_count), 1);
                        edit.apply();
                        return;
                    }
                    return;
                }
                return;
            default:
                ((MediationInterstitialListener) this.target).onAdOpened((AbstractAdViewAdapter) this.owner);
                return;
        }
    }
}

/*
 * When the observed lifecycle starts and ads are active, calls updateAppHarbrConfig on
 * AdManager.adUseCase, doing both the check and the call while holding the lock on
 * AdManager.INSTANCE.
 */
package com.garlano.ituner;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.ad.usecase.AdsUseCase;

public final class AdSessionStartObserver implements DefaultLifecycleObserver {

    @Override
    public final void onStart(LifecycleOwner owns) {
        synchronized (AdManager.INSTANCE) {
            if (AdManager.isAdsActive()) {
                AdsUseCase adsUseCase = AdManager.adUseCase;

                (adsUseCase == null ? null : adsUseCase).updateAppHarbrConfig();

            }
        }
    }

}

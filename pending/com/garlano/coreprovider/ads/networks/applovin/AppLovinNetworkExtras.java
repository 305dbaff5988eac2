/*
 * Builds one AppLovin extras bundle with audio muted and adds it to an AdMob request builder
 * twice. It is keyed under both the ApplovinAdapter and AppLovinMediationAdapter classes, so each
 * of those adapter classes receives the same muted setting.
 */
package com.garlano.coreprovider.ads.networks.applovin;

import android.os.Bundle;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.google.ads.mediation.applovin.AppLovinMediationAdapter;
import com.google.android.gms.ads.AdRequest;

public abstract class AppLovinNetworkExtras {
    public static final void addNetworkExtras(AdRequest.Builder builder) {
        Bundle bundleBuild = new AppLovinExtras.Builder().setMuteAudio(true).build();
        builder.addNetworkExtrasBundle(ApplovinAdapter.class, bundleBuild);
        builder.addNetworkExtrasBundle(AppLovinMediationAdapter.class, bundleBuild);
    }
}

/*
 * Carries the ads configuration and an enabled flag; NativeAdLoader runs a verification coroutine
 * only when the flag is true, and otherwise delivers the ad directly.
 */
package com.garlano.coreprovider.ads.natives.admob;

import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration;

public final class NativeAdRequest extends org.chromium.support_lib_boundary.util.a_2 {

    public final SimpleAdsConfiguration adsConfiguration;
    public final boolean enabled;

    public NativeAdRequest(SimpleAdsConfiguration simpleAdsConfiguration, boolean enabled) {
        this.adsConfiguration = simpleAdsConfiguration;
        this.enabled = enabled;
    }
}

/*
 * Holds the coroutine job started for a native ad check; the request argument is accepted but not
 * stored.
 */
package com.garlano.coreprovider.ads.natives.admob;

import kotlinx.coroutines.C0;
import kotlinx.coroutines.l0;

public final class AdLoadJob {

    public final l0 job;

    public AdLoadJob(C0 job, NativeAdRequest nativeAdRequest) {
        this.job = job;
    }
}

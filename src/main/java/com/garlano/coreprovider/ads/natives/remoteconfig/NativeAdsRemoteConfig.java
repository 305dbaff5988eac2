/*
 * Value object holding a single integer, enableOnSession. Its equality, hash and string form
 * depend only on that integer. DISABLED holds 0 and ENABLED holds 1, but the public constructor
 * can build any other value too.
 */
package com.garlano.coreprovider.ads.natives.remoteconfig;

import android.support.v4.media.d;

public final class NativeAdsRemoteConfig {

    public final int enableOnSession;
    /**
     * Because equals compares the integer, new NativeAdsRemoteConfig(0) equals DISABLED though it
     * is a different object, so compare with equals rather than ==.
     */
    public static final NativeAdsRemoteConfig DISABLED = new NativeAdsRemoteConfig(0);
    public static final NativeAdsRemoteConfig ENABLED = new NativeAdsRemoteConfig(1);

    public NativeAdsRemoteConfig(int enableOnSession) {
        this.enableOnSession = enableOnSession;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAdsRemoteConfig) || this.enableOnSession != ((NativeAdsRemoteConfig) obj).enableOnSession) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.enableOnSession);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NativeAdsRemoteConfig(enableOnSession=");
        return d.i(")", this.enableOnSession, sb);
    }
}

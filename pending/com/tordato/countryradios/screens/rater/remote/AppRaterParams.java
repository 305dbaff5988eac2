/*
 * Immutable value holding the rater's enabled switch, zapping count and minimum session count.
 * equals, hashCode and toString are all based on these three fields.
 */
package com.tordato.countryradios.screens.rater.remote;

import android.support.v4.media.d;

import androidx.media3.exoplayer.mediacodec.t;

public final class AppRaterParams {
    /**
     * Both presets get zappingCount 2 and minimumSessions 5, because the constructor takes
     * zappingCount before minimumSessions; they differ only in enabled.
     */
    public static final AppRaterParams DEFAULT = new AppRaterParams(true, 2, 5);
    public static final AppRaterParams DISABLED = new AppRaterParams(false, 2, 5);
    public final boolean enabled;
    public final int minimumSessions;
    public final int zappingCount;

    /**
     * Argument order is enabled, zappingCount, minimumSessions, which is not the order the fields
     * are declared in.
     */
    public AppRaterParams(boolean enabled, int zappingCount, int minimumSessions) {
        this.enabled = enabled;
        this.zappingCount = zappingCount;
        this.minimumSessions = minimumSessions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppRaterParams)) {
            return false;
        }
        AppRaterParams raterParams = (AppRaterParams) obj;
        if (this.enabled != raterParams.enabled || this.zappingCount != raterParams.zappingCount || this.minimumSessions != raterParams.minimumSessions) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes in all three fields that equals compares, so equal params produce equal hashes.
        return Integer.hashCode(this.minimumSessions) + t.a(this.zappingCount, Boolean.hashCode(this.enabled) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppRaterParams(enabled=");
        sb.append(this.enabled);
        sb.append(", zappingCount=");
        sb.append(this.zappingCount);
        sb.append(", minimumSessions=");
        return d.i(")", this.minimumSessions, sb);
    }
}

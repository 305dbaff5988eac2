/*
 * Holds the remote settings for app open ads as an immutable value with equality, hashing and a
 * readable form. AppOpenAdLoader starts from DEFAULT. AppOpenFullScreenCallback reads
 * isEnabledShowOnResume, multipleAds and showOnResumeAfterSession when an ad is dismissed.
 */
package com.garlano.coreprovider.ads.appopen;

import androidx.media3.exoplayer.mediacodec.t;

public final class AppOpenRemoteParameters {
    public static final AppOpenRemoteParameters DEFAULT;
    public final int minutesBetweenBackgroundAds;
    public final int showOnResumeAfterSession;
    public final boolean isEnabledShowOnResume;
    public final int showOnSplashAfterSession;
    public final boolean multipleAds;

    static {
        // Arguments follow the constructor order: showOnSplashAfterSession 2,
        // isEnabledShowOnResume false, multipleAds false, showOnResumeAfterSession 2,
        // minutesBetweenBackgroundAds 10.
        DEFAULT = new AppOpenRemoteParameters(2, false, false, 2, 10);
    }

    /**
     * The parameter order differs from the field order, so callers must pass the splash threshold
     * first and the minutes last.
     */
    public AppOpenRemoteParameters(
            int showOnSplashAfterSession, boolean isEnabledShowOnResume, boolean multipleAds, int showOnResumeAfterSession, int minutesBetweenBackgroundAds) {
        this.isEnabledShowOnResume = isEnabledShowOnResume;
        this.showOnSplashAfterSession = showOnSplashAfterSession;
        this.showOnResumeAfterSession = showOnResumeAfterSession;
        this.multipleAds = multipleAds;
        this.minutesBetweenBackgroundAds = minutesBetweenBackgroundAds;
    }

    @Override //  java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppOpenRemoteParameters)) {
            return false;
        }
        AppOpenRemoteParameters appOpenRemoteParameters = (AppOpenRemoteParameters) obj;
        if (this.isEnabledShowOnResume != appOpenRemoteParameters.isEnabledShowOnResume) {
            return false;
        }
        if (this.showOnSplashAfterSession != appOpenRemoteParameters.showOnSplashAfterSession) {
            return false;
        }
        if (this.showOnResumeAfterSession != appOpenRemoteParameters.showOnResumeAfterSession) {
            return false;
        }
        return this.multipleAds == appOpenRemoteParameters.multipleAds && this.minutesBetweenBackgroundAds == appOpenRemoteParameters.minutesBetweenBackgroundAds;
    }

    @Override //  java.lang.Object
    public final int hashCode() {
        return ((t.a(this.showOnResumeAfterSession, t.a(this.showOnSplashAfterSession, Boolean.hashCode(this.isEnabledShowOnResume) * 31, 31), 31) + Boolean.hashCode(this.multipleAds)) * 31) + Integer.hashCode(this.minutesBetweenBackgroundAds);
    }

    /**
     * Prints the fields in the same order that equals checks them.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppOpenRemoteParameters(isEnabledShowOnResume=");
        sb.append(this.isEnabledShowOnResume);
        sb.append(", showOnSplashAfterSession=");
        sb.append(this.showOnSplashAfterSession);
        sb.append(", showOnResumeAfterSession=");
        sb.append(this.showOnResumeAfterSession);
        sb.append(", multipleAds=");
        sb.append(this.multipleAds);
        sb.append(", minutesBetweenBackgroundAds=");
        sb.append(this.minutesBetweenBackgroundAds);
        sb.append(")");
        return sb.toString();
    }
}

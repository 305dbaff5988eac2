/*
 * Immutable pair of a popup location code and a session number, with equality over both fields and
 * a readable toString. The default uses location 4, which toString names AFTER_PLAY, at session 0.
 */
package com.tordato.countryradios.remoteconfig.nearme;

import android.support.v4.media.d;

import androidx.constraintlayout.core.g;

public final class NearMePopupConfig {
    public static final NearMePopupConfig defaultConfig = new NearMePopupConfig(4, 0);
    public final int popupLocation;
    public final int showAtSession;

    public NearMePopupConfig(int popupLocation, int showAtSession) {
        this.popupLocation = popupLocation;
        this.showAtSession = showAtSession;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NearMePopupConfig)) {
            return false;
        }
        NearMePopupConfig nearMePopupConfig = (NearMePopupConfig) other;
        if (this.popupLocation != nearMePopupConfig.popupLocation) {
            return false;
        }
        return this.showAtSession == nearMePopupConfig.showAtSession;
    }

    @Override
    public final int hashCode() {
        // Combines the g.e form of popupLocation with showAtSession using the usual 31 multiplier,
        // matching the two fields compared in equals.
        return Integer.hashCode(this.showAtSession) + (g.e(this.popupLocation) * 31);
    }

    @Override
    public final String toString() {
        int location = this.popupLocation;
        // Codes 1 to 4 map to names; any other code prints null rather than failing.
        String locationName = location == 1 ? "DO_NOT_SHOW"
                : location == 2 ? "SHOW_AT_MAIN_ACTIVITY"
                : location == 3 ? "SHOW_AT_TAB_NEAR_ME"
                : location == 4 ? "AFTER_PLAY"
                : "null";
        StringBuilder builder = new StringBuilder("NearMePopupRemoteConfig(popupLocation=");
        builder.append(locationName).append(", showAtSession=");
        return d.i(")", this.showAtSession, builder);
    }
}

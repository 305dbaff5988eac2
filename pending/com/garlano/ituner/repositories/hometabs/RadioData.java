/*
 * Value object that wraps a radio id as a home-tab item. Two instances are equal exactly when
 * their ids match, and the hash comes from the id alone, so it works as a set or map key.
 */
package com.garlano.ituner.repositories.hometabs;

public final class RadioData implements HomeTabItem {
    public final long radioId;

    public RadioData(long radioId) {
        this.radioId = radioId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null and every other HomeTabItem type.
        if (!(obj instanceof RadioData)) {
            return false;
        }
        RadioData radioData = (RadioData) obj;
        return this.radioId == radioData.radioId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.radioId);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d.n(new StringBuilder("RadioData(radioId="), this.radioId, ")");
    }
}

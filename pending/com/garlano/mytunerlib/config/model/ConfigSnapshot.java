/*
 * Immutable holder for seven settings fields, with value-based equals, so two snapshots built from
 * the same arguments compare equal; hashCode reads the same seven fields.
 */
package com.garlano.mytunerlib.config.model;

import com.facebook.appevents.j;
import com.facebook.appevents.p_2;

public final class ConfigSnapshot {
    public final boolean enabled;
    public final long durationMs;
    public final boolean repeating;
    public final int count;
    public final long timeoutMs;
    public final boolean visible;
    public final boolean active;

    /**
     * The timeout argument is stored in timeoutMs; nothing is validated, so negative durations,
     * counts or timeouts are kept as given.
     */
    public ConfigSnapshot(boolean enabled, long durationMs, boolean repeating, int count, long timeout, boolean visible, boolean active) {
        this.enabled = enabled;
        this.durationMs = durationMs;
        this.repeating = repeating;
        this.count = count;
        this.timeoutMs = timeout;
        this.visible = visible;
        this.active = active;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ConfigSnapshot)) {
            return false;
        } else {
            ConfigSnapshot other = (ConfigSnapshot) o;
            if (this.enabled != other.enabled) {
                return false;
            } else if (this.durationMs != other.durationMs) {
                return false;
            } else if (this.repeating != other.repeating) {
                return false;
            } else if (this.count != other.count) {
                return false;
            } else if (this.timeoutMs != other.timeoutMs) {
                return false;
            } else if (this.visible != other.visible) {
                return false;
            } else {
                return this.active == other.active;
            }
        }
    }

    @Override
    public final int hashCode() {
        int enabledBit = this.enabled ? 1 : 0;
        int hash = p_2.v(enabledBit * 31, this.durationMs);
        int repeatingBit = this.repeating ? 1 : 0;
        int partial = (hash + repeatingBit) * 31;
        hash = j.q(this.count, partial);
        int result = p_2.v(hash, this.timeoutMs);
        int visibleBit = this.visible ? 1 : 0;
        result = (result + visibleBit) * 31;
        int activeBit = this.active ? 1 : 0;
        return result + activeBit;
    }
}

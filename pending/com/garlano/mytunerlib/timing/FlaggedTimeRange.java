/*
 * An immutable value type holding a start time, an end time and an enabled flag. It has equals and
 * hashCode based on all three fields, so it can serve as a map key or set element.
 */
package com.garlano.mytunerlib.timing;

import com.facebook.appevents.p_2;

public final class FlaggedTimeRange {

    public final boolean enabled;

    public final long startTime;

    public final long endTime;

    /**
     * The parameter order (start, end, enabled) differs from the field declaration order. Callers
     * passing positional arguments must follow the constructor, not the fields.
     */
    public FlaggedTimeRange(long startTime, long endTime, boolean enabled) {
        this.enabled = enabled;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FlaggedTimeRange))
            return false;
        FlaggedTimeRange other = (FlaggedTimeRange) o;
        // All three fields must match. Two ranges with the same times but opposite flags are
        // unequal.
        if (this.enabled != other.enabled)
            return false;
        if (this.startTime != other.startTime)
            return false;
        return this.endTime == other.endTime;
    }

    @Override
    public final int hashCode() {
        // The flag contributes 1 or 0 and is scaled by 31 before startTime is folded in. endTime's
        // Long.hashCode is then added without a further multiply.
        int result = this.enabled ? 1 : 0;
        result = p_2.v(result * 31, this.startTime);
        return result + Long.hashCode(this.endTime);
    }
}

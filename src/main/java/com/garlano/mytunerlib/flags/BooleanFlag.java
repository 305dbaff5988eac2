/*
 * A boxed boolean value with equality and hashing by its single field, so instances holding the
 * same flag compare equal.
 */
package com.garlano.mytunerlib.flags;

public final class BooleanFlag {

    public final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    final public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BooleanFlag))
            return false;
        BooleanFlag other = (BooleanFlag) o;
        return this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, which agrees with equals because equal flags always
        // hash alike.
        int result = this.enabled ? 1 : 0;
        return result;
    }
}

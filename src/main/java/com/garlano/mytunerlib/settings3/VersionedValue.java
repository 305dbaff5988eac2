/*
 * Pairs a long key with a boxed Integer value that may be null; both fields are final.
 */
package com.garlano.mytunerlib.settings3;

public final class VersionedValue {

    public final long key;

    public final Integer value;

    public VersionedValue(final long key, final Integer value) {
        this.key = key;
        this.value = value;
    }
}

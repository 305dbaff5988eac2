/*
 * Value-style wrapper whose equality, hash and string form all come from its single observable
 * field.
 */
package com.garlano.ituner.media.service2.dependencies.metadata;

import io.reactivex.internal.operators.observable.i;
import io.reactivex.m;

import java.util.Arrays;

public final class MetadataKey {

    public final m observable;

    public MetadataKey(final i observable) {
        this.observable = observable;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o != null && MetadataKey.class == o.getClass()) {
            final Object[] oth = {((MetadataKey) o).observable};
            // Equality delegates to the observable's equals, and two null observables compare
            // equal.
            return Arrays.equals(new Object[]{observable}, oth);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A one-element Arrays.hashCode gives 31 + h, so the hash is (31 + h) * 31 plus the class
        // hash, with h taken as 0 for null.
        return Arrays.hashCode(new Object[]{observable}) * 31 + MetadataKey.class.hashCode();
    }

    @Override
    public final String toString() {
        final Object[] values = {observable};
        // The name list splits to the single entry "a", so the output reads
        // MetadataKey[a=<observable>].
        final String[] names = "a".length() == 0 ? new String[0] : "a".split(";");
        final StringBuilder result = new StringBuilder();
        result.append(MetadataKey.class.getSimpleName()).append("[");
        for (int i = 0; i < names.length; i++) {
            result.append(names[i]).append("=").append(values[i]);
            if (i != names.length - 1) {
                result.append(", ");
            }
        }
        return result.append("]").toString();
    }
}

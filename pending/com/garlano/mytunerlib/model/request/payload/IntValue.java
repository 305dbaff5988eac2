/*
 * Wraps a single int, and equality and hash depend only on jobId, so two instances holding the
 * same jobId count as the same key in hashed collections.
 */
package com.garlano.mytunerlib.model.request.payload;

import com.garlano.mytunerlib.core.model.value.base.ValueBase;

public final class IntValue extends ValueBase {
    public final int jobId;

    public IntValue(int jobId) {
        this.jobId = jobId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof IntValue) && this.jobId == ((IntValue) obj).jobId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.jobId);
    }
}

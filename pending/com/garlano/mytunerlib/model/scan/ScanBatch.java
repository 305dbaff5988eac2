/*
 * Pairs a timestamp with a list of results; the list reference is stored as given, not copied.
 */
package com.garlano.mytunerlib.model.scan;

import com.google.android.material.shape.e;

import java.util.List;

public final class ScanBatch {
    public static final e DEFAULT_ITEM = new e(20);
    public final long timestamp;
    public final List results;

    public ScanBatch(long timestamp, List results) {
        this.timestamp = timestamp;
        this.results = results;
    }
}

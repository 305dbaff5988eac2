/*
 * Immutable holder of an item list, start and end times in milliseconds, and a completion flag;
 * the list reference is stored as passed, and the start and end times are not checked against each
 * other.
 */
package com.garlano.mytunerlib.settings3;

import java.util.List;

public final class ResultBatch {

    public final List items;

    public final long startMillis;

    public final long endMillis;

    public final boolean complete;

    public ResultBatch(final List items, final long startMillis, final long endMillis, final boolean complete) {
        this.items = items;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.complete = complete;
    }
}

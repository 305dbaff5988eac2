/*
 * Contract for an item source with start and end times and observable items.
 */
package com.garlano.mytunerlib.item;

import kotlinx.coroutines.flow.i;

public interface ItemSource {
    i observeFirst();

    long getStartTime();
    long getEndTime();
    i observeAll();
}

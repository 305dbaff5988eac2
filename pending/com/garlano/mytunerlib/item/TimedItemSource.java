/*
 * Holds a fixed start and end time for ItemSource; observeFirst depends on endTime, while
 * observeAll always returns h.b.
 */
package com.garlano.mytunerlib.item;

import com.android.billingclient.api.q;

import kotlinx.coroutines.flow.h;
import kotlinx.coroutines.flow.i;

public final class TimedItemSource implements ItemSource {
    public final long startTime;
    public final long endTime;
    public final q purchase;

    public TimedItemSource(long startTime, long endTime, q purchase) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.purchase = purchase;
    }

    @Override
    public i observeFirst() {
        // If androidx.versionedparcelable.a_2.m accepts endTime, the result comes from
        // _COROUTINE.a_2.o with a SourceValueLambda for this source; otherwise it is h.b.
        return androidx.versionedparcelable.a_2.m(endTime) ? _COROUTINE.a_2.o(endTime, new SourceValueLambda(this, null)) : h.b;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public i observeAll() {
        return h.b;
    }
}

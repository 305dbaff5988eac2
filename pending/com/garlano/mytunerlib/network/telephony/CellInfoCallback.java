/*
 * Bridges TelephonyManager's asynchronous cell-info callback to the stored t by passing a value to
 * its U method.
 */
package com.garlano.mytunerlib.network.telephony;

import android.telephony.TelephonyManager;

import java.util.List;

import kotlin.collections.v;

import kotlinx.coroutines.s;
import kotlinx.coroutines.t;

public final class CellInfoCallback extends TelephonyManager.CellInfoCallback {
    public final s continuation;

    public CellInfoCallback(t continuation) {
        super();
        this.continuation = continuation;
    }

    public final void onCellInfo(List list) {
        ((t) this.continuation).U(list);
    }

    /**
     * The error code and throwable are dropped and v.b_3 is passed in place of a list, so the
     * receiver cannot tell which error happened.
     */
    public final void onError(int i, Throwable th) {
        v fchange = v.b_3;
        ((t) this.continuation).U(fchange);
    }
}

/*
 * PhoneStateListener that forwards cell-info updates to the stored channel through n.
 */
package com.garlano.mytunerlib.network.telephony;

import android.telephony.PhoneStateListener;

import java.util.List;

import kotlinx.coroutines.channels.t;
import kotlinx.coroutines.channels.u;

public final class CellInfoListener extends PhoneStateListener {
    public final u channel;

    public CellInfoListener(u channel) {
        super();
        this.channel = channel;
    }

    @Override // android.telephony.PhoneStateListener
    public final void onCellInfoChanged(List list) {
        // Null and empty updates are dropped, so the channel only receives lists with at least one
        // entry.
        if (list == null || list.isEmpty()) {
            return;
        }
        ((t) this.channel).n(list);
    }
}

/*
 * Listener callback that keeps one int and, when invoked on an m, writes it to m.k_3, also setting
 * m.u when the value is 1.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.K;

public final class d implements androidx.media3.common.util.j {
    public final int b;

    /**
     * Only i is kept; the event time and both K arguments are dropped.
     */
    public d(a_2 eventTime, int i, K oldInfo, K newInfo) {
        this.b = i;
    }

    @Override // androidx.media3.common.util.j
    public final void invoke(Object obj) {
        ((b) obj).getClass();
        m mVar = (m) obj;
        int value = this.b;
        if (value == 1) {
            mVar.u = true;
        }
        mVar.k_3 = value;
    }
}

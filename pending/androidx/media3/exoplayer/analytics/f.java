/*
 * Wraps a single object b and serves it through three interfaces: the component factory method c
 * returns it unchanged, run_2 passes it to ApsAsyncUtil.e and returns that result, and invoke
 * ignores it and only casts its argument to b.
 */
package androidx.media3.exoplayer.analytics;

import com.amazon.aps.shared.util.ApsAsyncUtil;

public final class f implements androidx.media3.common.util.j, ApsAsyncUtil.ApsReturnRunnable, com.google.firebase.components.d {
    public final Object b;

    /**
     * The event time and the long are dropped.
     */
    public f(a_2 eventTime, Object value, long ignored) {
        this.b = value;
    }

    public f(Object obj) {
        this.b = obj;
    }

    @Override // androidx.media3.common.util.j
    public void invoke(Object obj) {
        ((b) obj).getClass();
    }

    @Override // com.amazon.aps.shared.util.ApsAsyncUtil.ApsReturnRunnable
    public Object run_2() {
        return ApsAsyncUtil.e(this.b);
    }

    @Override // com.google.firebase.components.d
    public Object c(com.google.firebase.crashlytics.internal.persistence.b container) {
        return this.b;
    }
}

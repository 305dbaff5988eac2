/*
 * Keeps two maps keyed by work id, b and c, guarded by the lock object d; a(id) drops the id from
 * both maps and touches c only when b held an entry.
 */
package androidx.work.impl.utils;

import androidx.work.y;

import java.util.HashMap;

public final class WorkTimer {
    public static final String e = y.f("WorkTimer");
    public final HashMap b = new HashMap<>();
    public final HashMap c = new HashMap<>();
    public final Object d = new Object();
    public final com.android.billingclient.api.c a;

    public WorkTimer(com.android.billingclient.api.c scheduler) {
        this.a = scheduler;
    }

    public final void a(androidx.work.impl.model.j id) {
        synchronized (d) {
            if (b.remove(id) != null) {
                y.d().a(e, "Stopping timer for " + id);
                c.remove(id);
            }
        }
    }
}

/*
 * Runs one of several tasks as a Runnable, chosen by the kind b, with a target in d, a payload in
 * f and a boolean in c_3. Kind 0 tells each listener held by a g about a job spec, under that g's
 * lock. Kind 4 sets up the notification delegate and completes a TaskCompletionSource. The
 * remaining kinds forward their three values to a static method of the class named in each branch.
 */
package androidx.work.impl;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.applovin.impl.gc;
import com.applovin.impl.x1;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.A4;
import com.inmobi.media.Y1;
import com.inmobi.media.w6;
import com.inmobi.media.y6;

import java.util.ArrayList;
import java.util.Iterator;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class f implements Runnable {
    public final int b;
    public final Object f;
    public final Object d;
    public final boolean c_3;

    public f(boolean flag, Object target, Object payload, int kind) {
        this.b = kind;
        this.c_3 = flag;
        this.d = target;
        this.f = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                g owner = (g) this.d;
                androidx.work.impl.model.j jobWorkSpec = (androidx.work.impl.model.j) this.f;
                boolean flag = this.c_3;
                // Holding owner.k keeps the listener list from changing while it is iterated. Each
                // c receives the spec and the flag, which the two-argument constructor sets to
                // false.
                synchronized (owner.k) {
                    Iterator it = ((ArrayList) owner.j_3).iterator();
                    while (it.hasNext()) {
                        ((c) it.next()).c(jobWorkSpec, flag);
                    }
                }
                return;
            case 1:
                gc.o(this.c_3, (MaxAdRequestListener) this.d, (String) this.f);
                return;
            case 2:
                gc.h(this.c_3, (MaxAdRevenueListener) this.d, (MaxAd) this.f);
                return;
            case 3:
                x1.a((x1) this.d, this.c_3, (Runnable) this.f);
                return;
            case 4:
                Context context = (Context) this.d;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.f;
                try {
                    // The preference is written and the delegate changed only when the calling uid
                    // matches this app's uid; any other caller just gets an error logged.
                    if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                        SharedPreferences.Editor editor = com.google.common.util.concurrent.c.n(context).edit();
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        // A true flag calls v.o. A false flag calls v.A only when the current
                        // delegate is com.google.android.gms and otherwise leaves the delegate
                        // unchanged.
                        if (this.c_3) {
                            com.welnevo.v.o(notificationManager);
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            com.welnevo.v.A(notificationManager);
                        }
                    } else {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                    }
                    taskCompletionSource.trySetResult(null);
                    return;
                } catch (Throwable error) {
                    // The task is completed with null even when a step throws, so waiters are
                    // released before the error is rethrown; trySetResult does not fail if the
                    // task already has a result.
                    taskCompletionSource.trySetResult(null);
                    throw error;
                }
            case 5:
                Y1.c((String) this.d, this.c_3, (A4) this.f);
                return;
            case 6:
                w6.a((w6) this.d, (y6) this.f, this.c_3);
                return;
            // Covers kind 7 and any other kind not matched above.
            default:
                MRAIDView.a((MRAIDView) this.d, this.c_3, (String) this.f);
                return;
        }
    }

    /**
     * Builds kind 0 with the flag fixed to false.
     */
    public f(g owner, androidx.work.impl.model.j spec) {
        this.b = 0;
        this.d = owner;
        this.f = spec;
        this.c_3 = false;
    }

    /**
     * Sets the same fields as the first constructor; only the parameter order differs.
     */
    public f(Object target, boolean flag, Object payload, int kind) {
        this.b = kind;
        this.d = target;
        this.c_3 = flag;
        this.f = payload;
    }

    public f(w6 source, y6 item, boolean flag) {
        this.b = 6;
        this.d = source;
        this.f = item;
        this.c_3 = flag;
    }
}

/*
 * Runnable that does one of two Cast actions on a CastManager, picked by kind. Kind 0 gets the
 * shared CastContext and records in manager.available whether Cast can be used. Any other kind
 * ends the current session. CastManager's constructor builds a kind-0 task and puts it in its
 * reactive initialization chain. When getting the context fails, available stays false, and
 * manager.initializing decides whether the failure is reported through the crashlytics package.
 */
package com.garlano.coreprovider.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.dynamite.DynamiteModule;

public final class CastInitTask implements Runnable {
    public final int kind;
    public final CastManager manager;

    public CastInitTask(CastManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = this.manager.context;
                try {
                    // Any exception from getSharedInstance goes to the catch below, which leaves
                    // castContext unset and available false.
                    this.manager.castContext = CastContext.getSharedInstance(context);
                    this.manager.available = true;
                    timber.log.d.a.a("Cast context is initialized");
                } catch (Exception e) {
                    this.manager.available = false;
                    // The Play services status code is only logged as a breadcrumb. A failure
                    // while querying it is swallowed, so the original exception is still handled
                    // after it.
                    try {
                        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
                        int gpAvailability = availability.isGooglePlayServicesAvailable(context);
                        com.google.firebase.crashlytics.c.a().b("Play services current availability for cast is " + gpAvailability);
                    } catch (Throwable ignore) {
                        com.google.firebase.crashlytics.c.a().b("Could not retrieve play services availability for cast error");
                    }

                    String message = "Error initializing GoogleCastManager (google services is probably being updated)";
                    timber.log.d.a.c(message);
                    // Outside initialization every failure is reported. During initialization, a
                    // failure whose cause is a DynamiteModule.LoadingException is not reported,
                    // and any other cause still is.
                    if (!this.manager.initializing) {
                        com.google.firebase.crashlytics.c.a().c(e);
                    } else if (!(e.getCause() instanceof DynamiteModule.LoadingException)) {
                        com.google.firebase.crashlytics.c.a().c(e);
                    }
                }
                return;
            // Any kind other than 0 ends the session and stops the receiver app (the true
            // argument). It is skipped when no CastContext was obtained, because castContext is
            // null then.
            default:
                if (this.manager.available) {
                    this.manager.castContext.getSessionManager().endCurrentSession(true);
                }
                return;
        }
    }
}

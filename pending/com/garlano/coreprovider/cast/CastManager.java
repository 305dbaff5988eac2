/*
 * Holds the Cast state shared by this package's tasks and callbacks: the application context, the
 * CastContext once obtained, the available, initializing and loading flags, and an optional
 * listener. The constructor starts initialization at once. It wraps a kind-0 CastInitTask in a
 * completable on a scheduler and turns that into a flowable. It then subscribes to the flowable
 * through a retry handler built from the manager and the start time, and keeps the subscription in
 * disposables. getRemoteMediaClient gives the current session's client, or null until Cast is
 * available and a session exists.
 */
package com.garlano.coreprovider.cast;

import android.content.Context;

import androidx.appcompat.app.x;

import com.google.android.exoplayer2.drm.v;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import com.garlano.coreprovider.ads.natives.CallbackAdapter;

import io.reactivex.internal.operators.flowable.Q;

public final class CastManager {
    /**
     * The application context is kept, so an activity passed in is not retained.
     */
    public final Context context;
    public final io.reactivex.disposables.a_2 disposables;
    /**
     * A single callback instance is used for every load and stop, so it can be unregistered by
     * identity before it is registered again.
     */
    public final RemoteStatusCallback statusCallback;
    public CastContext castContext;
    /**
     * True from the start of a load or seek until its result or an UNKNOWN or IDLE status clears
     * it. RemoteStatusCallback ignores PAUSED updates while it is set.
     */
    public boolean loading;
    /**
     * When true, CastInitTask does not report a failure whose cause is a Dynamite module loading
     * error.
     */
    public boolean initializing;
    /**
     * Set only by CastInitTask. It guards every use of castContext here, which stays null while
     * this is false.
     */
    public boolean available;
    public x listener;

    public final RemoteMediaClient getRemoteMediaClient() {
        CastSession castSession;
        if (this.available) {
            castSession =
                    this.castContext.getSessionManager().getCurrentCastSession();
        } else {
            castSession = null;
        }
        // Null when Cast is unavailable or no Cast session is active.
        return castSession != null ? castSession.getRemoteMediaClient() : null;
    }

    public CastManager(Context context) {
        try {
            this.context = context.getApplicationContext();
            this.disposables = new io.reactivex.disposables.a_2(0);
            this.statusCallback = new RemoteStatusCallback(this);

            // Start time of the initialization, handed to TimeWindowFunction for its retry
            // decision.
            long nanoTime = System.nanoTime();
            CastInitTask initTask = new CastInitTask(this, 0);
            io.reactivex.internal.operators.completable.c initCompletable =
                    new io.reactivex.internal.operators.completable.c(initTask, 2);
            io.reactivex.android.schedulers.e mainScheduler = io.reactivex.android.schedulers.b.a();
            io.reactivex.internal.operators.completable.a_2 initOnMain =
                    new io.reactivex.internal.operators.completable.a_2(2, initCompletable, mainScheduler);

            TimeWindowFunction timeWindow = new TimeWindowFunction(this, nanoTime, 0);
            // Retry handler for the initialization, driven by timeWindow, which holds the manager
            // and the start time.
            CallbackAdapter retryHandler = new CallbackAdapter(1, timeWindow);

            // If initOnMain implements the fuseable interface, its b() result is used as the
            // flowable. Otherwise it is wrapped in a new adapter.
            io.reactivex.d initFlowable = (Object) initOnMain instanceof io.reactivex.internal.fuseable.b
                    ? ((io.reactivex.internal.fuseable.b) (Object) initOnMain).b()
                    : new io.reactivex.internal.operators.completable.i(initOnMain, 0);

            org.reactivestreams.a_2 retried = new Q(initFlowable, retryHandler, 1);

            io.reactivex.disposables.c completionObserver = new io.reactivex.disposables.c(3);

            // Subscribing starts the chain. A NullPointerException is passed on unchanged. Any
            // other throwable is handed to the two helpers and then rethrown inside a
            // NullPointerException whose cause is the original.
            try {
                retried.a(new io.reactivex.internal.operators.completable.d(completionObserver));
            } catch (NullPointerException npe) {
                throw npe;
            } catch (Throwable error) {
                v.s(error);
                q.y(error);
                Throwable wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                wrapped.initCause(error);
                throw wrapped;
            }

            // Keeps the subscription together with the manager's other disposables.
            disposables.a(completionObserver);

        } catch (Throwable e) {
            // Rethrown unchanged through the unchecked helper, so a checked throwable leaves the
            // constructor without a throws clause.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        // The cast to T is erased, so the throwable is thrown as its real type. The
        // RuntimeException return type only lets callers write throw.
        throw (T) exception;
    }
}

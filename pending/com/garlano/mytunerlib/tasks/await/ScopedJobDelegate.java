/*
 * Wraps one job object and implements H by handing each call to it. Most methods cast it to t0,
 * while j and g cast it to t and call its A and J. fold, get, minusKey and plus pass the wrapped
 * object, not this wrapper, to the operation or to the CoroutineElements and CoroutineContexts
 * helpers, and getKey returns the fixed k0.b. No state is kept beyond the two constructor
 * arguments, so each result follows the wrapped object's state at the time of the call.
 */
package com.garlano.mytunerlib.tasks.await;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.g;
import kotlin.coroutines.j;
import kotlin.coroutines.k;
import kotlin.coroutines.m;

import kotlinx.coroutines.H;
import kotlinx.coroutines.S;
import kotlinx.coroutines.k0;
import kotlinx.coroutines.l0;
import kotlinx.coroutines.p_2;
import kotlinx.coroutines.s;
import kotlinx.coroutines.t;
import kotlinx.coroutines.t0;

// Forwards every call to the wrapped job; both modes behave the same.
public final class ScopedJobDelegate implements H {
    /**
     * Any int is accepted; case 0 and default run identical statements, so values other than 0 or
     * 1 give the same results too.
     */
    public final int mode;

    /**
     * Declared as s but assigned from a t; each method casts it to t0 or t, so a wrapped object
     * lacking the cast type makes that call throw ClassCastException.
     */
    public final s delegate;

    /**
     * Neither argument is checked; a null delegate is stored, and each method that calls through
     * it then throws NullPointerException, while getKey still works.
     */
    public ScopedJobDelegate(final t delegate, final int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public l0 getParent() {
        switch (mode) {
            case 0:
                return ((t0) delegate).getParent();
            default:
                return ((t0) delegate).getParent();
        }
    }

    @Override
    public final boolean start() {
        switch (mode) {
            case 0:
                return ((t0) delegate).start();
            default:
                return ((t0) delegate).start();
        }
    }

    @Override
    public final void a(final CancellationException cause) {
        switch (mode) {
            case 0:
                ((t0) delegate).a(cause);
                return;
            default:
                ((t0) delegate).a(cause);
                return;
        }
    }

    @Override
    public final CancellationException h() {
        switch (mode) {
            case 0:
                return ((t0) delegate).h();
            default:
                return ((t0) delegate).h();
        }
    }

    @Override
    public final Object p(final g continuation) {
        switch (mode) {
            case 0:
                return ((t0) delegate).p(continuation);
            default:
                return ((t0) delegate).p(continuation);
        }
    }

    @Override
    public final Object j(final g continuation) {
        // Here and in g the cast is to t, and the forwarded names differ: j calls A and g calls J.
        switch (mode) {
            case 0:
                return ((t) delegate).A(continuation);
            default:
                return ((t) delegate).A(continuation);
        }
    }

    @Override
    public final Object g() {
        switch (mode) {
            case 0:
                return ((t) delegate).J();
            default:
                return ((t) delegate).J();
        }
    }

    /**
     * Both flags and the handler are passed on unchanged; the returned S is whatever the wrapped
     * object returns.
     */
    @Override
    public final S o(boolean onCancelling, boolean invokeImmediately, com.garlano.mytunerlib.coroutines.storage.StorageStatsAdapter handler) {
        switch (mode) {
            case 0:
                return ((t0) delegate).o(onCancelling, invokeImmediately, handler);
            default:
                return ((t0) delegate).o(onCancelling, invokeImmediately, handler);
        }
    }

    @Override
    public final S k(final kotlin.jvm.functions.b handler) {
        switch (mode) {
            case 0:
                return ((t0) delegate).k(handler);
            default:
                return ((t0) delegate).k(handler);
        }
    }

    /**
     * Calls operation exactly once, with initial and the wrapped object, and returns its result.
     */
    @Override
    public final Object fold(final Object initial, final kotlin.jvm.functions.c operation) {
        switch (mode) {
            case 0:
                return operation.invoke(initial, (t0) delegate);
            default:
                return operation.invoke(initial, (t0) delegate);
        }
    }

    /**
     * The wrapped object, not this wrapper, is handed to CoroutineElements here and in minusKey,
     * and to CoroutineContexts in plus, so this wrapper itself never reaches those helpers.
     */
    @Override
    public final j get(final k key) {
        switch (mode) {
            case 0:
                return com.garlano.player.playlist.parser.CoroutineElements.getElement((t0) delegate, key);
            default:
                return com.garlano.player.playlist.parser.CoroutineElements.getElement((t0) delegate, key);
        }
    }

    @Override
    public final m minusKey(final k key) {
        switch (mode) {
            case 0:
                return com.garlano.player.playlist.parser.CoroutineElements.minusKey((t0) delegate, key);
            default:
                return com.garlano.player.playlist.parser.CoroutineElements.minusKey((t0) delegate, key);
        }
    }

    @Override
    public final m plus(final m context) {
        switch (mode) {
            case 0:
                return com.garlano.player.playlist.parser.CoroutineContexts.plus((t0) delegate, context);
            default:
                return com.garlano.player.playlist.parser.CoroutineContexts.plus((t0) delegate, context);
        }
    }

    /**
     * Returns the static k0.b without reading delegate, so the value is the same for every
     * instance and does not fail on a null delegate.
     */
    @Override
    public final k getKey() {
        switch (mode) {
            case 0:
                return k0.b;
            default:
                return k0.b;
        }
    }

    @Override
    public final boolean isActive() {
        switch (mode) {
            case 0:
                return ((t0) delegate).isActive();
            default:
                return ((t0) delegate).isActive();
        }
    }

    @Override
    public final boolean isCancelled() {
        switch (mode) {
            case 0:
                return ((t0) delegate).isCancelled();
            default:
                return ((t0) delegate).isCancelled();
        }
    }

    @Override
    public final boolean m() {
        switch (mode) {
            case 0:
                return ((t0) delegate).m();
            default:
                return ((t0) delegate).m();
        }
    }

    @Override
    public final p_2 i(final t0 child) {
        switch (mode) {
            case 0:
                return ((t0) delegate).i(child);
            default:
                return ((t0) delegate).i(child);
        }
    }
}

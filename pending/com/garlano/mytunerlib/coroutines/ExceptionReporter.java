/*
 * Sends throwables to a replaceable reporter and skips a throwable identical to the last one
 * reported, which it remembers through a weak reference. handleException reports any
 * non-cancellation error as non-fatal. handleCoroutineException asks recoveryStrategy whether an
 * error is fatal, then reports it and rethrows fatal ones. Both handlers clear the thread-local
 * value before reporting and rethrow cancellations, reporting timeouts first.
 */
package com.garlano.mytunerlib.coroutines;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.TimeoutCancellationException;

import com.garlano.mytunerlib.store.ErrorState;
import com.garlano.mytunerlib.store.errors.ErrorFilter;

public final class ExceptionReporter {
    public static volatile Throwable lastUncaught;
    public static volatile WeakReference lastReported;
    public static final ExceptionReporter INSTANCE = new ExceptionReporter();
    public static volatile ErrorFilter recoveryStrategy = new com.google.firebase.heartbeatinfo.e();
    public static volatile ExceptionHandler reporter = new com.google.android.material.shape.e(18);
    public static final ThreadLocal<String> threadLocalState = new ThreadLocal<>();

    public static void handleException(Throwable throwable) {
        try {
            if (throwable instanceof CancellationException) {
                if (throwable instanceof TimeoutCancellationException) {
                    reportException(new ErrorState(throwable, false, false));
                }
                throw throwable;
            }
            ThreadLocal<String> state = threadLocalState;
            if (state.get() != null) {
                state.remove();
            }
            reportException(new ErrorState(throwable, false, false));
        } catch (Throwable undeclared) {
            // Everything thrown above, including deliberate rethrows, passes through rethrow, so
            // the original throwable escapes unwrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Passes the state to the reporter unless its throwable was the last one reported.
     */
    public static void reportException(ErrorState state) {
        Throwable error = state.error;
        Reference last = lastReported;
        // The comparison is by identity. Example: if the same exception object is reported twice
        // in a row, the reporter sees it once. A cleared weak reference yields null, so a non-null
        // error is then reported again.
        if (error == (last != null ? (Throwable) last.get() : null)) {
            return;
        }
        reporter.handle(state);
        // A weak reference keeps the remembered throwable from being held in memory by this field
        // alone.
        lastReported = new WeakReference<>(state.error);
    }

    public static void handleCoroutineException(Throwable throwable) {
        try {
            // A throwable already rethrown as fatal is skipped if it reaches this handler again,
            // so it is neither reported nor rethrown a second time.
            if (throwable != lastUncaught) {
                if (throwable instanceof CancellationException) {
                    if (throwable instanceof TimeoutCancellationException) {
                        reportException(new ErrorState(throwable, false, false));
                    }
                    throw throwable;
                }
                boolean fatal = recoveryStrategy.shouldThrow(throwable);
                ThreadLocal<String> state = threadLocalState;
                if (state.get() != null) {
                    state.remove();
                }
                ErrorState errorState = new ErrorState(throwable, fatal, fatal);
                if (fatal) {
                    // The throwable is recorded before it is reported and rethrown, so the
                    // identity check at the top sees it on any re-entry.
                    lastUncaught = throwable;
                    reportException(errorState);
                    throw throwable;
                }
                reportException(errorState);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // rethrow(...) so the compiler treats that path as ending there.
        throw (T) thrown;
    }
}

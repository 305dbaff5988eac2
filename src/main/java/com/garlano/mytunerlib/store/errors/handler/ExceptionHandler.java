/*
 * Uncaught-exception handler that asks the filter function about each throwable. If the filter
 * returns true, the throwable is swallowed. Otherwise it is rethrown unchanged from the handler.
 * Both mode values lead to the same outcome.
 */
package com.garlano.mytunerlib.store.errors.handler;

import kotlin.jvm.functions.Function1;

public final class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final int mode;
    public final Function1 filter;

    public ExceptionHandler(int mode, Function1 filter) {
        this.mode = mode;
        this.filter = filter;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        switch (this.mode) {
            case 0:
                // The filter must return a Boolean; a null result fails on unboxing, and any other
                // type fails the cast.
                if (((Boolean) this.filter.invoke(th)).booleanValue()) {
                    return;
                } else {
                    throw rethrow(th);
                }
            default:
                if (((Boolean) this.filter.invoke(th)).booleanValue()) {
                    return;
                }
                throw rethrow(th);
        }
    }

    // Rethrows the throwable unchanged without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to the type parameter is erased at runtime, so checked throwables pass through
        // without wrapping; the RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}

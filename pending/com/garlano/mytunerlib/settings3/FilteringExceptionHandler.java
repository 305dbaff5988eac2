/*
 * Routes an uncaught exception to action when predicate returns true for it, and otherwise to the
 * fallback handler; with a null fallback, a non-matching exception gets no further handling.
 */
package com.garlano.mytunerlib.settings3;

public final class FilteringExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final kotlin.jvm.functions.b predicate;

    public final kotlin.jvm.functions.b action;

    public final Thread.UncaughtExceptionHandler fallback;

    public FilteringExceptionHandler(final kotlin.jvm.functions.b predicate, final kotlin.jvm.functions.b action, final Thread.UncaughtExceptionHandler fallback) {
        this.predicate = predicate;
        this.action = action;
        this.fallback = fallback;
    }

    @Override
    public final void uncaughtException(final Thread t, final Throwable e) {
        // The predicate's result is cast to Boolean and unboxed, so it must return a non-null
        // Boolean.
        if ((Boolean) predicate.invoke(e)) {
            action.invoke(e);
        } else {
            if (fallback != null) {
                fallback.uncaughtException(t, e);
            }
        }
    }
}

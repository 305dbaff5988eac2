package com.garlano.mytunerlib.settings3;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

// Gives each new thread a handler that sends matching exceptions to the action
// and all others to the handler built by handlerFactory.
public final class UncaughtHandlerThreadFactory implements ThreadFactory {
    public final kotlin.jvm.functions.b handlerFactory;

    public final kotlin.jvm.functions.b predicate;

    public final kotlin.jvm.functions.b action;

    public UncaughtHandlerThreadFactory(final kotlin.jvm.functions.b handlerFactory, final kotlin.jvm.functions.b predicate, final kotlin.jvm.functions.b action) {
        this.handlerFactory = handlerFactory;
        this.predicate = predicate;
        this.action = action;
    }

    @Override
    public final Thread newThread(final Runnable r) {
        // Thread creation is left to the default factory, so threads are non-daemon, run at normal
        // priority and take its naming.
        final Thread thread = Executors.defaultThreadFactory().newThread(r);
        // handlerFactory is called once per thread and receives the new thread. If it returns
        // null, non-matching exceptions on that thread are dropped.
        final Thread.UncaughtExceptionHandler fallback = (Thread.UncaughtExceptionHandler) handlerFactory.invoke(thread);
        thread.setUncaughtExceptionHandler(new FilteringExceptionHandler(predicate, action, fallback));
        return thread;
    }
}

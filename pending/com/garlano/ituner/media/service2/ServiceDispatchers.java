/*
 * Exposes coroutine dispatchers as static fields set once at class load; uiDispatcher is the same
 * object as mainDispatcher.
 */
package com.garlano.ituner.media.service2;

import kotlinx.coroutines.w0;

public abstract class ServiceDispatchers {
    public static final w0 mainDispatcher;
    public static final kotlinx.coroutines.scheduling.c defaultDispatcher;
    public static final w0 uiDispatcher;

    static {
        kotlinx.coroutines.scheduling.d defaultScheduler = kotlinx.coroutines.P.a;
        mainDispatcher = kotlinx.coroutines.internal.n.a;
        defaultDispatcher = kotlinx.coroutines.P.b;
        uiDispatcher = mainDispatcher;
    }
}

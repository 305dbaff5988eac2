/*
 * Coroutine exception handler: it logs the full stack trace of an uncaught exception under the tag
 * "CoroutineScope" and then passes the exception to M2SDK's recordException.
 */
package com.pelmelix.m2sdk.coroutines;

import com.pelmelix.m2sdk.external.M2SDK;
import com.pelmelix.m2sdk.logger.M2SDKLogger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.ExceptionsKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * The caller supplies the context key; coroutines only find this element as their exception
     * handler when the key is CoroutineExceptionHandler.Key.
     */
    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable exception) {
        M2SDKLogger.Companion.getLogger().e("CoroutineScope", ExceptionsKt.stackTraceToString(exception));
        M2SDK.INSTANCE.recordException$m2sdk_release(exception);
    }
}

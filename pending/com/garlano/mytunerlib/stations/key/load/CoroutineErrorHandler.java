/*
 * Serves as a coroutine exception handler that forwards each uncaught exception to
 * TaskScheduler.errorCallback, reading that field at the moment of failure.
 */
package com.garlano.mytunerlib.stations.key.load;

import androidx.datastore.core.s;

import kotlin.coroutines.k;
import kotlin.coroutines.m;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends kotlin.coroutines.a_2 implements CoroutineExceptionHandler {
    @Override
    public final void handleException(m context, Throwable exception) {
        // Copied into a local so a concurrent write to the volatile field cannot null it between
        // the check and the call.
        s callback = TaskScheduler.errorCallback;
        if (callback != null) {
            callback.invoke(exception);
        } else {
            // Without a registered callback the exception is rethrown unchanged.
            throw sneakyThrow(exception);
        }
    }

    public CoroutineErrorHandler(k key) {
        super(key);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked exception leave without being wrapped or
        // declared.
        throw (T) thrown;
    }
}

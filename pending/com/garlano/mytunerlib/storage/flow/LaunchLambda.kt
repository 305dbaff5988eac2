/*
 * Launches initLambda and startLambda as two concurrent coroutines in the given scope.
 */
package com.garlano.mytunerlib.storage.flow

import com.garlano.mytunerlib.coroutines.ExceptionReporter
import com.google.firebase.crashlytics.internal.persistence.b
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun b.launchLambda(scope: CoroutineScope) {
    try {
        scope . launch { initLambda() }
        scope . launch { startLambda() }
    } catch (e: Throwable) {
        // Catches only failures from launching; exceptions thrown inside either coroutine are not
        // caught here.
        ExceptionReporter . handleException(e)
    }
}

package com.garlano.mytunerlib.injection

import com.garlano.mytunerlib.coroutines.ExceptionReporter
import com.garlano.mytunerlib.store.withTimeoutHandler

// Maps each emitted item to a list and, when it is not empty, fetches it with timeout reporting.
@Suppress("unused")
internal fun <T> RadioRepository.TimedRequest(
    transform: (T) -> List<*>,
    timeoutMillis: Long
): suspend (T) -> Unit = { item ->
    val list = transform(item)
    if (list.isNotEmpty()) {
        // withTimeoutHandler gets its own fixed value; the caller's timeoutMillis is forwarded
        // only to fetchItems.
        withTimeoutHandler(79164L, null, ExceptionReporter::storeTimeout) {
            fetchItems(list, timeoutMillis)
        }
    }
}

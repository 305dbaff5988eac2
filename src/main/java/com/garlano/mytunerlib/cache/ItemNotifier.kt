package com.garlano.mytunerlib.cache

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeout

internal class ItemNotifier(
    private val listScope: Deferred<(List<Any?>) -> Any?>,
    private val itemScope: Deferred<(ArrayList<Any?>) -> Unit>,
) {
    // Waits a bounded time for the handler to become available, then applies it to the items.
    suspend fun transformItems(items: List<Any?>): Any? {
        // Throws TimeoutCancellationException after about 90.1 s if the handler is not ready. The
        // items are then never transformed.
        val handler = withTimeout(90137L) { listScope.await() }
        return handler(items)
    }

    suspend fun notifyItems(items: ArrayList<Any?>) {
        // This wait is much shorter, about 11 s, before the timeout skips the notification.
        val handler = withTimeout(10961L) { itemScope.await() }
        handler(items)
    }
}

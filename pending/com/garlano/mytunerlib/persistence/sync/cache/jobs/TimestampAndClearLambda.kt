package com.garlano.mytunerlib.persistence.sync.cache.jobs

import com.garlano.mytunerlib.alarmsync.SecureStorage
import com.garlano.mytunerlib.playlist.CacheHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.E

class TimestampAndClearLambda(private val repository: SecureStorage?) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(p1: CoroutineScope) {
        // A failed flush must not stop the scope reset below, so any error is dropped.
        try {
            repository?.flushEvents(System.currentTimeMillis())
        } catch (ignored: Throwable) {
        }
        val scheduler = CacheHolder.scheduler()
        // Running pending tasks, cancelling the old scope and installing a new one all happen
        // under the scheduler's lock.
        synchronized(scheduler) {
            scheduler.processPendingTasks()
            // Cancel the current scope and replace it with a fresh one
            val scope = scheduler.scope
            E.j(scope, null)
            E.q(scope.b)
            scheduler.scope = scheduler.newScope()
        }
    }
}

package com.garlano.mytunerlib.persistence.sync.cache.jobs

import com.garlano.ituner.LazyInitTask
import com.garlano.mytunerlib.alarmsync.SecureStorage
import com.garlano.mytunerlib.playlist.CacheHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PollingLoopLambda(private val repository: HeartbeatUploader) : (suspend (CoroutineScope) -> Unit) {
    private val condition: () -> Boolean = LazyInitTask.debuggerConnected
    private val startDelay: Long = 33078L

    override suspend fun invoke(p1: CoroutineScope) {
        // Checks condition every 33078 ms until the scope is cancelled. The first true result
        // hands off to TimestampAndClearLambda once and ends the loop.
        while (p1.isActive) {
            if (condition()) {
                // storage is null when holder has no value, and TimestampAndClearLambda then skips
                // the flush.
                val storage = repository.holder.value?.let { com.facebook.appevents.ml.f.f0(it) as SecureStorage? }
                CacheHolder.jobScheduler().launch(block = TimestampAndClearLambda(storage))
                return
            }
            delay(startDelay)
        }
    }
}

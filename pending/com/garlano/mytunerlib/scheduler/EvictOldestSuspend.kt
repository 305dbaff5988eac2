/*
 * Schedules a statistics job using the awaited item with the smallest maxAgeMillis. An empty item
 * list throws.
 */
package com.garlano.mytunerlib.scheduler

internal class EvictOldestSuspend(private val deps: PlaybackController) {

    suspend fun run() {
        val oldestJob = deps.lazyTimer.value.scope.await().items
            .minByOrNull { it.maxAgeMillis }!!
        deps.statistics.scheduleJob(oldestJob.maxAgeMillis)
    }
}

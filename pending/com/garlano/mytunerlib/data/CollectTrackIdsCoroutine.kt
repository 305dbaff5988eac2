/*
 * Stores a batch of scan events through the track source, adds the count it reports to a shared
 * total, and records every event's track id in a shared set.
 */
package com.garlano.mytunerlib.data

import com.garlano.mytunerlib.core.database.records.timing.events.ScanEvent
import com.garlano.mytunerlib.settings3.TrackSource
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

class CollectTrackIdsCoroutine(
    private val source: TrackSource,
    private val total: AtomicInteger,
    private val collected: CopyOnWriteArraySet<Any?>,
) {
    suspend fun run(events: List<ScanEvent>) {
        val pushed = source.store(events)
        total.addAndGet(pushed)
        // The set keeps one copy of each id, even when batches repeat one.
        collected.addAll(events.map { it.trackId })
    }
}

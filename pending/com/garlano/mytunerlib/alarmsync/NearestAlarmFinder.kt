/*
 * Fetches one list of media items with the fetcher's timing settings and returns the item whose
 * time stamp lies closest to referenceTime.
 */
package com.garlano.mytunerlib.alarmsync

import com.garlano.mytunerlib.fetch.config.LocationRequestConfig
import com.garlano.mytunerlib.data.MediaItemRecord
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlin.math.abs

class NearestAlarmFinder(
    private val source: AlarmFetcher,
    private val referenceTime: Long
) {
    /**
     * Returns null when the fetch fails, emits nothing or yields an empty list; on a tie the first
     * closest item wins.
     */
    suspend fun find(): MediaItemRecord? {
        // catch swallows any error from the flow, and firstOrNull takes only the first emitted
        // list.
        val alarms = source.source.fetchItems(
            LocationRequestConfig(
                source.timing.delayMs,
                0f,
                source.timing.count,
                source.timing.delayMs,
                0L,
                source.timing.attempts,
                null,
            )
        ).catch { }.firstOrNull()

        // The item whose time stamp is closest to the reference time
        return alarms?.minByOrNull { item -> abs(item.timeStamp - referenceTime) }
    }
}

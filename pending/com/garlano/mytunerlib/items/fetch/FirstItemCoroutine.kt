/*
 * Builds a request config from the index and timestamp, passes it to the injected source and
 * expects back a flow of record lists.
 */
package com.garlano.mytunerlib.items.fetch

import com.garlano.mytunerlib.data.MediaItemRecord
import com.garlano.mytunerlib.fetch.config.LocationRequestConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class FirstItemCoroutine(
    private val source: Function1<Any?, Any?>,
    private val index: Int,
    private val timestamp: Long,
) {

    suspend fun run(): MediaItemRecord? {
        val config = LocationRequestConfig(0L, 0.0F, index, 0L, 0L, 1, timestamp)
        val flow = source(config) as Flow<List<MediaItemRecord>>

        // This is null when the flow ends without emitting or when its first list is empty.
        return flow.firstOrNull()?.firstOrNull()
    }
}

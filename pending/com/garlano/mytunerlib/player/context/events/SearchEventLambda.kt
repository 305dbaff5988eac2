/*
 * Creates a play_from_search record stamped with the current time and the given priority. It does
 * so only while the network monitor reports an active connection, and otherwise returns null.
 */
package com.garlano.mytunerlib.player.context.events

import com.garlano.mytunerlib.media.records.offline.OfflineRecord
import com.garlano.mytunerlib.device.PriorityBase

class SearchEventLambda(val chartState: ChartState, val priority: PriorityBase) :
    suspend () -> OfflineRecord? {
    override suspend fun invoke(): OfflineRecord? {
        val categories = priority
        val networkMonitor = chartState.networkMonitor
        // The flag is constant, so the active connection always decides
        val booleanValue = true
        val isSupported = if (booleanValue) {
            val info = networkMonitor.activeConnection()
            // A missing connection counts as inactive, so null info yields no record.
            info != null && info.isActive
        } else {
            networkMonitor.isNetworkActive(0)
        }
        return if (isSupported) OfflineRecord(
            "play_from_search",
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            categories
        ) else null
    }
}

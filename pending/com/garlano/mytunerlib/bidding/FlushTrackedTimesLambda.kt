/*
 * Adds the time elapsed since the usage start to one timer per listed record or event type, so
 * each tracked type receives the same interval.
 */
package com.garlano.mytunerlib.bidding

import com.garlano.mytunerlib.data.MediaItemRecord
import com.garlano.mytunerlib.device.PushTokenEvent
import com.garlano.mytunerlib.model.event.CustomEventEntity
import com.garlano.mytunerlib.playback.ItemFactory
import com.garlano.mytunerlib.playback.item.LocalStreamItem
import com.garlano.mytunerlib.media.records.EpisodeRecord
import com.garlano.mytunerlib.media.records.StationRecord
import com.garlano.mytunerlib.media.records.offline.OfflineRecord
import com.garlano.mytunerlib.timing.core.tracking.events.scan.ScanEvent

internal class FlushTrackedTimesLambda(
    private val controller: BidLoader,
) {
    suspend fun run() {
        // Computed once before the loop, so all nine timers get an identical delta; for example,
        // since 1000 and now 6000 add 5000 to each.
        val delta = System.currentTimeMillis() - controller.settings.usage.since
        listOf(
            MediaItemRecord.TYPE,
            ScanEvent.TYPE,
            StationRecord.DESCRIPTOR,
            ItemFactory.FACTORY,
            LocalStreamItem.FACTORY,
            EpisodeRecord.DESCRIPTOR,
            OfflineRecord.DESCRIPTOR,
            PushTokenEvent.TYPE,
            CustomEventEntity.DESCRIPTOR,
        ).forEach {
            // timerFor picks the timer keyed by the type descriptor.
            controller.dispatcher.branch.timerFor(it).add(delta)
        }
    }
}

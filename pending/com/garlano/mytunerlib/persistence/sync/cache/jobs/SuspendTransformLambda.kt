package com.garlano.mytunerlib.persistence.sync.cache.jobs

import com.garlano.mytunerlib.data.PlaybackEvent
import com.garlano.mytunerlib.homescreen.HomeScreenBaseDao
import com.garlano.mytunerlib.repository.PlaybackKey
import com.garlano.mytunerlib.sync.actions.LocationController
import com.garlano.mytunerlib.stations.key.StationKey
import com.garlano.mytunerlib.player2.PlayerDependencies
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspending two-argument function whose behaviour is chosen by [kind] and which works on [owner].
 */
class SuspendTransformLambda(
    private val kind: Int,
    private val owner: Any,
) : (suspend (Any?, Any?) -> Any?) {
    /**
     * Each kind fixes its argument types, and a mismatch throws ClassCastException. Any kind other
     * than 0, 1 or 2 is treated as the array case.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> transformPlayback(p1 as PlaybackEvent, p2 as PlayerDependencies)
        1 -> transformLocation(p1 as PlaybackKey, p2 as HomeScreenBaseDao)
        2 -> transformFlow(p1 as FlowCollector<Any?>, p2)
        else -> transformArray(p1 as FlowCollector<Any?>, p2 as Array<*>)
    }

    /**
     * For kind 0, owner must be a HeartbeatUploader and also acts as the repository the fetch
     * reads from.
     */
    private suspend fun transformPlayback(item: PlaybackEvent, state: PlayerDependencies): Any? =
        (owner as HeartbeatUploader).execute(state, FetchItemLambda(repository = owner, item = item))

    private suspend fun transformLocation(lookup: PlaybackKey, state: HomeScreenBaseDao): Any? =
        (owner as LocationController).settings.tracker.value.trackLocal(StationKey(lookup, state))

    private suspend fun transformFlow(it: FlowCollector<Any?>, value: Any?) {
        // For kind 2, owner must be a one-argument suspend function, and its result is emitted
        // unchanged.
        it.emit((owner as suspend (Any?) -> Any?)(value))
    }

    private suspend fun transformArray(it: FlowCollector<Any?>, args: Array<*>) {
        // args needs at least two elements, and any beyond the first two are ignored.
        it.emit((owner as suspend (Any?, Any?) -> Any?)(args[0], args[1]))
    }
}

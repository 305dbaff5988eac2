package com.garlano.mytunerlib.billing

import kotlinx.coroutines.channels.ProducerScope

/**
 * Forwards listener values into the channel; kind 0 carries state snapshots,
 * 1 locations, any other kind lists.
 */
internal class ChannelCallback(
    private val kind: Int,
    private val channel: ProducerScope<Any?>
) : (Any?) -> Unit {
    /**
     * trySend never suspends, so the listener is not blocked. A full or closed channel fails the
     * send without throwing.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> channel.trySend(p1)
            1 -> channel.trySend(p1)
            else -> channel.trySend(p1)
        }
    }
}

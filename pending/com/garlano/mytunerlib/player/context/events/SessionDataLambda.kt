/*
 * Asks the podcast state's session source for session data at the given priority and returns that
 * result.
 */
package com.garlano.mytunerlib.player.context.events

import com.garlano.mytunerlib.device.PriorityBase

class SessionDataLambda(val podcastState: PodcastState, val priority: PriorityBase) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val categories = priority
        return podcastState.sessionSource.fetchSessionData(categories)
    }
}

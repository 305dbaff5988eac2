/*
 * Hands the podcast state's inProgress flag and a SessionDataLambda carrying UnsetPriority to f.m
 * and returns its result. It returns null at once when that flag is already set.
 */
package com.garlano.mytunerlib.player.context.events

import androidx.work.impl.model.f
import com.garlano.mytunerlib.device.UnsetPriority

class PlaybackEventsFetch(val podcastState: PodcastState) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val categories = UnsetPriority
        val inProgress = podcastState.inProgress
        // Skipped while a previous fetch is still running
        return if (inProgress.get()) null else f.m(
            inProgress,
            SessionDataLambda(
                podcastState,
                categories
            )
        )
    }
}

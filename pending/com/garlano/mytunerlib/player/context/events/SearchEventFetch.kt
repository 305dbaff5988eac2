/*
 * Hands the chart state's inProgress flag and a SearchEventLambda carrying UnsetPriority to f.m
 * and returns its result. It returns null at once when that flag is already set.
 */
package com.garlano.mytunerlib.player.context.events

import androidx.work.impl.model.f
import com.garlano.mytunerlib.device.UnsetPriority

class SearchEventFetch(val chartState: ChartState) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val categories = UnsetPriority
        val inProgress = chartState.inProgress
        // Skipped while a previous fetch is still running
        return if (inProgress.get()) null else f.m(
            inProgress,
            SearchEventLambda(
                chartState,
                categories
            )
        )
    }
}

/*
 * Acts as a no-argument function whose caseIndex picks the work: 0 builds a BidLoader from the
 * controller's dependencies, and any other value cancels a statistics job.
 */
package com.garlano.mytunerlib.scheduler

import com.garlano.mytunerlib.bidding.BidLoader
import com.facebook.appevents.ml.f

internal class DependencyProvider(
    val deps: PlaybackController,
    val caseIndex: Int,
) : Function0<Any> {

    override operator fun invoke(): Any = when (caseIndex) {
        0 -> BidLoader(
            deps.preferences,
            deps.sessionFactory,
            deps.config,
            deps.repository,
            deps.cache,
            deps.stateHolder,
            deps.networkMonitor,
        )

        else -> {
            // runCatching keeps a cancelJob failure inside invoke, and the Result goes to f.e0
            // either way.
            val result = runCatching { deps.statistics.cancelJob() }
            f.e0(result)
            Unit
        }
    }
}

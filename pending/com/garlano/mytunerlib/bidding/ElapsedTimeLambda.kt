/*
 * Reports two elapsed durations: the timer's age goes to the session tracker, and the session's
 * age goes to the dispatcher.
 */
package com.garlano.mytunerlib.bidding

internal class ElapsedTimeLambda(
    private val controller: BidLoader,
) {
    suspend fun run() {
        // For example, startMs 1000 and now 4000 give 3000 ms.
        val elapsed = System.currentTimeMillis() - controller.settings.timer.startMs
        controller.dispatcher.branch.session().tracker.record(elapsed)
        controller.dispatcher.dispatch(
            System.currentTimeMillis() - controller.settings.session.startedAt,
        )
    }
}

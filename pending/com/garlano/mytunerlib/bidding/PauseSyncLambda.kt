/*
 * Triggers a fetch on the controller's callback when run.
 */
package com.garlano.mytunerlib.bidding

internal class PauseSyncLambda(private val controller: BidLoader) {
    suspend fun run() { controller.callback.fetch() }
}

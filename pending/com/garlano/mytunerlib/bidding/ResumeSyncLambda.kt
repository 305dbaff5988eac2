/*
 * Triggers a refresh on the controller's callback when run.
 */
package com.garlano.mytunerlib.bidding

internal class ResumeSyncLambda(private val controller: BidLoader) {
    suspend fun run() { controller.callback.refresh() }
}

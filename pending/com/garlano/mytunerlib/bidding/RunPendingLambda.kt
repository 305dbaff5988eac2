/*
 * Delegates to fetchBids on the controller and returns its result.
 */
package com.garlano.mytunerlib.bidding

internal class RunPendingLambda(private val controller: BidLoader) {
    suspend fun run() = controller.fetchBids()
}

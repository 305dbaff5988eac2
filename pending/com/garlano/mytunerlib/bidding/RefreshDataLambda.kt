/*
 * Asks the controller to request bids, passing false as the flag.
 */
package com.garlano.mytunerlib.bidding

internal class RefreshDataLambda(private val controller: BidLoader) {
    suspend fun run() { controller.requestBids(false) }
}

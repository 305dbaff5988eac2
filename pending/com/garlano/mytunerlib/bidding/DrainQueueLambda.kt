/*
 * Reads every entry from the controller's entry cache once.
 */
package com.garlano.mytunerlib.bidding

internal class DrainQueueLambda(private val controller: BidLoader) {
    suspend fun run() { controller.entryCache.getAllOnce() }
}

/*
 * Runs the bid cache check with false inside withContext on y0.c.
 */
package com.garlano.mytunerlib.bidding

import kotlinx.coroutines.withContext
import kotlinx.coroutines.y0

internal class LaunchReportLambda(private val controller: BidLoader) {
    suspend fun run() {
        withContext(y0.c) { controller.bidCache.check(false) }
    }
}

/*
 * Suspending entry point that runs the flag check with true.
 */
package com.garlano.mytunerlib.bidding

import com.garlano.mytunerlib.security.callback.FlagProvider

internal class ApplyCacheLambda(private val syncState: FlagProvider) {
    suspend fun run() { syncState.check(true) }
}

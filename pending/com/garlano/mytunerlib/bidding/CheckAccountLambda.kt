/*
 * Forces a non-cached fetch through the session's cache repository, if one exists.
 */
package com.garlano.mytunerlib.bidding

internal class CheckAccountLambda(
    private val controller: BidLoader,
) {
    suspend fun run() {
        val repo = controller.sessionStore.cacheRepository ?: return
        repo.getCachedOrFetch(useCache = false)
    }
}

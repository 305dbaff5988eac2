/*
 * Loads playlists, then, when the cache repository exists and is ready, dispatches the provider's
 * configuration with the current time and the parsed provider id list.
 */
package com.garlano.mytunerlib.bidding

import com.garlano.mytunerlib.CellInfoMapper
import kotlinx.coroutines.withContext
import kotlinx.coroutines.y0

internal class LaunchSyncLambda(
    private val controller: BidLoader,
) {
    suspend fun run() {
        withContext(y0.c) {
            // Runs before the readiness check, so playlists load even when the repository is not
            // ready and no dispatch follows.
            controller.sessionStore.cacheRepository?.loadPlaylists()
            val repo = controller.sessionStore.cacheRepository ?: return@withContext
            // A repository that is not ready ends the block without dispatching.
            if (!repo.isReady()) return@withContext
            // Comma-separated ids, trimmed, blank entries dropped
            val providers = controller.provider.config()
                .providerIds.split(",").map { it.trim() }.filter { it.isNotBlank() }
            // For providerIds " a, ,b" the location list is [a, b].
            controller.provider.dispatch(
                items = System.currentTimeMillis(),
                timestamp = controller.provider.config().lastUpdate,
                retryCount = controller.provider.config().retryCount,
                limit = controller.provider.config().maxAge,
                key = controller.provider.config().limit,
                category = controller.provider.config().bidderKey,
                location = providers,
                updateDate = CellInfoMapper,
            )
        }
    }
}

/*
 * Runs the shared syncSource routine on the repository's offline state.
 */
package com.garlano.mytunerlib.injection

@Suppress("unused")
internal suspend fun RadioRepository.OfflineStateSync() {
    syncSource(offlineState)
}

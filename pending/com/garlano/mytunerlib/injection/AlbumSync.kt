/*
 * Runs the shared syncSource routine on the repository's album list state.
 */
package com.garlano.mytunerlib.injection

@Suppress("unused")
internal suspend fun RadioRepository.AlbumSync() {
    syncSource(albumListState)
}

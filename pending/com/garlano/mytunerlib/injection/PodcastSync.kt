/*
 * Runs the shared syncSource routine on the repository's podcast state.
 */
package com.garlano.mytunerlib.injection

@Suppress("unused")
internal suspend fun RadioRepository.PodcastSync() {
    syncSource(podcastState)
}

/*
 * Runs the shared syncSource routine on the repository's equalizer state.
 */
package com.garlano.mytunerlib.injection

@Suppress("unused")
internal suspend fun RadioRepository.EqualizerSync() {
    syncSource(equalizerState)
}

/*
 * Runs the shared syncSource routine on the repository's chart state.
 */
package com.garlano.mytunerlib.injection

@Suppress("unused")
internal suspend fun RadioRepository.ChartSync() {
    syncSource(chartState)
}

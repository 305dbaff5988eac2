/*
 * Sends click tracking for a station picked at a list position. Any Throwable it raises is
 * reported to Crashlytics and goes no further.
 */
package com.tordato.countryradios.screens.search

import com.garlano.mytuner.dataprovider.db.objects.Station2
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class RecordSelection(
    private val viewModel: SearchViewModel,
    private val position: Int,
    private val item: Station2
) {
    suspend fun record() {
        try {
            viewModel.sendClickTracking(position, item)
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}

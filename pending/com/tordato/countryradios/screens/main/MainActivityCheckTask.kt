/*
 * Returns early unless resumed, runs ShowRaterIfEligible on the IO dispatcher, and when it reports
 * not eligible calls requestLocationIfNeeded(4) back on the caller's dispatcher.
 */
package com.tordato.countryradios.screens.main

import androidx.lifecycle.Lifecycle
import com.tordato.countryradios.common.ShowRaterIfEligible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the rater check while the activity is resumed.
 */
suspend fun MainActivity.checkMainActivity() {
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
    val eligible = withContext(Dispatchers.IO, ShowRaterIfEligible(this, null))
    if (!eligible) requestLocationIfNeeded(4)
}

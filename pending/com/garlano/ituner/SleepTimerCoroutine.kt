/*
 * Waits delaySeconds seconds, calls E.n on the scope, runs a block through
 * FragmentUtils.runAndReportCrash, and finally cancels and clears the monitor's autoCloseJob.
 */
package com.garlano.ituner

import android.app.Activity
import com.tordato.countryradios.fragments.FragmentUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.sleepTimerCoroutine(delaySeconds: Int, timerHolder : AutoCloseInterstitialMonitor, activity: Activity) {
    // Int times Long is computed as Long, so 30 gives 30000 ms; cancellation during the delay
    // throws CancellationException, and none of the later steps run.
    delay(delaySeconds * 1000L)
    kotlinx.coroutines.E.n(this)
    FragmentUtils.runAndReportCrash(androidx.datastore.preferences.b(5, activity, timerHolder))

    timerHolder.autoCloseJob?.cancel()
    timerHolder.autoCloseJob = null
}

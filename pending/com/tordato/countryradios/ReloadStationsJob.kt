/*
 * Runs an InMobiConsentAction for the application with the given enabled flag, reporting any
 * crash.
 */
package com.tordato.countryradios

import com.garlano.ituner.InMobiConsentAction
import com.tordato.countryradios.fragments.runAndReportCrash

class ReloadStationsJob(private val application: CountryRadiosApplication, private val enabled: Boolean) {
    fun run() {
        runAndReportCrash(InMobiConsentAction(application, enabled))
    }
}

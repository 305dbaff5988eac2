/*
 * Runs one action under crash reporting, built from both constructor arguments, which
 * ConsentInitJob fills with the same application.
 */
package com.tordato.countryradios

import androidx.datastore.preferences.b
import com.tordato.countryradios.fragments.runAndReportCrash

class PostConsentSetupJob(
    private val application: CountryRadiosApplication,
    private val secondApplication: CountryRadiosApplication
) {
    fun run() {
        runAndReportCrash(b(19, application, secondApplication))
    }
}

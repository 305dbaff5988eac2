/*
 * Reads a nullable boolean from workManagerModel and passes it back to z when it is set; a null
 * result changes nothing.
 */
package com.tordato.countryradios

class SyncPreferenceJob(private val application: CountryRadiosApplication) {
    fun run() {
        application.workManagerModel.apply {
            when (x()) {
                null -> {
                }

                false -> {
                    z(false)
                }

                true -> {
                    z(true)
                }
            }
        }
    }
}

/*
 * Runs ApplicationInitializer flag 2 on a coroutine, which recomputes the combined vendor and
 * purpose consent and pushes it to SdkInitializedProvider.
 */
package com.tordato.countryradios

import com.tordato.countryradios.fragments.FragmentUtils
import kotlinx.coroutines.CoroutineScope

class VendorConsentSyncJob(private val app: CountryRadiosApplication) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FragmentUtils.runAndReportCrash(ApplicationInitializer(app, 2))
    }
}

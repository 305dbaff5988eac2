/*
 * Toggles one station's favorite state through the view model's lazily built user-content use
 * case, and logs an analytics event only when toggleFavorite returns true.
 */
package com.tordato.countryradios.screens.home.nearme

import com.tordato.countryradios.CountryRadiosApplication
import com.garlano.mytuner.dataprovider.db.objects.Radio

class NearMeUserContentUpdater(
    private val viewModel: NearMeViewModel,
    private val station: Radio
) {
    fun update() {
        if (viewModel.userContentUseCaseLazy.value.toggleFavorite(station)) {
            CountryRadiosApplication.instance.facebookAnalytics.logEvent()
        }
    }
}

/*
 * Toggles the favorite state of one recent station through the view model's user-content use case,
 * and logs an analytics event only when that toggle returns true.
 */
package com.tordato.countryradios.screens.home.recents

import com.garlano.mytuner.dataprovider.db.objects.Station2
import com.tordato.countryradios.CountryRadiosApplication

class RecentsUserContentUpdater(
    private val viewModel: RecentsViewModel,
    private val recent: Station2
) {
    fun update() {
        if (viewModel.userContentUseCaseLazy.value.toggleFavoriteStation(recent)) {
            CountryRadiosApplication.instance.facebookAnalytics.logEvent()
        }
    }
}

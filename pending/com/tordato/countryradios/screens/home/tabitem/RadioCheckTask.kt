/*
 * Passes a station to useCase.update and reports a user-content change only when that returns
 * true.
 */
package com.tordato.countryradios.screens.home.tabitem

import com.garlano.mytuner.dataprovider.db.objects.Station2
import com.tordato.countryradios.CountryRadiosApplication

fun HomeTabViewModel.checkRadio(radio: Station2) {
    if (useCase.update(radio)) {
        CountryRadiosApplication.instance!!.facebookAnalytics.onUserContentChanged()
    }
}

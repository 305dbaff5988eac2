/*
 * Loads the premium product's price into the view model's result: Loading first, then Success
 * after a pause. It posts Failed when the query returns null or throws, and also reports
 * throwables to Crashlytics.
 */
package com.tordato.countryradios.screens.buypremium

import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay

internal suspend fun fetchPriceData(viewModel: BuyPremiumViewModel) {
    viewModel.mutableResult.j(LoadingState)

    try {
        val priceData = viewModel.billing.queryProduct("pro_upgrade")

        priceData?.let {
            // The one-second pause happens only on the success path, before Success is posted.
            delay(1000)
            viewModel.mutableResult.j(Success(priceData))
        } ?: viewModel.mutableResult.j(Failed(RuntimeException("getPriceData() returned null")))

    } catch (ex: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(ex)
        viewModel.mutableResult.j(Failed(ex))
    }
}

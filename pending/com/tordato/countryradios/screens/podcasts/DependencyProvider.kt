/*
 * Static access points that hand out the application-wide analytics logger, billing manager and
 * games holder from the application instance, plus a view-model factory. The podcasts fragment
 * wraps these in lazy properties.
 */
package com.tordato.countryradios.screens.podcasts

import androidx.lifecycle.ViewModelProvider
import com.garlano.coreprovider.billing.BillingManager
import com.garlano.gamesapi.GamesApiHolder
import com.garlano.ituner.MyTunerApplication
import com.garlano.ituner.analytics2.EventLogger

object DependencyProvider {
    fun analyticsFirst(): EventLogger {
        return MyTunerApplication.getInstance().analytics
    }

    fun billingFirst(): BillingManager {
        return MyTunerApplication.getInstance().billing
    }

    fun fallbackFactory(): ViewModelProvider.Factory {
        return androidx.loader.app.b()
    }

    fun gamesProvider(): GamesApiHolder {
        return MyTunerApplication.getInstance().gamesApi
    }
}

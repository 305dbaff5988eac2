/*
 * Holds lambdas that supply search-screen dependencies on demand. Each one reads from the
 * SpeedTestListener singleton when it is invoked, not when the object initializes.
 */
package com.tordato.countryradios.screens.search

import com.garlano.coreprovider.billing.MyBillingClient
import com.garlano.gamesapi.MyGamesApi
import com.garlano.ituner.analytics2.Analytics
import com.garlano.ituner.repositories.LibrarySortRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.player.playlist.parser.SpeedTestListener

object SearchDependencyFactory {

    /**
     * Each invocation builds a new SearchViewModelFactory with a fresh UserContentUseCase and
     * LibrarySortRepository. It takes analytics and the games API from the singleton at that
     * moment.
     */
    val viewModelFactoryProvider: () -> SearchViewModelFactory = {
        SearchViewModelFactory(
            com.google.firebase.platforminfo.c(LocationUseCase, 12),
            UserContentUseCase(
                LibrarySortRepository(),
                SpeedTestListener.getInstance().analytics
            ),
            SpeedTestListener.getInstance().gamesApi
        )
    }

    val analyticsProvider: () -> Analytics = {
        SpeedTestListener.getInstance().analytics
    }

    val billingProvider: () -> MyBillingClient = {
        SpeedTestListener.getInstance().billingClient
    }

    val gamesProvider: () -> MyGamesApi = {
        SpeedTestListener.getInstance().gamesApi
    }
}

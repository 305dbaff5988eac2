/*
 * Suspending function object that, when run in a coroutine, returns the closest radios from the
 * view model's nearby repository.
 */
package com.tordato.countryradios.screens.home.nearme

import com.garlano.ituner.repositories.NearbyRadiosRepository

import kotlinx.coroutines.CoroutineScope

class FetchNearbyContinuation(private val viewModel: NearMeViewModel) : suspend (CoroutineScope) -> Any? {
    public override suspend fun invoke(scope: CoroutineScope): Any? {
        return (viewModel.nearbyRepositoryLazy.value as NearbyRadiosRepository).closestRadios
    }
}

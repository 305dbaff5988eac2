/*
 * Each invoke() builds a new LocalsFactory around LocationUseCase.instance; the shared instance
 * serves as a viewModels factory producer.
 */
package com.tordato.countryradios.screens.locals

import androidx.lifecycle.ViewModelProvider
import com.garlano.ituner.usecases.location.LocationUseCase

class LocalsViewModelFactory : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        LocalsFactory(com.google.firebase.platforminfo.c(LocationUseCase.instance, 12), 0)

    companion object {
        val instance = LocalsViewModelFactory()
    }
}

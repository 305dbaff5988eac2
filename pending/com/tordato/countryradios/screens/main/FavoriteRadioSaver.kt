/*
 * Marks the deeplinked radio as a favorite through a new UserContentUseCase. When the
 * RadioDeeplinkInfo holds no radio, the call is skipped.
 */
package com.tordato.countryradios.screens.main

import com.garlano.ituner.MyApplication
import com.garlano.ituner.usecases.usercontent.UserContentUseCase

class FavoriteRadioSaver(
    val viewModel: MainViewModel,
    val state: RadioDeeplinkInfo
) {
    suspend fun run() {
        val sortRepository = viewModel.sortRepository
        val analytics = MyApplication.getInstance().analytics
        val favoriteUseCase = UserContentUseCase(sortRepository, analytics)
        val radio = state.radio
        if (radio != null) {
            favoriteUseCase.setFavorite(radio, true)
        }
    }
}

/*
 * Marks the deeplinked podcast as a favorite through a UserContentUseCase built from the view
 * model's sort repository and app analytics. Nothing happens if the deeplink info has no podcast.
 */
package com.tordato.countryradios.screens.main

import com.garlano.ituner.MyApplication
import com.garlano.ituner.usecases.usercontent.UserContentUseCase

class FavoritePodcastSaver(
    val viewModel: MainViewModel,
    val state: PodcastDeeplinkInfo
) {
    suspend fun run() {
        val sortRepository = viewModel.sortRepository
        val analytics = MyApplication.getInstance().analytics
        val favoriteUseCase = UserContentUseCase(sortRepository, analytics)
        val podcast = state.podcast
        if (podcast != null) {
            favoriteUseCase.setFavorite(podcast, true)
        }
    }
}

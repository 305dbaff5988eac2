/*
 * A no-argument function for detail-fragment hooks, with its action picked by variant: 0 builds a
 * user-content use case, 1 releases and drops the adapter, 2 clears the favorite item, and any
 * other value builds the view-model factory.
 */
package com.tordato.countryradios.screens.podcasts

import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.tordato.countryradios.screens.buypremium.PodcastDetailViewModelFactory

class PodcastDetailCallback(
    private val fragment: PodcastDetailFragment,
    private val variant: Int
) : () -> Any {
    override fun invoke(): Any {
        val f = fragment
        return when (variant) {
            0 -> {
                UserContentUseCase(UserContentRepository(), f.analyticsLazy.value)
            }
            1 -> {
                f.adapter?.release()
                f.adapter = null
                Unit
            }
            2 -> {
                f.favoriteItem = null
                Unit
            }
            else -> {
                // Variants outside 0 to 2 need the podcast already set, else they throw instead of
                // building a factory.
                val argPodcast = f.podcast ?: throw IllegalArgumentException("Required value was null.")
                PodcastDetailViewModelFactory(argPodcast, 1)
            }
        }
    }
}

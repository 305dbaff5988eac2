/*
 * A no-argument function for list-fragment hooks, with its action chosen by variant: 0 builds a
 * user-content use case from the fragment's analytics logger, 1 releases and nulls the adapter,
 * and any other value clears hasLoaded so observeData can subscribe again.
 */
package com.tordato.countryradios.screens.podcasts

import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.usecases.usercontent.UserContentUseCase

class PodcastsFragmentCallback(
    private val fragment: PodcastsFragment,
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
            else -> {
                f.hasLoaded = false
                Unit
            }
        }
    }
}

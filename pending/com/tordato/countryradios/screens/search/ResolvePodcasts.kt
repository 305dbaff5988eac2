/*
 * Turns the podcast episodes of a search response into Podcast objects one for one and in the same
 * order. It copies id, name, artist and artwork and passes null in the third position.
 */
package com.tordato.countryradios.screens.search

import com.garlano.mytuner.dataprovider.db.objects.Podcast

internal class ResolvePodcasts(
    private val viewModel: SearchViewModel,
    private val results: List<com.garlano.mytuner.dataprovider.api.PodcastEpisode>
) {
    fun resolve(): List<com.garlano.mytuner.dataprovider.db.objects.Podcast> {
        return results.map {
            Podcast(
                it.podcastId,
                it.name,
                null,
                it.artistName,
                it.artworkUrl
            )
        }
    }
}

/*
 * Resolves a podcast for a deeplink by trying the local repository first and fetching it only on a
 * miss. It then checks the podcast's favorite state in the sort repository's DAO session. The
 * result is always published to podcastLiveData, with a null podcast and isFavorite false when
 * both lookups fail.
 */
package com.tordato.countryradios.screens.main

import com.garlano.ituner.repositories.PodcastRepository
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityHelper

class PodcastStateLoader(
    val podcastId: Long,
    val viewModel: MainViewModel
) {
    suspend fun run() {
        var podcast = PodcastRepository.getPodcast(podcastId)
        if (podcast == null) {
            podcast = PodcastRepository.fetchPodcast(podcastId)
        }
        var isFavorite = false
        if (podcast != null) {
            val daoSession = viewModel.sortRepository.getDaoSession()
            isFavorite = UserSelectedEntityHelper.isSelected(daoSession, podcast)
        }
        viewModel.podcastLiveData.j(
            PodcastDeeplinkInfo(
                podcastId = podcastId,
                isFavorite = isFavorite,
                podcast = podcast
            )
        )
    }
}

/*
 * Carries a podcast deeplink's id, its favorite flag and an optional podcast.
 */
package com.tordato.countryradios.screens.main

import com.garlano.mytuner.dataprovider.db.objects.Podcast

internal data class PodcastDeeplinkInfo(
    val id: Long,
    val isFavorite: Boolean,
    val podcast: Podcast?
)

/*
 * Wraps one podcast episode so it can serve as a home tab item.
 */
package com.garlano.ituner.repositories.hometabs

import com.garlano.mytuner.dataprovider.api.PodcastEpisode

data class PodcastData(val podcast: PodcastEpisode) : HomeTabItem

package com.garlano.mytuner.dataprovider.api

/**
 * A podcast hit of the search API, as PodcastRepository.searchPodcasts reads it.
 */
class PodcastSearchResult(
        val id: Long,
        @JvmField val name: String?,
        @JvmField val artistName: String?,
        @JvmField val artworkUrl: String?)

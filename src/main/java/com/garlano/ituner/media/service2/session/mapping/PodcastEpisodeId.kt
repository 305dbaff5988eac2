package com.garlano.ituner.media.service2.session.mapping

/**
 * Identifies a podcast episode as a session key, matching only the exact toKey string, such as
 * PodcastEpisode:5/Podcast:9.
 */
data class PodcastEpisodeId(val episodeId: Long, val podcastId: Long) : SessionKey {
    override fun matches(value: String): Boolean {
        return value == toKey()
    }

    override fun toKey(): String {
        return "PodcastEpisode:$episodeId/Podcast:$podcastId"
    }
}

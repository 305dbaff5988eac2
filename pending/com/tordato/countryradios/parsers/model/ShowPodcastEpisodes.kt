/*
 * Podcast-episodes app-link action, where the ID-only constructor leaves the website slug null.
 */
package com.tordato.countryradios.parsers.model

data class ShowPodcastEpisodes(val eitherPodcastID: Long?, val eitherWebsiteSlug: String?, val addFavorite: Boolean): AppLinkAction {

    constructor(podcastID: Long, addFavorite: Boolean) : this(podcastID, null, addFavorite)
}

/*
 * Holds a podcast's description and its possibly null episode list for the detail screen.
 */
package com.tordato.countryradios.screens.podcasts

data class PodcastDetailData(
    val description: String,
    val episodes: List<*>?
)

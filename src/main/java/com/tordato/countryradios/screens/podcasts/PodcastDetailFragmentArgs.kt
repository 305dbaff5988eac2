/*
 * Carries the podcast that a detail screen is opened for.
 */
package com.tordato.countryradios.screens.podcasts

import com.garlano.mytuner.dataprovider.db.objects.Podcast

data class PodcastDetailFragmentArgs(val argPodcast: Podcast)

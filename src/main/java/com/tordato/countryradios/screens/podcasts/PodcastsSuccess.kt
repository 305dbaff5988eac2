/*
 * Successful podcast load result; toString prints as Success(data=...) instead of the default
 * data-class form.
 */
package com.tordato.countryradios.screens.podcasts

import com.garlano.mytuner.dataprovider.db.objects.Podcast

data class PodcastsSuccess(val items: List<Podcast>) : PodcastsResult {
    override fun toString(): String = "Success(data=$items)"
}

/*
 * Acts as a callback function that the main activity invokes with an event, and the branch fixed
 * at construction picks the behaviour. For branch 0, a search click logs first-session analytics
 * and opens search, and a podcast click opens its detail screen with the podcast in the arguments.
 * A station click hands its media ID and statistics source to the object held in bannerManager.d,
 * and unknown events are ignored.
 */
package com.tordato.countryradios.screens.main

import android.os.Bundle
import android.os.Parcelable
import com.garlano.ituner.MyApplication
import com.garlano.ituner.analytics2.SearchTab
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Station
import com.tordato.countryradios.screens.regions.detail.TaskUtils
import com.tordato.radios.ve.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.Serializable

// Branch 0 handles main screen events, the other branches select a bottom navigation tab.
class MainEventHandler(
    private val activity: MainActivity,
    private val branch: Int
) : (Any?) -> Unit {
    /**
     * The event argument is ignored for every branch except 0.
     */
    override fun invoke(event: Any?) {
        when (branch) {
            0 -> {
                when (event) {
                    ClickedSearch -> {
                        val sessionManager = MyApplication.getInstance().sessionManager
                        // Analytics runs only while getOtherSessionsCount() is 0 or 1, but
                        // navigation to search happens regardless.
                        if (sessionManager.getOtherSessionsCount() <= 1) {
                            // The flag is set before logging, so FIRST_CLICK_SEARCH is sent at
                            // most once, while trackFirstSessionClick fires on each qualifying
                            // click.
                            if (!sessionManager.isFirstClickSearchTracked()) {
                                sessionManager.setFirstClickSearchTracked()
                                val analytics = activity.analytics
                                timber.log.d.a.a("firstSessionFirstClickSearch()")
                                TaskUtils.logEvent(null, "FIRST_CLICK_SEARCH", analytics.tracker)
                            }
                            val analyticsService = activity.analytics
                            analyticsService.trackFirstSessionClick(SearchTab)
                        }
                        val navController = findMainNavController(activity)
                        val args = Bundle()
                        navController.navigate(R.id.action_to_searchFragment, args, null)
                    }
                    is ClickedItem -> {
                        val statisticsOpenSource = event.statisticsOpenSource
                        val item = event.item
                        if (item is Podcast) {
                            val navController = findMainNavController(activity)
                            val args = Bundle()
                            // The check is on the Podcast class, so the same branch is taken for
                            // every podcast, and the exception only fires if Podcast implements
                            // neither interface.
                            if (Parcelable::class.java.isAssignableFrom(Podcast::class.java)) {
                                args.putParcelable("argPodcast", item as Parcelable)
                            } else if (Serializable::class.java.isAssignableFrom(Podcast::class.java)) {
                                args.putSerializable("argPodcast", item as Serializable)
                            } else {
                                throw UnsupportedOperationException(
                                    Podcast::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            navController.navigate(R.id.action_to_podcastDetailFragment, args, null)
                        } else if (item is Station) {
                            // Station clicks do nothing when bannerManager.d is null.
                            val mediaController = activity.bannerManager.d as androidx.work.impl.model.e?
                            if (mediaController != null) {
                                val transportControls = mediaController.v()
                                val extras = Bundle(1)
                                // The statistics source may be null and is passed with the media
                                // ID in a one-entry Bundle.
                                extras.putString("tordato.STATISTICS", statisticsOpenSource)
                                transportControls.a(extras, item.getMediaID())
                                com.google.android.exoplayer2.drm.v.j(true)
                            }
                        }
                    }
                    else -> {}
                }
            }
            // Branch 1 selects favorites, 2 selects podcasts, and any other non-zero value selects
            // preferences, through the bottom navigation view held in binding.f.
            1 -> {
                (activity.binding.f as BottomNavigationView).setSelectedItemId(R.id.tab_favorites)
            }
            2 -> {
                (activity.binding.f as BottomNavigationView).setSelectedItemId(R.id.tab_podcasts)
            }
            else -> {
                (activity.binding.f as BottomNavigationView).setSelectedItemId(R.id.tab_preferences)
            }
        }
        return
    }
}

/*
 * Turns UI and playback events into named analytics events and sends each one to every sink in
 * `sinks` through `TaskUtils.logEventOnAll`. Parameters, when present, are a single-entry map. The
 * location, first-session and play-failure methods build event names or parameter values from
 * their arguments. The companion's `formatQuarterRange` is independent of the sinks and labels a
 * number by the quarter its fractional part falls in.
 */
package com.garlano.ituner.analytics2

import com.tordato.countryradios.screens.regions.detail.TaskUtils
import kotlin.math.abs

class EventLogger(val sinks: List<Sink>) {
    fun trackNotificationPlay(position: Int) {
        timber.log.d.a.a("clickedSuggestionsNotificationPlayable()")

        // Positions outside 1..4 collapse to 0. For example, position 3 gives
        // "NOTIF_SUGGESTED_PLAY_3" and position 7 gives "NOTIF_SUGGESTED_PLAY_0".
        val title = position.let { if (it in 1..4) it else 0 }.let {
                "NOTIF_SUGGESTED_PLAY_$it"
            }
        TaskUtils.logEventOnAll(null, title, sinks)
    }

    fun trackFirstSessionClick(item: AnalyticsItem) {
        timber.log.d.a.a("firstSessionAnyClick: $item")

        // This is a `when` expression with no else branch, so it must name every `AnalyticsItem`
        // case to compile. A new item type therefore needs a branch here.
        val itemName = when (item) {
            FavoritesTab -> "Favorites"
            HomeOrNationalsTab -> "Home or Nationals"
            is PodcastItem -> "Podcast play item"
            PodcastsTab -> "Podcasts"
            is RadioItem -> "Radio play item"
            RegionListDetailTab -> "Region List Detail"
            RegionListTab -> "Region List"
            is HomeTab -> "Home tab: ${item.title}"
            PreferencesTab -> "Preferences"
            WorldByCountryTab -> "World by Country"
            WorldByGenreTab -> "World by Genre"
            WorldTab -> "World tab"
            SearchTab -> "Search"
        }

        // Only play items carry a rank.
        val rankPosition = when (item) {
            is PodcastItem -> item.position
            is RadioItem -> item.position
            else -> null
        }

        // For play items a FIRST_SESSION_PLAY event goes out first, then the FIRST_SESSION_CLICK
        // event below. Other items send only the click event.
        rankPosition?.let {
            timber.log.d.a.a("firstSession play position: $it")
            TaskUtils.logEventOnAll(
                mapOf("FIRST_SESSION_PLAY_POSITION" to rankPosition),
                "FIRST_SESSION_PLAY",
                sinks
            )
        }

        TaskUtils.logEventOnAll(
            mapOf("FIRST_SESSION_CLICK_WHERE" to itemName),
            "FIRST_SESSION_CLICK",
            sinks
        )
    }

    fun trackLocationGranted(popupType: LocationPopupType) {
        // Each popup type maps to its own enum name, giving event names such as
        // "LOCATION_GRANTED_AFTER_PLAY".
        val popupName = when (popupType) {
            LocationPopupType.NO_POPUP -> "NO_POPUP"
            LocationPopupType.POPUP_MAIN_ACTIVITY -> "POPUP_MAIN_ACTIVITY"
            LocationPopupType.POPUP_NEAR_ME -> "POPUP_NEAR_ME"
            LocationPopupType.AFTER_PLAY -> "AFTER_PLAY"
        }
        TaskUtils.logEventOnAll(null, "LOCATION_GRANTED_$popupName", sinks)
    }

    fun trackLocationRejected(popupType: LocationPopupType) {
        val popupName = when (popupType) {
            LocationPopupType.NO_POPUP -> "NO_POPUP"
            LocationPopupType.POPUP_MAIN_ACTIVITY -> "POPUP_MAIN_ACTIVITY"
            LocationPopupType.POPUP_NEAR_ME -> "POPUP_NEAR_ME"
            LocationPopupType.AFTER_PLAY -> "AFTER_PLAY"
        }
        TaskUtils.logEventOnAll(null, "LOCATION_REJECTED_$popupName", sinks)
    }

    fun trackRadioPlayFailed(hasInternet: Boolean) {
        timber.log.d.a.a("radioPlayStartFailed()")

        // The flag is sent as the string "true" or "false".
        TaskUtils.logEventOnAll(
            mapOf("HAS_INTERNET" to hasInternet.toString()),
            "V3_RADIO_PLAY_FAILED",
            sinks
        )
    }

    fun trackPodcastPlayFailed(hasInternet: Boolean) {
        timber.log.d.a.a("podcastPlayStartFailed()")

        TaskUtils.logEventOnAll(
            mapOf("HAS_INTERNET" to hasInternet.toString()),
            "V3_PODCAST_PLAY_FAILED",
            sinks
        )
    }

    companion object {
        @JvmStatic
        fun formatQuarterRange(number: Float): String {
            // `abs` keeps the fraction non-negative. For 3.3f the fraction is about 0.3 and the
            // whole part is 3, so the result is "3.25 to 3.49".
            val decimalPart = abs(number % 1)
            val wholePart = (number - decimalPart).toInt()

            return when {
                decimalPart >= 0f && decimalPart < 0.25f -> {
                    "$wholePart.00 to $wholePart.24"
                }
                decimalPart >= 0.25f && decimalPart < 0.5f -> {
                    "$wholePart.25 to $wholePart.49"
                }
                decimalPart >= 0.5f && decimalPart < 0.75f -> {
                    "$wholePart.50 to $wholePart.74"
                }
                decimalPart >= 0.75f -> {
                    "$wholePart.75 to $wholePart.99"
                }
                else -> {
                    // Reached only when `decimalPart` is NaN, which happens for NaN or infinite
                    // input, because every comparison above is then false.
                    number.toString()
                }
            }
        }
    }
}

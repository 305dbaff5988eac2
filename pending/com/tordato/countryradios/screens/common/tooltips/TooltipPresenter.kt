/*
 * Shows one remotely configured tooltip on MainActivity unless the count stored under "SHOWED_UP"
 * plus its key is already at least 1. The tooltip's screenType picks what happens. The home-tab
 * case selects the nationals tab and posts an event to the view model instead of drawing anything
 * here. The favourites, podcasts and settings cases anchor a TooltipHelper balloon on the matching
 * view, passing a MainEventHandler numbered 1, 2 or 3.
 */
package com.tordato.countryradios.screens.common.tooltips

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.main.TooltipHighlightHomeTab
import com.tordato.countryradios.screens.main.MainEventHandler
import com.tordato.countryradios.screens.common.tooltips.parsing.FavoritesTooltipScreen
import com.tordato.countryradios.screens.common.tooltips.parsing.HighlightHomeTab
import com.tordato.countryradios.screens.common.tooltips.parsing.PodcastsTooltipScreen
import com.tordato.countryradios.screens.common.tooltips.parsing.PreferencesTooltipScreen
import com.tordato.countryradios.screens.common.tooltips.parsing.TooltipData
import com.tordato.radios.ve.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.skydoves.balloon.j

class TooltipPresenter(
    private val activity: MainActivity,
    private val item: TooltipData
) {
    suspend fun show() {
        val key = item.getPrefKey()

        j.a.f(activity.applicationContext)
        // A missing entry or a stored count of 0 lets the tooltip show. Any count of 1 or more
        // skips every branch.
        if (j.c.getInt("SHOWED_UP$key", 0) < 1) {

            when (val screenType = item.screenType) {
                is HighlightHomeTab -> {
                    // Switch to the nationals tab before highlighting it
                    val bottomNav = activity.binding.f as BottomNavigationView

                    // The comparison leaves an already selected nationals tab untouched instead of
                    // assigning the same id again.
                    if (bottomNav.selectedItemId != R.id.tab_nationals) {
                        bottomNav.selectedItemId = R.id.tab_nationals
                    }

                    activity.viewModel.events.postValue(
                        TooltipHighlightHomeTab(
                            item.message,
                            screenType,
                            key
                        )
                    )
                }
                // If the tab view is missing, findViewById returns null and the safe call shows
                // nothing, without error.
                FavoritesTooltipScreen -> {
                    (activity.binding.f as BottomNavigationView).findViewById<View>(R.id.tab_favorites)?.also { ttView ->
                        TooltipHelper.showTooltip(activity, activity, item.message, R.drawable.icon_favorites_white,
                            ttView, key,
                            MainEventHandler(activity, 1)

                            )
                    }
                }
                PodcastsTooltipScreen -> {
                    (activity.binding.f as BottomNavigationView).findViewById<View>(R.id.tab_podcasts)?.also { ttView ->
                        TooltipHelper.showTooltip(activity, activity, item.message, R.drawable.icon_podcasts_white,
                            ttView, key,
                            MainEventHandler(activity, 2)
                            )
                    }
                }
                PreferencesTooltipScreen -> {
                    // The as? cast yields null if dynamic_header is missing or of another type.
                    // That null, or a null btnSettings, skips the tooltip.
                    val header = (activity.binding.c_3 as CoordinatorLayout).findViewById<View>(R.id.dynamic_header) as? MainActivityDynamicHeader
                    header?.btnSettings?.also { ttView ->
                        TooltipHelper.showTooltip(activity, activity, item.message, R.drawable.icon_settings_white,
                            ttView, key,
                            MainEventHandler(activity, 3)
                        )
                    }
                }
            }
        }
    }
}

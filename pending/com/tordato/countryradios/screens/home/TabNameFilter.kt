/*
 * Builds the tab predicate for showPendingTooltip. Mode 0 passes the tab's type and the
 * highlight's tabKey to a kotlin.text helper; any other mode passes the tab's name and tabName.
 * Both calls give true as the third argument.
 */
package com.tordato.countryradios.screens.home

import com.tordato.countryradios.screens.common.tooltips.parsing.HighlightHomeTab
import com.garlano.ituner.repositories.hometabs.HomeTabInfo
import kotlin.text.t

class TabNameFilter<T>(
        private val mode: Int,
        private val criteria: HighlightHomeTab,
) : Function1<T, Boolean> {
    override fun invoke(p1: T) = when (mode) {
        0 -> t.H((p1 as HomeTabInfo).type, criteria.tabKey, true)
        else -> t.M((p1 as HomeTabInfo).name, criteria.tabName, true)
    }
}

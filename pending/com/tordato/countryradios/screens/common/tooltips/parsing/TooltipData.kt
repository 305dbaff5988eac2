/*
 * Describes one tooltip: its message, the session number it shows on, and its target screen, from
 * which prefKey derives a preference key. hashCode and toString also fold in a constant enabled
 * flag.
 */
package com.tordato.countryradios.screens.common.tooltips.parsing

internal data class TooltipData(
    val message: String,
    val showOnSessionNumber: Int,
    val screenType: TooltipParser
) {
    /**
     * NoTooltipScreen returns an empty key with no prefix. A HighlightHomeTab uses the first
     * non-null of key, name and position, so tabKey null with tabName "News" gives
     * pref_key_tooltip_home_name_News.
     */
    val prefKey: String get() {
        val suffix = when (screenType) {
            NoTooltipScreen -> return ""
            is HighlightHomeTab -> when {
                screenType.tabKey != null -> "home_key_${screenType.tabKey}"
                screenType.tabName != null -> "home_name_${screenType.tabName}"
                screenType.tabPosition != null -> "home_pos_${screenType.tabPosition}"
                else -> "home"
            }
            FavoritesTooltipScreen -> "favorites"
            PodcastsTooltipScreen -> "podcasts"
            PreferencesTooltipScreen -> "preferences"
            NoTooltipScreen -> ""
        }
        return "pref_key_tooltip_$suffix"
    }

    // Tooltips are always enabled; the flag still takes part in hashCode and toString.
    override fun hashCode(): Int {
        var result = true.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + showOnSessionNumber.hashCode()
        result = result * 31 + screenType.hashCode()
        return result
    }

    override fun toString(): String =
        "TooltipData(enabled=true, message=$message, showOnSessionNumber=$showOnSessionNumber, screenType=$screenType)"
}

/*
 * Event asking the main screen to highlight a home tab with a tooltip message.
 */
package com.tordato.countryradios.screens.main

import com.tordato.countryradios.screens.common.tooltips.parsing.HighlightHomeTab

data class TooltipHighlightHomeTab(
    val message: String,
    val type: HighlightHomeTab,
    val preferenceName: String,
) : MainScreenEvent

/*
 * Home tab target for a tooltip; TooltipData.prefKey tries key, then name, then position.
 */
package com.tordato.countryradios.screens.common.tooltips.parsing

internal data class HighlightHomeTab(val tabKey: String?, val tabName: String?, val tabPosition: Int?) : TooltipParser

/*
 * Runs TooltipLoadLauncher in a child coroutineScope, so this suspends until every coroutine it
 * starts completes.
 */
package com.tordato.countryradios.screens.main

import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.screens.common.tooltips.TooltipLoadLauncher
import kotlinx.coroutines.coroutineScope

suspend fun loadTooltips(activity: MainActivity) {
    coroutineScope(TooltipLoadLauncher(CountryRadiosApplication.instance!!.remoteConfig, activity, null))
}

/*
 * Sends the COUNTRY_TOP and REGIONAL_APP_COUNTRY_TOP tabs through TabFallbackLambda, and every
 * other tab, including a null id, straight to TabContentLoader.
 */
package com.tordato.countryradios.screens.home.tabitem

import kotlinx.coroutines.coroutineScope

internal class TabFetchLambda(private val tabId: String?, private val viewModel: HomeTabViewModel) {

    suspend fun fetch(): List<Any> {
        return if (tabId == "COUNTRY_TOP" || tabId == "REGIONAL_APP_COUNTRY_TOP") {
            coroutineScope { TabFallbackLambda(viewModel).load(this) }
        } else {
            coroutineScope { TabContentLoader(this, viewModel).load() }
        }
    }
}

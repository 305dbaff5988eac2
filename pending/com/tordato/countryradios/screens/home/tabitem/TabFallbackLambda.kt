/*
 * Loads the tab through TabContentLoader in a child scope and, only when that yields an empty
 * list, falls back to up to 1000 entries of viewModel.repository.context.
 */
package com.tordato.countryradios.screens.home.tabitem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

internal class TabFallbackLambda(private val viewModel: HomeTabViewModel) {

    suspend fun load(scope: CoroutineScope): List<Any> {
        val items = coroutineScope { TabContentLoader(this, viewModel).load() }
        scope.coroutineContext.ensureActive()
        return items.ifEmpty { kotlin.collections.m.R(viewModel.repository.context.take(1000)) }
    }
}

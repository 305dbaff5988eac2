package com.tordato.countryradios.screens.home.tabitem

import com.tordato.countryradios.base.viewmodel.LoadingState

suspend fun HomeTabViewModel.refreshIfNewItems() {
    if (lastUpdate == 0L) return // Nothing has been loaded yet
    if (_state.value is LoadingState) return // Loading is ongoing

    val lastUpdate = lastUpdate

    // Refreshes only when the pending value is newer than the last loaded update.
    if (countPending() > lastUpdate) {
        refresh()
    }
}

/*
 * Mode 0 clears the fragment's tabsAdapter and returns Unit. Any other mode builds the
 * HomeViewModelFactory for HomeViewModel from the application's homeTabs.
 */
package com.tordato.countryradios.screens.home

import com.garlano.ituner.MyApplication

class TabsStateUpdater<T>(
        private val mode: Int,
        private val home: HomeFragment,
) : Function0<T> {
    override fun invoke() = when (mode) {
        0 -> {
            home.tabsAdapter = null
            Unit
        }
        else -> HomeViewModelFactory(
                true,
                MyApplication.getInstance().homeTabs
        )
    } as T
}

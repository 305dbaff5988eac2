/*
 * Builds HomeViewModel instances from the autoRefresh flag and repository fixed at construction; c
 * ignores modelClass and returns a new model on every call.
 */
package com.tordato.countryradios.screens.home;

import androidx.lifecycle.d0;
import androidx.lifecycle.g0;

import com.garlano.ituner.repositories.hometabs.HomeTabsRepository;

public final class HomeViewModelFactory implements g0 {
    public final boolean autoRefresh;
    public final HomeTabsRepository tabsRepository;

    public HomeViewModelFactory(boolean autoRefresh, HomeTabsRepository tabsRepository) {
        this.autoRefresh = autoRefresh;
        this.tabsRepository = tabsRepository;
    }

    @Override
    public d0 c(Class modelClass) {
        return new HomeViewModel(autoRefresh, tabsRepository);
    }
}

/*
 * Keeps the home tab list in an H, and tabs exposes the same instance as mutableTabs. Construction
 * stores autoRefresh and the repository, creates the H, and then hands a new HomeTabsRefreshTask
 * for this model to E.A.
 */
package com.tordato.countryradios.screens.home;

import androidx.lifecycle.H;
import androidx.lifecycle.X;
import androidx.lifecycle.d0;

import com.garlano.ituner.repositories.hometabs.HomeTabsRepository;

import kotlinx.coroutines.E;

public final class HomeViewModel extends d0 {
    public final boolean autoRefresh;
    public final HomeTabsRepository tabsRepository;
    public final H mutableTabs;
    public final H tabs;

    public HomeViewModel(boolean autoRefresh, HomeTabsRepository tabsRepository) {
        this.autoRefresh = autoRefresh;
        this.tabsRepository = tabsRepository;
        mutableTabs = new H();
        E.A(X.h(this), null, 0, new HomeTabsRefreshTask(this, null), 3);
        this.tabs = mutableTabs;
    }
}

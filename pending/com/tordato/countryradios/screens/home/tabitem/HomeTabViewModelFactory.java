/*
 * Builds a HomeTabViewModel for one tab id from the given repositories and use case. c ignores
 * modelClass and makes a new model on each call, so a different tab id needs a different factory.
 */
package com.tordato.countryradios.screens.home.tabitem;

import androidx.lifecycle.d0;
import androidx.lifecycle.g0;

import com.garlano.ituner.repositories.NearbyRadiosRepository;
import com.garlano.ituner.repositories.hometabs.HomeTabsRepository;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;

public final class HomeTabViewModelFactory implements g0 {
    /**
     * Fixed for each factory and passed unchanged to every model it builds.
     */
    public final String tabId;
    public final HomeTabsRepository tabsRepository;
    public final NearbyRadiosRepository repository;
    public final UserContentUseCase userContentUseCase;

    public HomeTabViewModelFactory(String tabId, HomeTabsRepository tabsRepository, NearbyRadiosRepository repository, UserContentUseCase userContentUseCase) {
        this.tabId = tabId;
        this.tabsRepository = tabsRepository;
        this.repository = repository;
        this.userContentUseCase = userContentUseCase;
    }

    @Override
    public d0 c(Class modelClass) {
        return new HomeTabViewModel(tabId, tabsRepository, repository, userContentUseCase);
    }
}

/*
 * Creates one H instance exposed as both items and mutableItems. During construction it launches
 * PodcastsRefreshCoroutine with this view model in the view-model scope, and it holds the
 * PodcastRepository singleton.
 */
package com.tordato.countryradios.screens.podcasts;

import androidx.lifecycle.H;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.garlano.ituner.repositories.PodcastRepository;

import kotlinx.coroutines.E;

public final class PodcastsViewModel extends ViewModel {
    public final PodcastRepository repository = PodcastRepository.INSTANCE;
    public final H items;
    public final H mutableItems;

    public PodcastsViewModel() {
        H liveData = new H();
        this.mutableItems = liveData;
        E.A(ViewModelKt.getViewModelScope(this), null, 0, new PodcastsRefreshCoroutine(this, null), 3);
        this.items = liveData;
    }
}

/*
 * Holds the loading state of one podcast's detail screen and the coroutine that fills it. The
 * constructor creates a single H instance, shared by state and mutableState, and starts a load
 * right away. loadEpisodes calls a on any earlier job, passes LoadingState.INSTANCE to j, and
 * launches PodcastDetailLoadCoroutine in the view-model scope. The job is kept so it can be
 * cancelled on reload or in onCleared.
 */
package com.tordato.countryradios.screens.podcasts;

import androidx.lifecycle.H;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.tordato.countryradios.base.viewmodel.LoadingState;

import kotlinx.coroutines.C0;
import kotlinx.coroutines.E;
import kotlinx.coroutines.P;
import kotlinx.coroutines.t0;

public final class PodcastDetailViewModel extends ViewModel {
    public final H state;
    public final H mutableState;
    public final Podcast podcast;
    public C0 loadJob;

    public PodcastDetailViewModel(Podcast podcast) {
        this.podcast = podcast;
        H liveData = new H();
        this.mutableState = liveData;
        loadEpisodes();
        this.state = liveData;
    }

    // Cancels any running load and starts a new one
    public final void loadEpisodes() {
        t0 job = this.loadJob;
        if (job != null) {
            // Called with null on the previous job before the new launch, so only the latest load
            // job is referenced.
            job.a(null);
        }
        this.mutableState.j(LoadingState.INSTANCE);
        this.loadJob = E.A(ViewModelKt.getViewModelScope(this), P.b, 0, new PodcastDetailLoadCoroutine(this, null), 2);
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        t0 job = this.loadJob;
        if (job != null) {
            job.a(null);
        }
        this.loadJob = null;
    }
}

/*
 * Keeps the data behind a favorites and recents screen in H holders and launches the coroutine
 * jobs that load them. Each source is a kotlin.l built from a FavoritesDependencyFactory entry or
 * a DispatchingLambda. Each load method calls a(null) on its previous job, passes
 * LoadingState.LOADING to a holder's j, and launches a new block on P.b in the scope from
 * X.h(this).
 */
package com.tordato.countryradios.screens.favoritesrecents;

import androidx.lifecycle.H;
import androidx.lifecycle.X;
import androidx.lifecycle.d0;

import com.garlano.mytunerlib.flow2.DispatchingLambda;
import com.tordato.countryradios.base.viewmodel.LoadingState;

import kotlinx.coroutines.C0;
import kotlinx.coroutines.E;
import kotlinx.coroutines.P;
import kotlinx.coroutines.t0;

public final class FavoritesRecentsViewModel extends d0 {
    /**
     * Each job field keeps the newest launched job so the next call can reach it: loadJob for
     * loadFavorites and pollJob for loadRecents.
     */
    public C0 loadJob;
    public C0 pollJob;
    public C0 refreshJob;

    public final kotlin.l stationsSource;
    public final kotlin.l favoritesSource;
    public final kotlin.l recentsSource;
    public final kotlin.l tabsSource;

    public final H stationsData;
    public final H favoritesData;
    public final H recentsData;
    public final H tabsData;
    public final H statusData;
    /**
     * These public fields point to the very same objects as the matching ...Data fields, so a
     * value set through one is seen through the other.
     */
    public final H stations;
    public final H favorites;
    public final H recents;
    public final H tabs;
    public final H status;

    public FavoritesRecentsViewModel() {
        stationsSource = new kotlin.l(FavoritesDependencyFactory.STATIONS);
        favoritesSource = new kotlin.l(FavoritesDependencyFactory.FAVORITES);
        recentsSource = new kotlin.l(FavoritesDependencyFactory.RECENTS);
        tabsSource = new kotlin.l(new DispatchingLambda(this, 4));
        stationsData = new H();
        favoritesData = new H();
        recentsData = new H();
        tabsData = new H();
        statusData = new H();
        stations = stationsData;
        favorites = favoritesData;
        recents = recentsData;
        tabs = tabsData;
        status = statusData;
    }

    public final void loadFavorites() {
        // Any previous job gets a(null) before the replacement is stored, so loadJob only points
        // at the newest job. A null job on the first call is skipped.
        t0 currentJob = loadJob;
        if (currentJob != null) {
            currentJob.a(null);
        }
        stationsData.j(LoadingState.LOADING);
        loadJob = E.A(X.h(this), P.b, 0, new LoadRecentsSuspend(this, null), 2);
    }

    public final void loadRecents() {
        t0 currentJob = pollJob;
        if (currentJob != null) {
            currentJob.a(null);
        }
        // loadRecents follows the same order as loadFavorites, but uses pollJob, favoritesData and
        // LoadFavoritesSuspend.
        favoritesData.j(LoadingState.LOADING);
        pollJob = E.A(X.h(this), P.b, 0, new LoadFavoritesSuspend(this, null), 2);
    }

}

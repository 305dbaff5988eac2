/*
 * Builds four l values: two from ServiceProviderLambda constants and two from
 * FavoriteRepositoryFactory with kinds 0 and 1. It then creates mutableFavorites and starts a
 * LoadFavoritesTask through loadFavorites. favorites is the same H instance, but it is assigned
 * only after that first load has been handed to E.A.
 */
package com.tordato.countryradios.screens.home.favorites;

import androidx.lifecycle.H;
import androidx.lifecycle.X;
import androidx.lifecycle.d0;

import kotlin.l;

import kotlinx.coroutines.E;

public final class FavoritesViewModel extends d0 {
    public final l firstLazy;
    public final l secondLazy;
    public final l thirdLazy;
    public final l fourthLazy;
    public final H mutableFavorites;
    public final H favorites;

    public FavoritesViewModel() {
        firstLazy = new l(ServiceProviderLambda.ANALYTICS_PROVIDER);
        secondLazy = new l(ServiceProviderLambda.REPOSITORY_PROVIDER);
        thirdLazy = new l(new FavoriteRepositoryFactory(this, 0));
        fourthLazy = new l(new FavoriteRepositoryFactory(this, 1));
        mutableFavorites = new H();
        loadFavorites();
        this.favorites = mutableFavorites;
    }

    public final void loadFavorites() {
        E.A(X.h(this), null, 0, new LoadFavoritesTask(this, null), 3);
    }
}

/*
 * Follows the favorites model: four l values come from RecentsProvider constants and from
 * RecentsRepositoryFactory kinds 0 and 1. mutableRecents is then created and loadRecents starts a
 * RecentsLoader. recents is the same H instance, assigned after that first load is launched.
 */
package com.tordato.countryradios.screens.home.recents;

import androidx.lifecycle.H;
import androidx.lifecycle.X;
import androidx.lifecycle.d0;

import kotlin.l;

import kotlinx.coroutines.E;

public final class RecentsViewModel extends d0 {
    public final l firstLazy;
    public final l secondLazy;
    public final l thirdLazy;
    public final l fourthLazy;
    public final H mutableRecents;
    public final H recents;

    public RecentsViewModel() {
        firstLazy = new l(RecentsProvider.ANALYTICS_PROVIDER);
        secondLazy = new l(RecentsProvider.REPOSITORY_PROVIDER);
        thirdLazy = new l(new RecentsRepositoryFactory(this, 0));
        fourthLazy = new l(new RecentsRepositoryFactory(this, 1));
        mutableRecents = new H();
        loadRecents();
        this.recents = mutableRecents;
    }

    public final void loadRecents() {
        E.A(X.h(this), null, 0, new RecentsLoader(this, null), 3);
    }
}

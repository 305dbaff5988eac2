/*
 * Sets mutableNearMe to NearMeLoadingState.INSTANCE at construction and loads nothing until
 * refresh is called. refresh hands a NearbyStationsLoader carrying forceRefresh to E.A with P.b,
 * where the favorites and recents models pass null. The four l values come from two ServiceFactory
 * constants and from UseCaseFactory kinds 0 and 1.
 */
package com.tordato.countryradios.screens.home.nearme;

import androidx.lifecycle.H;
import androidx.lifecycle.X;
import androidx.lifecycle.d0;

import kotlin.l;

import kotlinx.coroutines.E;
import kotlinx.coroutines.P;

public final class NearMeViewModel extends d0 {
    public final l firstLazy;
    public final l secondLazy;
    public final l thirdLazy;
    public final l fourthLazy;
    public final H mutableNearMe;
    public final H nearMe;

    public NearMeViewModel() {
        firstLazy = new l(ServiceFactory.LOCATION_REPOSITORY_PROVIDER);
        secondLazy = new l(ServiceFactory.RADIOS_REPOSITORY_PROVIDER);
        thirdLazy = new l(new UseCaseFactory(this, 0));
        fourthLazy = new l(new UseCaseFactory(this, 1));
        mutableNearMe = new H();
        mutableNearMe.j(NearMeLoadingState.INSTANCE);
        this.nearMe = mutableNearMe;
    }

    public final void refresh(boolean forceRefresh) {
        E.A(X.h(this), P.b, 0, new NearbyStationsLoader(forceRefresh, this, null), 2);
    }
}

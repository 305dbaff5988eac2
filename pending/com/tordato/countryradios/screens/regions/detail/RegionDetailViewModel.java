/*
 * View model for region detail that exposes mutableState as state and cancels its job, if one is
 * set, when cleared.
 */
package com.tordato.countryradios.screens.regions.detail;

import androidx.lifecycle.H;
import androidx.lifecycle.d0;

import kotlinx.coroutines.C0;
import kotlinx.coroutines.t0;

public final class RegionDetailViewModel extends d0 {
    public final H mutableState;
    public final H state;
    public final com.google.firebase.platforminfo.c platformInfo;
    /**
     * The constructor starts nothing, so this stays null until it is assigned from outside.
     */
    public C0 job;

    public RegionDetailViewModel(com.google.firebase.platforminfo.c platformInfo) {
        this.platformInfo = platformInfo;
        this.mutableState = new H();
        this.state = this.mutableState;
    }

    @Override
    public final void onCleared() {
        t0 currentJob = this.job;
        if (currentJob != null) {
            currentJob.a(null);
        }
        this.job = null;
    }
}

/*
 * Starts loading regions as soon as it is built. It sets the state to LOADING and launches
 * RegionsLoadCoroutine on P.b, keeping the job so onCleared can cancel it.
 */
package com.tordato.countryradios.screens.regions;

import androidx.lifecycle.H;
import androidx.lifecycle.X;
import androidx.lifecycle.d0;

import com.tordato.countryradios.base.viewmodel.LoadingState;

import kotlinx.coroutines.C0;
import kotlinx.coroutines.E;
import kotlinx.coroutines.P;
import kotlinx.coroutines.t0;

public final class RegionsViewModel extends d0 {
    public final H mutableState;
    public final H state;
    public final com.google.firebase.platforminfo.c platformInfo;
    public C0 job;

    public RegionsViewModel(com.google.firebase.platforminfo.c platformInfo) {
        this.platformInfo = platformInfo;
        this.mutableState = new H();
        // job is still null at this point in the constructor, so this cancel step has no effect
        // here.
        t0 currentJob = this.job;
        if (currentJob != null) {
            currentJob.a(null);
        }
        H liveState = this.mutableState;
        liveState.j(LoadingState.LOADING);
        this.job = E.A(X.h(this), P.b, 0, new RegionsLoadCoroutine(this, null), 2);
        // state and mutableState are the same object, so observers of state see every value set
        // through mutableState.
        this.state = this.mutableState;
    }

    @Override
    public final void onCleared() {
        t0 currentJob = this.job;
        if (currentJob != null) {
            currentJob.a(null);
        }
        // Cleared after cancelling so the view model no longer holds the finished job.
        this.job = null;
    }
}

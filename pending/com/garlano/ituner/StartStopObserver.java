/*
 * On each onStart it launches a GamesSyncCoroutineAlt, and on each onStop a
 * GamesSyncCoroutineBackup, both bound to the owning MyApplication; neither launch is awaited, so
 * both callbacks return at once.
 */
package com.garlano.ituner;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.d0;

public final class StartStopObserver implements DefaultLifecycleObserver {

    public final MyApplication owner;

    public StartStopObserver(MyApplication owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart(LifecycleOwner owns) {
        kotlinx.coroutines.E.A(d0.b, null, 0, new GamesSyncCoroutineAlt(owner, null), 3);
    }

    @Override
    public final void onStop(LifecycleOwner owns) {
        kotlinx.coroutines.E.A(d0.b, null, 0, new GamesSyncCoroutineBackup(owner, null), 3);
    }
}

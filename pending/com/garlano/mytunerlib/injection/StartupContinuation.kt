package com.garlano.mytunerlib.injection

import com.garlano.mytunerlib.network.NetworkStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.E

/** Starts collecting the network state, only on the first run. */
fun StartupContinuation(component: RadioRepository): suspend CoroutineScope.() -> Unit = {
    val repository = component.getRepository()
    if (!repository.started.getAndSet(true)) {
        // getAndSet is atomic, so only one caller reaches this, even when runs are concurrent.
        // Nothing here clears the flag.
        E.l(NetworkStateCollector(repository))
    }
}

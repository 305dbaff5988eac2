/*
 * Builds a suspend block that casts the component's equalizer value to EqualizerState and passes
 * it to refresh.
 */
package com.garlano.mytunerlib.injection

import com.garlano.mytunerlib.sync.EqualizerState
import kotlinx.coroutines.CoroutineScope

fun ConfigSyncContinuation(component: RadioRepository): suspend CoroutineScope.() -> Unit = {
    val state = component.equalizer.value as EqualizerState
    component.refresh(state)
}

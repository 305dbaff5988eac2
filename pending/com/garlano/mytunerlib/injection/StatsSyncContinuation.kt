/*
 * Builds a suspend block that casts the component's lastPlayed value to TimedItemSource and passes
 * it to refresh.
 */
package com.garlano.mytunerlib.injection

import com.garlano.mytunerlib.item.TimedItemSource
import kotlinx.coroutines.CoroutineScope

fun StatsSyncContinuation(component: RadioRepository): suspend CoroutineScope.() -> Unit = {
    val state = component.lastPlayed.value as TimedItemSource
    component.refresh(state)
}

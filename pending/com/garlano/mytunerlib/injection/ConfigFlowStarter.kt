package com.garlano.mytunerlib.injection

import com.garlano.mytunerlib.item.ItemSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Collects the startup and the update flow of the source, each with its own timeout.
@Suppress("unused")
internal fun <T> RadioRepository.ConfigFlowStarter(
    source: ItemSource<T>,
    transform: (T) -> List<*>
): suspend CoroutineScope.() -> Unit = {
    listOf(
        source.startupFlow to source.startupTimeout,
        source.updateFlow to source.updateTimeout
    ).forEach { (userFlow, timeoutMillis) ->
        launch { CombinedFlowCollector(userFlow, transform, timeoutMillis) }
    }
}

package com.garlano.mytunerlib.store

import androidx.datastore.core.x
import com.garlano.mytunerlib.player.context.FlowSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each call wraps the collector it receives and collects the source into it.
 */
internal class ItemCollectorLambda(
    private val source: FlowSource
) {
    // The downstream collector is wrapped before the source is collected into it.
    suspend operator fun invoke(item: FlowCollector<Any?>) =
        source.collect(x(item, 15))
}

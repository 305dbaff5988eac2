/*
 * A flow that wraps an upstream flow and, when collected, sends it through a collector chosen by
 * the type code, with the block cast to the type that code expects. Types 0 to 6 each collect the
 * upstream into a new i built from a kind number one above the type, the downstream collector and
 * the cast block. For example, type 2 casts the block to ChartState and uses kind 3. Any other
 * type runs the upstream through catchImpl and passes a returned failure to the block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.garlano.mytunerlib.player

import androidx.work.impl.constraints.i
import com.garlano.mytunerlib.player.context.CellInfoSource
import com.garlano.mytunerlib.player.context.events.ChartState
import com.garlano.mytunerlib.player.context.events.PodcastState
import com.garlano.mytunerlib.sync.flow.FlowConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

/**
 * The block must match the type code, or the cast inside collect throws ClassCastException.
 */
class MappedFlow(
    val flow: Flow<*>, val block: Any, val type: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each type forwards the upstream through the matching collector kind
        when (type) {
            0 -> flow.collect(i(1, collector, block as com.android.billingclient.api.c))
            1 -> flow.collect(i(2, collector, block as CellInfoSource))
            2 -> flow.collect(i(3, collector, block as ChartState))
            3 -> flow.collect(i(4, collector, block as PodcastState))
            4 -> flow.collect(i(5, collector, block as FlowConfig))
            5 -> flow.collect(i(6, collector, block as com.google.firebase.sessions.C))
            6 -> flow.collect(i(7, collector, block as de.pellatec.truth.C))

            else -> {
                // Catches upstream failures and hands them to the action
                val cause = flow.catchImpl(collector)
                // A null cause means the upstream finished without a failure, so the catch block
                // is not called.
                if (cause != null) {
                    val catchBlock = block as suspend FlowCollector<Any?>.(Throwable) -> Unit
                    collector.catchBlock(cause)
                }
            }
        }
    }
}

/*
 * Wraps providerPoller in a cold flow, so each collection opens a child scope whose cancellation
 * ends the polling.
 */
package com.garlano.mytunerlib.billing

import com.garlano.mytunerlib.state.StateSnapshot
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun providerStarter(
    provider: () -> StateSnapshot,
    intervalMillis: Long
): Flow<StateSnapshot> = flow {
    coroutineScope {
        providerPoller(this, provider, this@flow, intervalMillis)
    }
}

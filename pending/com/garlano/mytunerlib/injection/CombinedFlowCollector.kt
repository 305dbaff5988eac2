/*
 * Collects one flow until it ends, running TimedRequest on each emitted item and sending errors
 * through catchErrors with the IS_SECURITY_EXCEPTION check.
 */
package com.garlano.mytunerlib.injection

import com.garlano.mytunerlib.CellInfoMapper
import com.garlano.mytunerlib.coroutines.catchErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun <T> RadioRepository.CombinedFlowCollector(
    userFlow: Flow<T>,
    transform: (T) -> List<*>,
    timeoutMillis: Long
) {
    // The empty collect() is what starts the flow, since onEach on its own never runs.
    userFlow.onEach(TimedRequest(transform, timeoutMillis))
        .catchErrors(CellInfoMapper.Identity::IS_SECURITY_EXCEPTION)
        .collect()
}

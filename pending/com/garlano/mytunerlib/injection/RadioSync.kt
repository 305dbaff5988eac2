/*
 * Runs ConfigFlowStarter for radioState with the identity list mapping, and returns only after
 * both of its collectors finish.
 */
package com.garlano.mytunerlib.injection

import com.garlano.mytunerlib.CellInfoMapper
import kotlinx.coroutines.coroutineScope

@Suppress("unused")
internal suspend fun RadioRepository.RadioSync() {
    coroutineScope(ConfigFlowStarter(radioState, CellInfoMapper.Identity::list))
}

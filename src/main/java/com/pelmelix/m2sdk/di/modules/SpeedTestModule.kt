/*
 * Binds the throughput config utility and speed test manager as singletons, so the manager reuses
 * that one utility.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.speed_test.SpeedTestManager
import com.pelmelix.m2sdk.speed_test.legacy.ThroughputConfigUtil
import org.koin.dsl.module

val SpeedTestModule = module {
    single<ThroughputConfigUtil> { ThroughputConfigProvider.invoke(this, it) }
    single<SpeedTestManager> { SpeedTestManagerProvider.invoke(this, it) }
}

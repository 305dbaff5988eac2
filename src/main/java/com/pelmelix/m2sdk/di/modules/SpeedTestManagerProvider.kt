/*
 * Builds a SpeedTestManager from the Context and ThroughputConfigUtil resolved in the scope,
 * ignoring parameters. Both must be bound when the manager is first requested.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.speed_test.SpeedTestManager
import com.pelmelix.m2sdk.speed_test.legacy.ThroughputConfigUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SpeedTestManagerProvider: (Scope, ParametersHolder) -> SpeedTestManager =
    { scope, _ ->
        SpeedTestManager(
            context = scope.get<Context>(),
            throughputConfigUtils = scope.get<ThroughputConfigUtil>(),
        )
    }

/*
 * Creates a new TestBusinessManager on each call, ignoring the scope and parameters.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.testing.business.TestBusinessManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TestBusinessProvider: (Scope, ParametersHolder) -> TestBusinessManager = { _, _ ->
    TestBusinessManager()
}

/*
 * Creates a new TestViewModel on each call, ignoring the scope and parameters.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.testing.viewmodel.TestViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TestViewModelProvider: (Scope, ParametersHolder) -> TestViewModel = { _, _ ->
    TestViewModel()
}

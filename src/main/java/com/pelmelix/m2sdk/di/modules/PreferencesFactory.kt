/*
 * Wraps the SharedPreferences registered under a named qualifier into a SharedPreferencesStore for
 * Koin.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.SharedPreferences
import com.pelmelix.m2sdk.core.SharedPreferencesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

fun PreferencesFactory(scope: Scope, definitionParameters: ParametersHolder): SharedPreferencesStore {
    return SharedPreferencesStore(
        scope.get<SharedPreferences>(named("sdk_preferences"))
    )
}

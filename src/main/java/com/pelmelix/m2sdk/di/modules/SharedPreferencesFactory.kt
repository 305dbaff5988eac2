/*
 * Opens the private "sdk-settings" preferences file through the Context resolved in the scope.
 * SharedPreferencesModule exposes it as a single under the qualifier "sdk_preferences", and
 * injections must name that qualifier to receive it.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedPreferencesFactory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SharedPreferences {
        return p1.get<Context>().getSharedPreferences("sdk-settings", Context.MODE_PRIVATE)
    }
}

/*
 * Supplies the Wi-Fi connectivity DAO from the SDKDatabase resolved in the scope, ignoring
 * injection parameters.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.database.SDKDatabase
import com.pelmelix.m2sdk.database.daos.WifiDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WifiDaoProvider: (Scope, ParametersHolder) -> WifiDao = { scope, _ ->
    scope.get<SDKDatabase>().wifiConnectivityDao()
}

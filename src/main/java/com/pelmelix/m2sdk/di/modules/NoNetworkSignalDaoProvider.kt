/*
 * Supplies the no-network-signal DAO from the SDKDatabase resolved in the scope, ignoring any
 * injection parameters.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.database.SDKDatabase
import com.pelmelix.m2sdk.database.daos.NoSignalMNSIDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NoNetworkSignalDaoProvider: (Scope, ParametersHolder) -> NoSignalMNSIDao = { scope, _ ->
    scope.get<SDKDatabase>().noNetworkSignalDao()
}

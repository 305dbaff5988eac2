/*
 * Supplies Koin with a new SubscriptionNetworkFactory, which needs no other registered
 * dependencies.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.factory.SubscriptionNetworkFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SubscriptionNetworkFactoryProvider: Scope.(ParametersHolder) -> SubscriptionNetworkFactory = {
    SubscriptionNetworkFactory()
}

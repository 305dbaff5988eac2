/*
 * Two function objects that, on each invoke, ask KoinScopeAccess for the Koin scope of the
 * SubscriptionNetworkFactory they were built with and resolve a NetworkDataCollector or a Context
 * from it. Passing null for qualifier and parameters asks for the unnamed definition of that type.
 */
package com.pelmelix.m2sdk.data_collection.factory

import android.content.Context
import com.pelmelix.m2sdk.business.KoinScopeAccess
import com.pelmelix.m2sdk.data_collection.network.NetworkDataCollector

/** Resolves the [NetworkDataCollector] for [SubscriptionNetworkFactory]'s lazy holder. */
internal class NetworkCollectorInitializer(
    private val factory: SubscriptionNetworkFactory
) : () -> NetworkDataCollector {
    override fun invoke(): NetworkDataCollector =
        KoinScopeAccess.getScope(factory).get(NetworkDataCollector::class, null, null)
}

/** Resolves the Context for [SubscriptionNetworkFactory]'s lazy holder. */
internal class ContextInitializer(
    private val factory: SubscriptionNetworkFactory
) : () -> Context {
    override fun invoke(): Context = KoinScopeAccess.getScope(factory).get(Context::class, null, null)
}

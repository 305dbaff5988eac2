/*
 * Supplies a DeviceRepository on each call by looking it up in the Koin scope tied to a component.
 */
package com.pelmelix.m2sdk.business

import com.pelmelix.m2sdk.business.repositories.DeviceRepository

/**
 * Resolves the [DeviceRepository] through the given Koin component.
 */
internal class DeviceRepositoryProvider(
    private val koinComponent: org.koin.core.component.KoinComponent
) : kotlin.Function0<com.pelmelix.m2sdk.business.repositories.DeviceRepository> {
    /**
     * No qualifier and no parameters are passed, so the unqualified definition is resolved.
     */
    override fun invoke(): DeviceRepository = KoinScopeAccess.getScope(koinComponent).get(
        DeviceRepository::class,
        null,
        null,
    )
}

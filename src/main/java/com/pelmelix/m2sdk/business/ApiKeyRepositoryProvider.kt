/*
 * Supplies an ApiKeyRepository on each call by looking it up in the Koin scope tied to a
 * component.
 */
package com.pelmelix.m2sdk.business

import com.pelmelix.m2sdk.business.repositories.ApiKeyRepository

/**
 * Resolves the [ApiKeyRepository] through the given Koin component.
 */
internal class ApiKeyRepositoryProvider(
    private val koinComponent: org.koin.core.component.KoinComponent
) : kotlin.Function0<com.pelmelix.m2sdk.business.repositories.ApiKeyRepository> {
    /**
     * No qualifier and no parameters are passed, so the unqualified definition is resolved.
     */
    override fun invoke(): ApiKeyRepository = KoinScopeAccess.getScope(koinComponent).get(
        ApiKeyRepository::class,
        null,
        null,
    )
}

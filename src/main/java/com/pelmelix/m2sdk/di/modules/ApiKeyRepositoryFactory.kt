/*
 * Builds an ApiKeyRepository for Koin from the ApiKeyIngestionClient that the container holds.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.ApiKeyRepository
import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.ApiKeyIngestionClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Call-time parameters are ignored, and apply returns the repository itself once setTesting(true)
 * has run.
 */
internal val ApiKeyRepositoryFactory: Scope.(ParametersHolder) -> ApiKeyRepository = {
    ApiKeyRepository(
        apiKeyIngestionClient = get<ApiKeyIngestionClient>(),
    ).apply { setTesting(true) }
}

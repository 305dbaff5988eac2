package com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients

import com.pelmelix.m2sdk.network.NetworkClient

// The ingestion API clients, each over the shared NetworkClient (ApiClientModule).
class IngestionApiClient(val networkClient: NetworkClient)

/** Sends MNSI records; ApiClientModule registers it as its "B" client. */
class MNSIIngestionClient(val networkClient: NetworkClient)

typealias IngestionApiClientB = MNSIIngestionClient

class DeviceIngestionClient(val networkClient: NetworkClient)

class ApiKeyIngestionClient(val networkClient: NetworkClient)

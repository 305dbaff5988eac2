/*
 * Defines the SDK's repositories: a shared base that holds a thread-visible testing flag, and
 * subclasses that only hold the DAOs, ingestion clients and contexts passed to them.
 * MNSIRepository is built on top of the NDT, no-signal and Wi-Fi repositories plus the bad-signals
 * repository.
 */
package com.pelmelix.m2sdk.business.repositories

import android.content.Context
import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.ApiKeyIngestionClient
import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.DeviceIngestionClient
import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.IngestionApiClient
import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.MNSIIngestionClient
import com.pelmelix.m2sdk.database.daos.CrashDao
import com.pelmelix.m2sdk.database.daos.LocationDao
import com.pelmelix.m2sdk.database.daos.MNSIDao
import com.pelmelix.m2sdk.database.daos.NDTDao
import com.pelmelix.m2sdk.database.daos.NoSignalMNSIDao
import com.pelmelix.m2sdk.database.daos.WifiDao
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository

/** Base of the SDK's repositories: the factories switch each into testing mode. */
abstract class SDKRepository {
    @Volatile
    protected var testingMode = false

    /**
     * Only this instance's flag changes. A repository that holds other repositories does not pass
     * the value on to them.
     */
    fun setTesting(testing: Boolean) {
        testingMode = testing
    }
}

class ApiKeyRepository(val apiKeyIngestionClient: ApiKeyIngestionClient) : SDKRepository()

class CrashRepository(val crashDao: CrashDao) : SDKRepository()

class DeviceRepository(val deviceIngestionClient: DeviceIngestionClient, val context: Context) : SDKRepository()

class LocationRepository(
    val locationDao: LocationDao,
    val locationIngestionApi: IngestionApiClient,
    val context: Context,
) : SDKRepository()

class NDTRepository(val myDao: NDTDao) : SDKRepository()

class NoSignalMNSIRepository(val noSignalMNSIDao: NoSignalMNSIDao) : SDKRepository()

class WifiRepository(val wifiDao: WifiDao) : SDKRepository()

/**
 * Its NDT, no-signal and Wi-Fi repositories each keep their own testing flag, so switching this
 * one into testing mode leaves those as they were.
 */
class MNSIRepository(
    val ndtRepository: NDTRepository,
    val noSignalMNSIRepository: NoSignalMNSIRepository,
    val wifiRepository: WifiRepository,
    val mnsiDao: MNSIDao,
    val ingestionClient: MNSIIngestionClient,
    val context: Context,
    val badSignalsRepository: BadSignalsRepository,
) : SDKRepository()

/*
 * Keeps the NDT and MNSI repositories, the speed-test API client, the location data source and a
 * Context as constructor properties, with no behaviour of its own.
 */
package com.pelmelix.m2sdk.speed_test.legacy

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.data_collection.location.LocationDataSource
import com.pelmelix.m2sdk.speed_test.SpeedTestNDTApiClient

class ThroughputConfigUtil(
    val ndtRepository: NDTRepository,
    val mnsiRepository: MNSIRepository,
    val apiClient: SpeedTestNDTApiClient,
    val locationDataSource: LocationDataSource,
    val context: Context,
)

package com.pelmelix.m2sdk.core

import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.business.repositories.LocationRepository
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository

/** Keys of the values SharedPreferencesStore writes. */
enum class PreferenceKey(@JvmField val keyName: String)

/** The repositories the SDK works with, bundled (RepositoryBundleFactory). */
class SDKRuntime(
    val locationRepository: LocationRepository,
    val mnsiRepository: MNSIRepository,
    val noSignalMNSIRepository: NoSignalMNSIRepository,
    val wifiRepository: WifiRepository,
    val ndtRepository: NDTRepository,
    val badSignalRepository: BadSignalsRepository,
    val deviceRepository: DeviceRepository,
)

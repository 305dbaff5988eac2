/*
 * Reads the phone's SIM, network and cell state on demand. Every getter queries live state each
 * time it is called and nothing is cached. Most cell values go through cellInfoList, which asks
 * cellInfoSource for a list. One of the find* helpers then picks the first registered cell of the
 * matching radio type, and the getter reads a single field from it. Checks on apiLevels and
 * permissionState decide, value by value, whether the platform call is made or null (or an unknown
 * constant) comes back instead. The class has no mutable fields, so getters can be called in any
 * order. Each getter does its own retrieval, so two values are only from the same list if
 * cellInfoSource returns the same one.
 */
package com.welnevo

import android.Manifest
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.telephony.CellIdentityCdma
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityWcdma
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthWcdma
import android.telephony.NetworkRegistrationInfo
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import androidx.constraintlayout.core.parser.h
import androidx.core.provider.d
import androidx.work.impl.model.c
import androidx.work.impl.x
import java.util.Locale
import java.util.regex.Pattern

/**
 * telephonyManager and serviceStateHolder may be null, and every use of them is a safe call. A
 * missing manager therefore yields null, an empty list or an unknown constant rather than an
 * exception. subscriptionId is used for the slot lookup in networkCountryIso and for the
 * preferred-APN query in getApnName.
 */
internal class TelephonyInfoReader(
    private val apiLevels: h,
    private val config: FeatureConfig,
    private val telephonyManager: TelephonyManager?,
    private val permissionState: c,
    private val subscriptionResolver: SimStateMap,
    private val serviceStateHolder: PhoneStateTracker?,
    private val networkContext: x,
    private val providerHolder: d,
    private val cellInfoSource: CellInfoSource,
    private val subscriptionId: Int,
    private val stateHolder: ProviderSettings,
    private val contentResolver: ContentResolver,
    private val packageManager: PackageManager,
    private val connectivityManager: ConnectivityManager,
) {
    val simState: Int
        get() {
            // Falls back to 0, the value of TelephonyManager.SIM_STATE_UNKNOWN, so getApnName
            // treats a missing manager like an unknown SIM.
            val simState = telephonyManager?.simState ?: 0
            return simState
        }

    val simOperator: String?
        get() = telephonyManager?.simOperator

    val lteConnectionStatus: Int?
        get() = if (apiLevels.h() && apiLevels.h()) {
            // Takes the first registered LTE cell in list order. The result is null when the gate
            // fails, no registered LTE cell exists, or the list is empty.
            cellInfoList
                .filterIsInstance<CellInfoLte>()
                .firstOrNull { it.isRegistered }
                ?.cellConnectionStatus
        } else {
            null
        }

    val cellInfoList: List<CellInfo>
        get() {
            // Not cached: each getter that reads this calls retrieve again with the possibly null
            // manager. What comes back for a null manager is decided by CellInfoSource.
            return cellInfoSource.retrieve(telephonyManager)
        }

    val mobileEnabled: Boolean?
        get() {
            // Returns null unless at least one of three checks passes: x() is true, z() is true,
            // or j(ACCESS_NETWORK_STATE) is true. z() and j() are compared with true, so a null
            // result counts as not granted.
            if (!permissionState.x() && permissionState.z() != true && permissionState.j(
                    Manifest.permission.ACCESS_NETWORK_STATE
                ) != true
            ) {
                return null
            }
            return if (apiLevels.f()) {
                telephonyManager?.isDataEnabled
            } else {
                null
            }
        }

    val groupIdLevel1: String?
        get() = if (apiLevels.a() && permissionState.x() && simState == TelephonyManager.SIM_STATE_READY) {
            telephonyManager?.groupIdLevel1
        } else {
            null
        }

    val networkCountryIso: String?
        get() = if (apiLevels.j()) {
            // A slot found for subscriptionId selects the per-slot overload. A null slot falls
            // back to the default-subscription value.
            val slotIndex = subscriptionResolver.getSimSlotIndex(subscriptionId)
            if (slotIndex != null) {
                telephonyManager?.getNetworkCountryIso(slotIndex)
            } else {
                telephonyManager?.networkCountryIso
            }
        } else {
            telephonyManager?.networkCountryIso
        }

    val networkRegistrationInfos: List<NetworkRegistrationInfo>
        get() {
            // Returns an empty list, never null, when the gate fails, the holder is null or it has
            // no service state.
            return if (apiLevels.j()) {
                val serviceState = serviceStateHolder?.serviceState
                serviceState?.networkRegistrationInfoList ?: emptyList()
            } else {
                emptyList()
            }
        }

    val networkType: Int
        get() {
            // z() is compared with true, so a null from it does not count as permission here.
            val hasPhonePermission = permissionState.x() || permissionState.z() == true
            val usePrecise =
                config.useConnectivityNetworkType && apiLevels.i() && !hasPhonePermission
            // Example: flag on, i() true and no phone permission takes this branch. It returns the
            // subtype of the first mobile network found and never falls through to the telephony
            // path below, even when the inner check fails or no mobile network is listed. The
            // ConnectivityManager used is taken from networkContext.d, not the injected
            // connectivityManager.
            if (usePrecise) {
                // Without phone permissions the subtype of a mobile network is read from ConnectivityManager
                if ((networkContext.b as h).c()) {
                    val connectivity = networkContext.d as ConnectivityManager
                    @Suppress("DEPRECATION")
                    for (network in connectivity.allNetworks) {
                        val networkCapabilities = connectivity.getNetworkInfo(network)
                        if (networkCapabilities != null && networkCapabilities.type == ConnectivityManager.TYPE_MOBILE) {
                            return networkCapabilities.subtype
                        }
                    }
                }
                return TelephonyManager.NETWORK_TYPE_UNKNOWN
            }
            // With phone permission and j() true, dataNetworkType is used. Otherwise the
            // deprecated networkType is used, with NETWORK_TYPE_UNKNOWN when there is no manager.
            return if (apiLevels.j() && hasPhonePermission) {
                telephonyManager?.dataNetworkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
            } else {
                @Suppress("DEPRECATION")
                telephonyManager?.networkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
            }
        }

    val cdmaSystemId: Int?
        get() {
            // Each CDMA getter fetches and searches the list on its own, so reading all of them
            // costs one retrieval each. The values may come from different lists if the cells
            // change in between.
            return findCdmaCellIdentity(cellInfoList)?.systemId
        }

    val cdmaNetworkId: Int?
        get() {
            return findCdmaCellIdentity(cellInfoList)?.networkId
        }

    val cdmaBasestationId: Int?
        get() {
            return findCdmaCellIdentity(cellInfoList)?.basestationId
        }

    val cdmaLatitude: Int?
        get() {
            return findCdmaCellIdentity(cellInfoList)?.latitude
        }

    val cdmaLongitude: Int?
        get() {
            return findCdmaCellIdentity(cellInfoList)?.longitude
        }

    val cdmaDbm: Int?
        get() {
            // Signal values come from the first registered CDMA cell, the same one the identity
            // getters pick when given the same list.
            return findCdmaSignalStrength(cellInfoList)?.cdmaDbm
        }

    val cdmaAsuLevel: Int?
        get() {
            return findCdmaSignalStrength(cellInfoList)?.asuLevel
        }

    val cdmaEcio: Int?
        get() {
            return findCdmaSignalStrength(cellInfoList)?.cdmaEcio
        }

    val cdmaLevel: Int?
        get() {
            return findCdmaSignalStrength(cellInfoList)?.cdmaLevel
        }

    val evdoEcio: Int?
        get() {
            return findCdmaSignalStrength(cellInfoList)?.evdoEcio
        }

    val evdoDbm: Int?
        get() {
            return findCdmaSignalStrength(cellInfoList)?.evdoDbm
        }

    val evdoSnr: Int?
        get() {
            return findCdmaSignalStrength(cellInfoList)?.evdoSnr
        }

    val evdoLevel: Int?
        get() {
            return findCdmaSignalStrength(cellInfoList)?.evdoLevel
        }

    val gsmCid: Int?
        get() {
            // With a() the cid comes from the registered GSM cell. Otherwise the deprecated
            // cellLocation is used, but only when permissionState.C() is true and the location is
            // a GsmCellLocation. Any other location type gives null.
            return if (apiLevels.a()) {
                findGsmCellIdentity(cellInfoList)?.cid
            } else {
                @Suppress("DEPRECATION")
                val cellLocation = telephonyManager?.cellLocation

                (if (permissionState.C()) cellLocation as? GsmCellLocation else null)
                    ?.cid
            }
        }

    val gsmLac: Int?
        get() {
            // No gate here, unlike gsmCid: the value is null only when no registered GSM cell is
            // found.
            return findGsmCellIdentity(cellInfoList)?.lac
        }

    val gsmArfcn: Int?
        get() {
            // arfcn and bsic (next getter) are only read when e() is true. Otherwise null is
            // returned without touching the cell list.
            return if (apiLevels.e()) {
                findGsmCellIdentity(cellInfoList)?.arfcn
            } else {
                null
            }
        }

    val gsmBsic: Int?
        get() {
            return if (apiLevels.e()) {
                findGsmCellIdentity(cellInfoList)?.bsic
            } else {
                null
            }
        }

    val gsmDbm: Int?
        get() {
            return findGsmSignalStrength(cellInfoList)?.dbm
        }

    val gsmAsuLevel: Int?
        get() {
            return findGsmSignalStrength(cellInfoList)?.asuLevel
        }

    val gsmLevel: Int?
        get() {
            return findGsmSignalStrength(cellInfoList)?.level
        }

    val gsmMnc: Int?
        get() {
            // Reads the deprecated Int mnc/mcc accessors of CellIdentityGsm, so the results are
            // numbers, not the string forms.
            @Suppress("DEPRECATION")
            return findGsmCellIdentity(cellInfoList)?.mnc
        }

    val gsmMcc: Int?
        get() {
            @Suppress("DEPRECATION")
            return findGsmCellIdentity(cellInfoList)?.mcc
        }

    val lteDbm: Int?
        get() {
            // The LTE getters search for the first registered CellInfoLte. They return null when
            // there is none.
            return findLteSignalStrength(cellInfoList)?.dbm
        }

    val lteRsrq: Int?
        get() {
            // rsrq and rssnr (next getter) are only read when f() is true.
            return if (apiLevels.f()) {
                findLteSignalStrength(cellInfoList)?.rsrq
            } else {
                null
            }
        }

    val lteRssnr: Int?
        get() {
            return if (apiLevels.f()) {
                findLteSignalStrength(cellInfoList)?.rssnr
            } else {
                null
            }
        }

    val lteLevel: Int?
        get() {
            return findLteSignalStrength(cellInfoList)?.level
        }

    val lteAsuLevel: Int?
        get() {
            return findLteSignalStrength(cellInfoList)?.asuLevel
        }

    val lteCi: Int?
        get() {
            return findLteCellIdentity(cellInfoList)?.ci
        }

    val lteMnc: Int?
        get() {
            // The deprecated Int accessors are used here as well. The string mnc/mcc forms are not
            // read.
            @Suppress("DEPRECATION")
            return findLteCellIdentity(cellInfoList)?.mnc
        }

    val lteMcc: Int?
        get() {
            @Suppress("DEPRECATION")
            return findLteCellIdentity(cellInfoList)?.mcc
        }

    val lteEarfcn: Int?
        get() {
            // earfcn is gated by e(), unlike the other LTE identity fields.
            return if (apiLevels.e()) {
                findLteCellIdentity(cellInfoList)?.earfcn
            } else {
                null
            }
        }

    val lteTac: Int?
        get() {
            return findLteCellIdentity(cellInfoList)?.tac
        }

    val lteTimingAdvance: Int?
        get() {
            // Timing advance is read from the signal strength object, not the cell identity.
            return findLteSignalStrength(cellInfoList)?.timingAdvance
        }

    val ltePci: Int?
        get() {
            return findLteCellIdentity(cellInfoList)?.pci
        }

    val wcdmaDbm: Int?
        get() {
            // Every WCDMA getter checks a() here, and findWcdma* checks a() again, so a() false
            // always gives null.
            return if (apiLevels.a()) {
                findWcdmaSignalStrength(cellInfoList)?.dbm
            } else {
                null
            }
        }

    val wcdmaAsuLevel: Int?
        get() {
            return if (apiLevels.a()) {
                findWcdmaSignalStrength(cellInfoList)?.asuLevel
            } else {
                null
            }
        }

    val wcdmaLevel: Int?
        get() {
            return if (apiLevels.a()) {
                findWcdmaSignalStrength(cellInfoList)?.level
            } else {
                null
            }
        }

    val wcdmaCid: Int?
        get() {
            return if (apiLevels.a()) {
                findWcdmaCellIdentity(cellInfoList)?.cid
            } else {
                null
            }
        }

    val wcdmaLac: Int?
        get() {
            return if (apiLevels.a()) {
                findWcdmaCellIdentity(cellInfoList)?.lac
            } else {
                null
            }
        }

    val wcdmaMnc: Int?
        get() {
            return if (apiLevels.a()) {
                @Suppress("DEPRECATION")
                findWcdmaCellIdentity(cellInfoList)?.mnc
            } else {
                null
            }
        }

    val wcdmaMcc: Int?
        get() {
            return if (apiLevels.a()) {
                @Suppress("DEPRECATION")
                findWcdmaCellIdentity(cellInfoList)?.mcc
            } else {
                null
            }
        }

    val wcdmaPsc: Int?
        get() {
            return if (apiLevels.a()) {
                findWcdmaCellIdentity(cellInfoList)?.psc
            } else {
                null
            }
        }

    val wcdmaUarfcn: Int?
        get() {
            // Only e() is checked here, but findWcdmaCellIdentity returns null unless a() is also
            // true. A value therefore needs both e() and a().
            return if (apiLevels.e()) {
                findWcdmaCellIdentity(cellInfoList)?.uarfcn
            } else {
                null
            }
        }

    val dataNetworkType: Int
        get() {
            // A missing manager gives NETWORK_TYPE_UNKNOWN. Unlike networkType, this never falls
            // back to the deprecated networkType.
            val appTelephonyManager = telephonyManager ?: return TelephonyManager.NETWORK_TYPE_UNKNOWN
            // Permission holds when z() is true, or when x() and e() are both true. For example,
            // x() true with e() false gives no permission and NETWORK_TYPE_UNKNOWN.
            val hasPermission: Boolean = when {
                permissionState.z() == true -> {
                    true
                }
                permissionState.x() && apiLevels.e() -> {
                    true
                }
                else -> {
                    false
                }
            }
            val dataNetworkType: Int = if (hasPermission) {
                appTelephonyManager.dataNetworkType
            } else {
                TelephonyManager.NETWORK_TYPE_UNKNOWN
            }

            return dataNetworkType
        }

    fun getVoiceNetworkType(): Int? {
        // Same permission rule as dataNetworkType, but a missing manager or missing permission
        // gives null instead of NETWORK_TYPE_UNKNOWN.
        val appTelephonyManager = telephonyManager ?: return null
        val hasPermission: Boolean = when {
            permissionState.z() == true -> {
                true
            }
            permissionState.x() && apiLevels.e() -> {
                true
            }
            else -> {
                false
            }
        }
        val voiceNetworkType = if (hasPermission) {
            appTelephonyManager.voiceNetworkType
        } else {
            null
        }

        return voiceNetworkType
    }

    fun getEquivalentHomePlmns(): String? {
        try {
            if (apiLevels.k() && permissionState.x()) {
                // Example: a list of "a" and "b" becomes "[a,b]". An empty list, a null manager or
                // a failed check gives null.
                val homePlmns = telephonyManager?.equivalentHomePlmns.orEmpty()
                if (homePlmns.isNotEmpty()) {
                    return homePlmns.joinToString(separator = ",", prefix = "[", postfix = "]")
                }
            }
        } catch (e: Exception) {
            Logger.e("Telephony", e)
        }
        return null
    }

    fun getSimCarrierIdName(): String? {
        return if (apiLevels.h()) {
            // simCarrierIdName is a CharSequence. The cast turns it into String? and would fail at
            // runtime if it were not a String.
            telephonyManager?.simCarrierIdName as String?
        } else {
            null
        }
    }

    fun getSimSpecificCarrierId(): Int? {
        return if (apiLevels.i()) {
            telephonyManager?.simSpecificCarrierId
        } else {
            null
        }
    }

    fun getSimSpecificCarrierIdName(): String? {
        return if (apiLevels.i()) {
            telephonyManager?.simSpecificCarrierIdName as String?
        } else {
            null
        }
    }

    fun getSupportedModemCount(): Int? {
        return if (apiLevels.j()) {
            telephonyManager?.supportedModemCount
        } else {
            null
        }
    }

    fun getApnName(): String? {
        // Remains null through every path that finds no APN.
        var apn: String? = null
        val currentSimState = simState
        val isEmergencyOnly =
            (currentSimState == TelephonyManager.SIM_STATE_ABSENT || currentSimState == TelephonyManager.SIM_STATE_UNKNOWN)

        // With an absent or unknown SIM, no lookup is done and null is returned.
        if (!isEmergencyOnly) {
            if (apiLevels.j()) {
                // With j() true, the APN is read from the deprecated extraInfo of the active
                // network, and the content query below is skipped.
                @Suppress("DEPRECATION")
                val networkInfo = connectivityManager.activeNetworkInfo
                @Suppress("DEPRECATION")
                apn = networkInfo?.extraInfo
            } else if (apiLevels.a()) {
                // Only subscription IDs of 0 and up are queried. Negative IDs leave apn null.
                if (subscriptionId > -1) {
                    val selectStr = "subId/%d"
                    // Locale.ENGLISH keeps the digits ASCII. For example, subscriptionId 3 gives
                    // "subId/3", which is appended to the preferred-APN URI.
                    val subIdStr = String.format(Locale.ENGLISH, selectStr, subscriptionId)
                    val preferApnUri = Uri.withAppendedPath(
                        Uri.parse("content://telephony/carriers/preferapn"), subIdStr
                    )

                    // use closes the cursor even if reading throws. A null cursor or no rows
                    // leaves apn unchanged.
                    contentResolver.query(preferApnUri, arrayOf("apn"), null, null, null).use {
                        if (it != null && it.moveToFirst()) {
                            apn = it.getString(it.getColumnIndex("apn"))
                        }
                    }
                }
            }
        }
        // An empty APN string is reported as null, so callers only need to check for null.
        if (apn?.isEmpty() == true) {
            apn = null
        }

        return apn
    }

    fun getActiveModemCount(): Int? {
        return if (apiLevels.j()) {
            telephonyManager?.activeModemCount
        } else {
            null
        }
    }

    fun getDataState(): Int {
        return try {
            // A null manager also gives DATA_UNKNOWN.
            telephonyManager?.dataState ?: TelephonyManager.DATA_UNKNOWN // i.e. -1
        } catch (e: SecurityException) {
            Logger.d(
                "Telephony", "SecurityException - this should not happen normally, but some " +
                        "devices will throw an exception here.", e
            )
            TelephonyManager.DATA_UNKNOWN
        }
    }

    val isDataCapable: Boolean?
        get() = if (apiLevels.k() && packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_DATA)) {
            telephonyManager?.isDataCapable
        } else {
            null
        }

    fun getDisabledDataReasons(): String? {
        return if (!hasNetworkPermission()) {
            null
        } else {
            val disabledDataReasons: MutableList<Int> = mutableListOf()
            try {
                for (reason in DataCapabilities.dataEnabledReasons) {
                    // A null manager counts as enabled, so no reasons are added and the result is
                    // "[]".
                    val isDataEnabledForReason =
                        (telephonyManager?.isDataEnabledForReason(reason) ?: true)

                    if (!isDataEnabledForReason) {
                        disabledDataReasons += reason
                    }
                }
                // Kotlin list text form. For example, reasons 1 and 3 disabled give "[1, 3]", and
                // none disabled gives "[]".
                disabledDataReasons.toString()
            } catch (ise: IllegalStateException) {
                null
            }
        }
    }

    val isDataConnectionAllowed: Boolean?
        get() {
            // Uses the same permission rule as getDisabledDataReasons.
            return if (hasNetworkPermission()) telephonyManager?.isDataConnectionAllowed else null
        }

    fun getPremiumCapabilityList(): String? {
        return if (apiLevels.m() && permissionState.z() == true) {
            val availabilities = mutableListOf<Int>()
            try {
                for (capability in DataCapabilities.premiumCapabilities) {
                    // continue skips each capability when the manager is null, so a null manager
                    // yields "[]".
                    if (telephonyManager?.isPremiumCapabilityAvailableForPurchase(capability)
                            ?: continue
                    ) {
                        availabilities += capability
                    }
                }
                availabilities.toString()
            } catch (ise: IllegalStateException) {
                // If some capabilities were already collected before the exception, they are still
                // returned. Only an empty list becomes null.
                Logger.c("Telephony", ise.message)
                if (availabilities.isNotEmpty()) {
                    availabilities.toString()
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    val carrierDataFlag: Boolean?
        get() = if (apiLevels.k()) {
            try {
                // Calls the helper on the manager only when one exists. An IllegalStateException
                // from it becomes null.
                telephonyManager?.let { com.applovin.impl.E2.C(it) }
            } catch (ise: IllegalStateException) {
                null
            }
        } else {
            null
        }

    fun hasNetworkPermission(): Boolean {
        // Precedence: z() true alone is enough. Otherwise x() or j() must be true and k() must
        // also hold. For example, x() true with k() false returns false.
        return permissionState.z() == true || (
                permissionState.x() || permissionState.j(
                    Manifest.permission.ACCESS_NETWORK_STATE
                ) == true
                ) && apiLevels.k()
    }

    /**
     * Returns the identity of the first registered WCDMA cell in list order, or null when a() is
     * false or none is registered.
     */
    fun findWcdmaCellIdentity(cellInfoList: List<CellInfo>): CellIdentityWcdma? {
        if (apiLevels.a()) {
            for (cellInfo in cellInfoList) {
                if (cellInfo is CellInfoWcdma) {
                    if (cellInfo.isRegistered) {
                        return cellInfo.cellIdentity
                    }
                }
            }
        }

        return null
    }

    /**
     * Same search as findWcdmaCellIdentity, returning the signal strength of the same first
     * registered WCDMA cell.
     */
    fun findWcdmaSignalStrength(cellInfoList: List<CellInfo>): CellSignalStrengthWcdma? {
        if (apiLevels.a()) {
            for (cellInfo in cellInfoList) {
                if (cellInfo is CellInfoWcdma) {
                    if (cellInfo.isRegistered) {
                        return cellInfo.cellSignalStrength
                    }
                }
            }
        }

        return null
    }

    /**
     * Matches a carrier aggregation flag and its value in a text dump.
     */
    val carrierAggregationPattern: Pattern =
        Pattern.compile("(mIsUsingCarrierAggregation|isUsingCarrierAggregation|IsUsingCarrierAggregation)\\s*=\\s*(true|false)")

    companion object {
        @JvmStatic
        fun findGsmCellIdentity(cellInfoList: List<CellInfo>): CellIdentityGsm? {
            // Cells that are not registered are skipped, even if they are the only GSM entries.
            for (cellInfo in cellInfoList) {
                if (cellInfo is CellInfoGsm) {
                    if (cellInfo.isRegistered) {
                        return cellInfo.cellIdentity
                    }
                }
            }

            return null
        }

        @JvmStatic
        fun findGsmSignalStrength(cellInfoList: List<CellInfo>): CellSignalStrengthGsm? {
            for (cellInfo in cellInfoList) {
                if (cellInfo is CellInfoGsm) {
                    if (cellInfo.isRegistered) {
                        return cellInfo.cellSignalStrength
                    }
                }
            }

            return null
        }

        @JvmStatic
        fun findLteCellIdentity(cellInfoList: List<CellInfo>): CellIdentityLte? {
            // The LTE identity and signal helpers (next) pick the same cell from the same list, so
            // their values stay consistent when given one list.
            for (cellInfo in cellInfoList) {
                if (cellInfo is CellInfoLte) {
                    if (cellInfo.isRegistered) {
                        return cellInfo.cellIdentity
                    }
                }
            }

            return null
        }

        @JvmStatic
        fun findLteSignalStrength(cellInfoList: List<CellInfo>): CellSignalStrengthLte? {
            for (cellInfo in cellInfoList) {
                if (cellInfo is CellInfoLte) {
                    if (cellInfo.isRegistered) {
                        return cellInfo.cellSignalStrength
                    }
                }
            }

            return null
        }

        @JvmStatic
        fun findCdmaCellIdentity(cellInfoList: List<CellInfo>): CellIdentityCdma? {
            // The CDMA helpers return null for an empty list or when only unregistered CDMA cells
            // are present.
            for (cellInfo in cellInfoList) {
                if (cellInfo is CellInfoCdma) {
                    if (cellInfo.isRegistered) {
                        return cellInfo.cellIdentity
                    }
                }
            }

            return null
        }

        @JvmStatic
        fun findCdmaSignalStrength(cellInfoList: List<CellInfo>): CellSignalStrengthCdma? {
            for (cellInfo in cellInfoList) {
                if (cellInfo is CellInfoCdma) {
                    if (cellInfo.isRegistered) {
                        return cellInfo.cellSignalStrength
                    }
                }
            }

            return null
        }
    }
}

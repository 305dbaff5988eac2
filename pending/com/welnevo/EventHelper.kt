/*
 * Bundles several unrelated callback implementations behind one class whose integer kind, fixed at
 * construction, only steers the mapping method: measurement results become string-keyed maps, a
 * stored entity becomes a Record, a device event becomes a receiver type, and any kind not listed
 * falls through to traceroute mapping. The other interface methods ignore kind and return fixed
 * values. The companion holds static helpers for building event receivers and mapping device
 * events to them, extracting Wi-Fi information elements under configured limits, reading the
 * install referrer, forwarding app events through the Facebook app-events classes, starting a
 * daily scheduled task, and building a Facebook profile from a JSON response.
 */
package com.welnevo

import android.content.Context
import android.net.Uri
import android.net.wifi.ScanResult
import android.os.PowerManager
import android.util.Base64
import android.util.Log

import com.android.installreferrer.api.InstallReferrerClient
import com.welnevo.sdk.data.receiver.BatteryStateReceiver
import com.welnevo.sdk.data.receiver.CallStateReceiver
import com.welnevo.sdk.data.receiver.DeviceShutdownReceiver
import com.welnevo.sdk.data.receiver.PowerStateReceiver
import com.welnevo.sdk.data.receiver.RadioStateReceiver
import com.facebook.Profile
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.ogg.OggSeeker
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * kind is read only by a(); every other override returns the same result whatever kind holds.
 */
public class EventHelper(@JvmField public val kind: Int) :
    ResultMapper,
    com.facebook.e,
    OggSeeker,
    com.google.android.exoplayer2.util.a_2,
    com.google.firebase.components.d,
    Continuation<Any?, Any?> {

    /**
     * Fixes kind at 22, which has no branch of its own in a(), so instances built from a Context
     * map traceroute results through the else branch.
     */
    public constructor(context: Context) : this(22) {
        val powerManager = context.applicationContext.getSystemService("power") as PowerManager?
    }

    // The kind chosen at construction selects which mapping is applied to the input.
    override fun a(input: Any?): Any? {
        // Each branch casts input to one expected type, so an object of another type throws
        // ClassCastException; kinds 1 to 5, 7 to 9, 11, 22 and any other unlisted value all reach
        // the else branch.
        when (kind) {
            0 -> {
                val result = input as ReflectionResult
                val map = HashMap<String, Any>()
                // These keys are the same ones ReflectionResult.writeTo puts into JSON, so a key
                // renamed here and not there gives the map and JSON forms different names.
                map["TIME"] = result.timeOfResult
                map["APP_VRS_CODE"] = result.appVersion
                map["DC_VRS_CODE"] = result.sdkVersionCode
                map["DB_VRS_CODE"] = result.databaseVersionCode
                map["ANDROID_VRS"] = result.androidReleaseName
                map["ANDROID_SDK"] = result.deviceSdkInt
                map["CLIENT_VRS_CODE"] = result.clientVersionCode
                map["COHORT_ID"] = result.cohortId
                map["REPORT_CONFIG_REVISION"] = result.configRevision
                map["REPORT_CONFIG_ID"] = result.configId
                map["CONFIG_HASH"] = result.configHash
                map["REFLECTION"] = result.reflection
                return map
            }
            6 -> {
                val result = input as PublicIpResult
                val map = HashMap<String, Any>()
                val publicIp = result.publicIp
                // PUBLIC_IP is left out rather than stored as null, because the map's values are
                // non-null Any; callers must treat a missing key as no address.
                if (publicIp != null) {
                    map["PUBLIC_IP"] = publicIp
                }
                return map
            }
            10 -> {
                val result = input as WifiInformationElementsResult
                val map = HashMap<String, Any>()
                val informationElements = result.informationElements
                // Same rule as the public IP branch: without information elements the map comes
                // back empty.
                if (informationElements != null) {
                    map["WF_INFORMATION_ELEMENTS"] = informationElements
                }
                return map
            }
            12 -> {
                val entity = input as RecordEntity
                // The stored type name is turned back into a RecordType first; the zero and
                // constant arguments below are fixed here and not read from the entity.
                val type = RecordType.fromValue(entity.typeName)
                return Record(
                    type,
                    entity.id,
                    entity.timestamp,
                    entity.count,
                    0L,
                    0L,
                    entity.endTimestamp,
                    0,
                    entity.enabled,
                    entity.active,
                    1762
                )
            }
            // Delegates to mapToReceiverType, so an unmapped event makes a() return null.
            13 -> return mapToReceiverType(input as DeviceEvent)
            14 -> {
                // The input goes to d.w, then a map with SPEED fixed at 0L is returned, whatever
                // the input held.
                android.support.v4.media.d.w(input)
                val map = HashMap<String, Any>()
                map["SPEED"] = 0L
                return map
            }
            else -> {
                // Fallback mapping; TIME is always present, while each other key appears only when
                // its value is non-null.
                val result = input as TracerouteResult
                val map = HashMap<String, Any>()
                map["TIME"] = result.timeOfResult
                // traceroute and events are stored as their toString() forms, so a result with
                // neither, nor endpoint nor address, yields a map holding only TIME.
                val traceroute = result.traceroute?.toString()
                if (traceroute != null) {
                    map["TRACEROUTE"] = traceroute
                }
                val events = result.events?.toString()
                if (events != null) {
                    map["TR_EVENTS"] = events
                }
                val endpoint = result.endpoint
                if (endpoint != null) {
                    map["TR_ENDPOINT"] = endpoint
                }
                val ipAddress = result.ipAddress
                if (ipAddress != null) {
                    map["TR_IP_ADDRESS"] = ipAddress
                }
                return map
            }
        }
    }

    /**
     * Returns -1 without reading anything from input.
     */
    override fun read(input: ExtractorInput): Long {
        return -1L
    }

    /**
     * Builds the component by passing the container straight to the analytics connector
     * registrar's factory lambda.
     */
    override fun c(container: com.google.firebase.crashlytics.internal.persistence.b): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * Every call builds a new SeekMap with the same fixed argument.
     */
    override fun createSeekMap(): SeekMap {
        return com.google.android.exoplayer2.extractor.l(-9223372036854775807L)
    }

    override fun d(): String {
        return "fb_extend_sso_token"
    }

    override fun g(): String {
        return "oauth/access_token"
    }

    /**
     * Seeking has no effect, since no state is held to reset.
     */
    override fun startSeek(position: Long) = Unit

    /**
     * The task is not inspected and the continuation always yields null.
     */
    override fun then(task: Task<Any?>): Any? {
        return null
    }

    public companion object {

        @JvmField
        public var instance: EventHelper? = null

        @JvmStatic
        public fun createReceiver(type: ReceiverType): EventReceiver = when (type) {
            ReceiverType.BATTERY_STATE -> BatteryStateReceiver()
            ReceiverType.CALL_STATE -> CallStateReceiver()
            ReceiverType.DEVICE_SHUTDOWN -> DeviceShutdownReceiver()
            ReceiverType.POWER_STATE -> PowerStateReceiver()
            ReceiverType.SCREEN_STATE -> StateScanReceiver(0)
            ReceiverType.RADIO_STATE -> RadioStateReceiver()
            ReceiverType.WIFI_SCAN -> StateScanReceiver(1)
        }

        @JvmStatic
        public fun mapToReceiverType(deviceEvent: DeviceEvent): ReceiverType? {
            // Several events collapse onto one receiver type: both power events give POWER_STATE,
            // both call events give CALL_STATE, and all Wi-Fi connectivity, cellular generation
            // and network events give RADIO_STATE.
            return when (deviceEvent) {
                DeviceEvent.POWER_CONNECTED, DeviceEvent.POWER_DISCONNECTED -> ReceiverType.POWER_STATE
                DeviceEvent.DEVICE_SHUTDOWN -> ReceiverType.DEVICE_SHUTDOWN
                DeviceEvent.BATTERY_LOW, DeviceEvent.BATTERY_OK -> ReceiverType.BATTERY_STATE
                DeviceEvent.SCREEN_ON, DeviceEvent.SCREEN_OFF -> ReceiverType.SCREEN_STATE
                DeviceEvent.WIFI_SCAN -> ReceiverType.WIFI_SCAN
                DeviceEvent.ON_CALL, DeviceEvent.NOT_ON_CALL -> ReceiverType.CALL_STATE
                DeviceEvent.WIFI_ON,
                DeviceEvent.WIFI_OFF,
                DeviceEvent.WIFI_CONNECTED,
                DeviceEvent.WIFI_CONNECTED_TO_SSID,
                DeviceEvent.WIFI_DISCONNECTED,
                DeviceEvent.CELLULAR_CONNECTED,
                DeviceEvent.CELLULAR_DISCONNECTED,
                DeviceEvent.TWO_G_CONNECTED,
                DeviceEvent.TWO_G_DISCONNECTED,
                DeviceEvent.THREE_G_CONNECTED,
                DeviceEvent.THREE_G_DISCONNECTED,
                DeviceEvent.FOUR_G_CONNECTED,
                DeviceEvent.FOUR_G_DISCONNECTED,
                DeviceEvent.FIVE_G_CONNECTED,
                DeviceEvent.FIVE_G_DISCONNECTED,
                DeviceEvent.FIVE_G_MMWAVE_ENABLED,
                DeviceEvent.FIVE_G_MMWAVE_DISABLED,
                DeviceEvent.FIVE_G_STANDALONE_CONNECTED,
                DeviceEvent.FIVE_G_STANDALONE_DISCONNECTED,
                DeviceEvent.FIVE_G_AVAILABLE,
                DeviceEvent.NETWORK_CONNECTED,
                DeviceEvent.NETWORK_DISCONNECTED -> ReceiverType.RADIO_STATE
                else -> {
                    // Unlisted events are logged and yield null instead of throwing, so every
                    // caller must handle a missing receiver type.
                    SdkLogger.log("ReceiverTypeMapper", "$deviceEvent not mapped to ReceiverType")
                    null
                }
            }
        }

        @JvmStatic
        public fun extractInformationElements(
            scanResults: List<ScanResult.InformationElement>,
            wifiScanConfig: WifiScanConfig,
        ): ArrayList<WifiInfoElement> {
            val result = ArrayList<WifiInfoElement>()

            // The count limit applies only when it is non-negative and smaller than the list: with
            // 10 elements, a limit of 4 reads 4, while a limit of -1 or 20 reads all 10.
            var informationElementsCount = scanResults.size
            val countLimit = wifiScanConfig.informationElementsCount
            if (countLimit > -1 && countLimit < informationElementsCount) {
                informationElementsCount = countLimit
            }
            // A negative byte limit means no limit; otherwise each payload is cut to it, so a
            // limit of 16 on a 40-byte element keeps its first 16 bytes.
            val informationElementsMaxBytes =
                (wifiScanConfig.informationElementsByteLimit).takeIf { it >= 0 } ?: Int.MAX_VALUE

            for (i in 0 until informationElementsCount) {
                val informationElement = scanResults[i]
                try {
                    val bytes =
                        ByteArray(
                            informationElementsMaxBytes.coerceAtMost(informationElement.bytes.remaining())
                        )
                    informationElement.bytes.get(bytes)
                    val id = informationElement.id
                    val idExtension = informationElement.idExt
                    // Base64.DEFAULT wraps lines and ends with a newline; trim removes only
                    // whitespace and control characters at both ends, so line breaks inside long
                    // payloads remain.
                    val data = Base64.encodeToString(bytes, Base64.DEFAULT).trim { it <= ' ' }
                    result.add(WifiInfoElement(id, idExtension, data))
                } catch (ex: Exception) {
                    SdkLogger.logException(
                        "WifiInformationElementsExtractor",
                        "Exception while retrieving wifi information elements",
                        ex
                    )
                }
            }

            return result
        }

        @JvmStatic
        public fun getInstallReferrer(): String? {
            val callback = IndexedCallback(21)
            // The referrer service is contacted only while is_referrer_updated is false;
            // startConnection returns without waiting, so this call returns whatever
            // install_referrer already holds, which is null until something stores it.
            if (!com.facebook.i.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .getBoolean("is_referrer_updated", false)
            ) {
                val client = InstallReferrerClient.newBuilder(com.facebook.i.a()).build()
                val stateListener = androidx.work.impl.model.c(22, client, callback)
                try {
                    client.startConnection(stateListener)
                } catch (e: Exception) {
                    // A failed connection is ignored; the stored referrer is returned below.
                }
            }
            return com.facebook.i.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .getString("install_referrer", null)
        }

        @JvmStatic
        public fun logAppEvent(
            appEvent: com.facebook.appevents.e,
            context: com.facebook.appevents.b,
        ) {
            // Each Facebook step runs only when its class is absent from crashshield.a_2.a, and a
            // throwable raised inside is passed to crashshield.a_2.a with that class instead of
            // propagating, so later steps still run.
            if (!com.facebook.internal.instrument.crashshield.a_2.a.contains(com.facebook.appevents.i::class.java)) {
                try {
                    com.facebook.appevents.i.b.execute(IndexedRunnable(7, context, appEvent))
                } catch (e: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.i::class.java, e)
                }
            }
            // On-device processing needs both the feature check and b.a() to pass before anything
            // is sent.
            if (com.facebook.internal.k.b(com.facebook.internal.i.OnDevicePostInstallEventProcessing) &&
                com.facebook.appevents.ondeviceprocessing.b.a()
            ) {
                val applicationId = context.b
                val crashingObjects = com.facebook.internal.instrument.crashshield.a_2.a
                if (!crashingObjects.contains(com.facebook.appevents.ondeviceprocessing.b::class.java)) {
                    try {
                        val manager = com.facebook.appevents.ondeviceprocessing.b.a
                        if (!crashingObjects.contains(manager)) {
                            val isImplicit = appEvent.c
                            // Implicit events are only sent when they are in the allowed set.
                            var sendEvent = true
                            if (isImplicit) {
                                // A throwable during the membership check counts as not allowed,
                                // so the event is dropped rather than sent.
                                sendEvent = try {
                                    com.facebook.appevents.ondeviceprocessing.b.b.contains(appEvent.f_3)
                                } catch (e: Throwable) {
                                    com.facebook.internal.instrument.crashshield.a_2.a(manager, e)
                                    false
                                }
                            }
                            if (sendEvent) {
                                com.facebook.i.c().execute(IndexedRunnable(16, applicationId, appEvent))
                            }
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(
                            com.facebook.appevents.ondeviceprocessing.b::class.java,
                            e
                        )
                    }
                }
            }

            // This block runs only when appEvent.c is false.
            if (!appEvent.c) {
                var activateAppRequested = false
                if (!com.facebook.internal.instrument.crashshield.a_2.a.contains(com.facebook.appevents.m::class.java)) {
                    try {
                        // activateAppRequested stays false when m's class is in the collection or
                        // the read throws, so the branch below then runs.
                        activateAppRequested = com.facebook.appevents.m.f
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.m::class.java, e)
                    }
                }
                if (!activateAppRequested) {
                    val event = appEvent.f_3
                    // The first fb_mobile_activate_app event sets m.f to true; while it stays
                    // true, later events skip this whole block.
                    if (event == "fb_mobile_activate_app") {
                        if (!com.facebook.internal.instrument.crashshield.a_2.a.contains(com.facebook.appevents.m::class.java)) {
                            try {
                                com.facebook.appevents.m.f = true
                            } catch (e: Throwable) {
                                com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.m::class.java, e)
                            }
                        }
                    } else {
                        // Only acquires the lock; nothing is done inside it.
                        synchronized(com.facebook.i.b) {}
                    }
                }
            }
        }

        @JvmStatic
        public fun scheduleDailyTask() {
            // The check and the executor creation share one lock, so concurrent callers create at
            // most one executor; when one already exists the method returns before scheduling, so
            // repeat calls add no second task.
            synchronized(com.facebook.appevents.m.c()) {
                if (com.facebook.appevents.m.b() != null) {
                    return
                }

                val executor = ScheduledThreadPoolExecutor(1)
                if (!com.facebook.internal.instrument.crashshield.a_2.a.contains(com.facebook.appevents.m::class.java)) {
                    try {
                        com.facebook.appevents.m.c_3 = executor
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.m::class.java, e)
                    }
                }
            }

            val task = com.amazon.device.ads.l(6)

            // checkNotNull throws IllegalStateException if m.b() is still null here, for example
            // when the assignment above was skipped or threw.
            val executor = checkNotNull(com.facebook.appevents.m.b())
            // The task runs at once and then every 86400 seconds, one day, on the executor's
            // single thread, so a slow run delays the next rather than overlapping it.
            executor.scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS)
        }

        @JvmStatic
        public fun getAppEventMode(): com.facebook.appevents.k? {
            // mode stays null when m's class is in the collection or the assignment throws, and is
            // AUTO otherwise; the lock is the same one scheduleDailyTask takes.
            var mode: com.facebook.appevents.k? = null
            synchronized(com.facebook.appevents.m.c()) {
                if (!com.facebook.internal.instrument.crashshield.a_2.a.contains(com.facebook.appevents.m::class.java)) {
                    try {
                        mode = com.facebook.appevents.k.AUTO
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.m::class.java, e)
                    }
                }
            }
            return mode
        }

        @JvmStatic
        public fun createProfileFromMe(`object`: JSONObject?) {
            // For a non-null object optString gives an empty string, not null, for a missing id,
            // so the warning is logged only when object is null.
            val id = `object`?.optString("id")
            if (`object` == null || id == null) {
                Log.w("Profile", "No user ID returned on Me request")
                return
            }
            // The one-argument optString never returns null, so Uri.parse always runs for link,
            // while the two-argument form for profile_picture returns null for an absent key and
            // leaves picUri null.
            val linkUri: Uri? = `object`.optString("link")?.run { Uri.parse(this) }
            val picUri: Uri? =
                `object`.optString("profile_picture", null)?.run { Uri.parse(this) }
            val profile =
                Profile(
                    id,
                    `object`.optString("first_name"),
                    `object`.optString("middle_name"),
                    `object`.optString("last_name"),
                    `object`.optString("name"),
                    linkUri,
                    picUri
                )
            // The built profile goes to u.d.y().a together with true.
            com.facebook.u.d.y().a(profile, true)
        }
    }

}

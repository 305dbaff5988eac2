package com.welnevo

import android.content.res.Configuration
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.webkit.WebViewClient
import com.facebook.FacebookException
import com.google.android.exoplayer2.ExoPlayerLibraryInfo
import com.google.android.exoplayer2.source.dash.DashWrappingSegmentIndex
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The type code fixed at construction picks the branch mapToMap takes: 0 for Wi-Fi, 3 for
 * connectivity results, 9 for a video test, 10 for a device connection, and every other value for
 * the speed-test branch. The other interface methods do not read it.
 */
class ConnectivityUtils(@JvmField val type: Int) : ConnectionListener, ServiceListener,
    ConnectionStateListener, com.criteo.publisher.adview.i, com.google.android.exoplayer2.extractor.b,
    com.google.android.exoplayer2.source.chunk.l, com.google.android.exoplayer2.upstream.A, Continuation<Any?, Any?> {

    /**
     * Only type is stored; the flag argument has no effect on the instance.
     */
    constructor(flag: Boolean, type: Int) : this(type)

    /**
     * Sets type 16, which matches no named mapper code, so mapToMap on such an instance treats its
     * argument as a SpeedTestResult.
     */
    constructor() : this(16) {
        SimpleDateFormat("dd-MM-yyyy hh:mm:ss", Locale.US)
    }

    /**
     * Sets type 27, which like 16 falls to the speed-test branch of mapToMap; neither carousel
     * argument is stored.
     */
    constructor(
        first: com.google.android.material.carousel.d,
        second: com.google.android.material.carousel.d,
    ) : this(27) {
        if (!(0.0f <= 0.0f)) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Always answers with an empty list, whatever the telephony state.
     */
    override fun getCellInfoList(telephonyManager: TelephonyManager): List<Nothing> {
        return emptyList()
    }

    /**
     * Accepts every bundle id, null included.
     */
    override fun accepts(bundleId: String?): Boolean {
        return true
    }

    // Converts a stored result into its column map; the kind of result depends on [type]
    override fun mapToMap(result: Any): Any? {
        // Each branch casts result to the record class for its type, so a result of another class
        // throws ClassCastException instead of returning null. Every branch, including the
        // speed-test fallback, returns a map, so no path returns null despite the Any? return
        // type.
        when (type) {
            WIFI_MAPPER -> {
                val wifi = (result as WifiConnectionRecord)
                // HashMap accepts null values, so fields copied without a check (TIME, NAME, the
                // version codes and so on) appear as keys even when null. Guarded fields below are
                // left out entirely when null.
                val resultJsonMap = HashMap<String?, Any?>()
                Logger2.trace()
                resultJsonMap["_id"] = wifi.id
                resultJsonMap["TIME"] = wifi.time
                resultJsonMap["NAME"] = wifi.name
                resultJsonMap["APP_VRS_CODE"] = wifi.appVersionCode
                resultJsonMap["DC_VRS_CODE"] = wifi.dcVersionCode
                resultJsonMap["DB_VRS_CODE"] = wifi.dbVersionCode
                resultJsonMap["ANDROID_VRS"] = wifi.androidVersion
                resultJsonMap["ANDROID_SDK"] = wifi.androidSdk
                resultJsonMap["CLIENT_VRS_CODE"] = wifi.clientVersionCode
                resultJsonMap["COHORT_ID"] = wifi.cohortId
                resultJsonMap["REPORT_CONFIG_REVISION"] =
                    wifi.reportConfigRevision
                resultJsonMap["REPORT_CONFIG_ID"] = wifi.reportConfigId
                resultJsonMap["CONFIG_HASH"] = wifi.configHash
                // Optional keys are written only when set, so a consumer must treat a missing
                // CONNECTION_ID as absent rather than expect a null entry.
                if (wifi.connectionId != null) {
                    resultJsonMap["CONNECTION_ID"] =
                        wifi.connectionId
                }
                if (wifi.connectionStartTime != null) {
                    resultJsonMap["CONNECTION_START_TIME"] =
                        wifi.connectionStartTime
                }
                val locationRecord = wifi.location
                // The whole location group is skipped unless the record has both latitude and
                // longitude; a fix with only altitude and accuracy, for example, adds no location
                // keys at all.
                if (locationRecord != null && locationRecord.latitude != null && locationRecord.longitude != null) {
                    if (locationRecord.altitude != null) {
                        resultJsonMap["ALTITUDE"] =
                            locationRecord.altitude
                    }
                    if (locationRecord.latitude != null) {
                        resultJsonMap["LATITUDE"] =
                            locationRecord.latitude
                    }
                    if (locationRecord.longitude != null) {
                        resultJsonMap["LONGITUDE"] =
                            locationRecord.longitude
                    }
                    if (locationRecord.accuracy != null) {
                        resultJsonMap["LOC_ACCURACY"] =
                            locationRecord.accuracy
                    }
                    if (locationRecord.age != null) {
                        resultJsonMap["LOC_AGE"] =
                            locationRecord.age
                    }
                    // The nullable flag is stored as an integer: true becomes 1, false becomes 0,
                    // and null leaves LOC_MOCKING_ENABLED out.
                    if (locationRecord.mockingEnabled != null) {
                        resultJsonMap["LOC_MOCKING_ENABLED"] =
                            if (locationRecord.mockingEnabled == true) {
                                1
                            } else {
                                0
                            }
                    }
                    if (locationRecord.speed != null) {
                        resultJsonMap["LOC_SPEED"] =
                            locationRecord.speed
                    }
                    if (locationRecord.locationTime != null) {
                        resultJsonMap["LOC_TIME"] =
                            locationRecord.locationTime
                    }
                    if (locationRecord.provider != null) {
                        resultJsonMap["LOC_PROVIDER"] =
                            locationRecord.provider
                    }
                    if (locationRecord.mslAltitudeMeters != null) {
                        resultJsonMap["LOC_MSL_ALTITUDE_METERS"] =
                            locationRecord.mslAltitudeMeters
                    }
                    if (locationRecord.mslAltitudeAccuracyMeters != null) {
                        resultJsonMap["LOC_MSL_ALTITUDE_ACCURACY_METERS"] =
                            locationRecord.mslAltitudeAccuracyMeters
                    }
                    if (locationRecord.altitudeAccuracyMeters != null) {
                        resultJsonMap["ALTITUDE_ACCURACY_METERS"] =
                            locationRecord.altitudeAccuracyMeters
                    }
                }
                // Wi-Fi radio fields are copied unconditionally, so a null SSID or BSSID still
                // produces its key with a null value.
                resultJsonMap["WF_BSSID"] = wifi.bssid
                resultJsonMap["WF_SSID"] = wifi.ssid
                resultJsonMap["WF_RSSI"] = wifi.rssi
                resultJsonMap["WF_FREQUENCY"] = wifi.frequency
                resultJsonMap["WF_CAPABILITIES"] =
                    wifi.capabilities
                if (wifi.channelWidth != null) {
                    resultJsonMap["WF_CHANNEL_WIDTH"] =
                        wifi.channelWidth
                }
                if (wifi.standard != null) {
                    resultJsonMap["WF_STANDARD"] =
                        wifi.standard
                }
                if (wifi.informationElements != null) {
                    resultJsonMap["WF_INFORMATION_ELEMENTS"] =
                        wifi.informationElements
                }
                return resultJsonMap
            }

            CONNECTIVITY_RESULTS_MAPPER -> {
                val connectivityResults = result as ConnectivityResults
                // Each record adds its json value to one JSONArray stored under a single column;
                // an empty results list still writes an empty array, not a missing key.
                val records = JSONArray()
                for (record in connectivityResults.results) {
                    records.put(record.json)
                }
                val resultJsonMap = HashMap<String?, Any?>()
                // This branch produces only two keys, the array and the entity id, unlike the
                // per-field maps of the other branches.
                resultJsonMap[ConnectivityUtils.Companion.CONNECTIVITY_ASSISTANT_RESULTS_DATABASE_FIELD_NAME] =
                    records
                resultJsonMap[ConnectivityUtils.Companion.CONNECTIVITY_ASSISTANT_ENTITY_ID_DATABASE_FIELD_NAME] =
                    connectivityResults.entityId
                return resultJsonMap
            }

            VIDEO_TEST_RESULT_MAPPER -> {
                val videoItem = result as VideoTestResult
                val item = HashMap<String?, Any?>()
                item["VT_INITIALISATION_TIME"] =
                    videoItem.initialisationTime
                item["VT_TIME_TO_FIRST_FRAME"] =
                    videoItem.timeToFirstFrame
                item["VT_BUFFERING_TIME"] =
                    videoItem.bufferingTime
                item["VT_BUFFERING_COUNTER"] =
                    videoItem.bufferingCounter
                item["VT_SEEKING_TIME"] =
                    videoItem.seekingTime
                item["VT_SEEKING_COUNTER"] =
                    videoItem.seekingCounter
                item["VT_EVENTS"] = videoItem.events
                item["VT_TRAFFIC"] =
                    videoItem.traffic
                item["VT_PLATFORM_TESTED"] =
                    videoItem.platformTested
                item["VT_INTERFACE_USED"] =
                    videoItem.interfaceUsed
                item["VT_RESOURCE_USED"] =
                    videoItem.resourceUsed
                item["VT_RESOURCE_DURATION"] =
                    videoItem.resourceDuration
                // Boolean test flags become 1 or 0, so every video row stores integers for them.
                item["VT_NETWORK_CHANGED"] =
                    if (videoItem.networkChanged) 1 else 0
                item["VT_REQUESTED_QUALITY"] =
                    videoItem.requestedQuality
                item["VT_QUALITY_CHANGED"] =
                    if (videoItem.qualityChanged) 1 else 0
                item["VT_HOST"] = videoItem.host
                item["VT_IP"] = videoItem.ip
                item["VT_TEST_DURATION"] =
                    videoItem.testDuration
                item["VT_BITRATE"] =
                    videoItem.bitrate
                item["VT_MIME"] =
                    videoItem.mime
                item["VT_VIDEO_HEIGHT"] =
                    videoItem.videoHeight
                item["VT_VIDEO_WIDTH"] =
                    videoItem.videoWidth
                item["VT_CODEC"] =
                    videoItem.codec
                item["VT_PROFILE"] =
                    videoItem.profile
                item["VT_LEVEL"] =
                    videoItem.level
                item["VT_INITIAL_BUFFER_TIME"] =
                    videoItem.initialBufferTime
                item["VT_STALLING_RATIO"] =
                    videoItem.stallingRatio
                item["VT_VIDEO_PLAY_DURATION"] =
                    videoItem.videoPlayDuration
                item["VT_VIDEO_RESOLUTION"] =
                    videoItem.videoResolution
                item["VT_VIDEO_CODE"] =
                    videoItem.videoCode
                item["VT_VIDEO_CODE_PROFILE"] =
                    videoItem.videoCodeProfile
                item["VT_BUFFERING_UPDATES"] =
                    videoItem.bufferingUpdates
                item["VT_TIMEOUT_REASON"] =
                    videoItem.timeoutReason
                item["VT_REQUESTED_VIDEO_LENGTH"] =
                    videoItem.requestedVideoLength
                item["VT_SCREEN_INFO"] =
                    videoItem.screenInfo
                // The ExoPlayer fields are nullable, and absent values leave no key. The two
                // availability flags and the screen-resolution flag map true to 1 and false to 0;
                // for example, exoplayerHlsAvailable=false stores EXOPLAYER_HLS_AVAILABLE=0.
                if (videoItem.exoplayerVersion != null) item["EXOPLAYER_VERSION"] =
                    videoItem.exoplayerVersion
                if (videoItem.exoplayerDashAvailable != null) item["EXOPLAYER_DASH_AVAILABLE"] =
                    if (videoItem.exoplayerDashAvailable == true) 1 else 0
                if (videoItem.exoplayerDashInferredVersion != null) item["EXOPLAYER_DASH_INFERRED_VERSION"] =
                    videoItem.exoplayerDashInferredVersion
                if (videoItem.exoplayerHlsAvailable != null) item["EXOPLAYER_HLS_AVAILABLE"] =
                    if (videoItem.exoplayerHlsAvailable == true) 1 else 0
                if (videoItem.exoplayerHlsInferredVersion != null) item["EXOPLAYER_HLS_INFERRED_VERSION"] =
                    videoItem.exoplayerHlsInferredVersion
                if (videoItem.ignoreScreenResolution != null) item["VT_IGNORE_SCREEN_RESOLUTION"] =
                    if (videoItem.ignoreScreenResolution == true) 1 else 0
                return item
            }

            DEVICE_CONNECTION_MAPPER -> {
                val deviceConnection = (result as DeviceConnectionRecord)
                val resultJsonMap = HashMap<String?, Any?>()
                resultJsonMap["_id"] =
                    deviceConnection.id
                resultJsonMap["TIME"] =
                    deviceConnection.time
                resultJsonMap["NAME"] =
                    deviceConnection.name
                resultJsonMap["APP_VRS_CODE"] =
                    deviceConnection.appVersionCode
                resultJsonMap["DC_VRS_CODE"] =
                    deviceConnection.dcVersionCode
                resultJsonMap["DB_VRS_CODE"] =
                    deviceConnection.dbVersionCode
                resultJsonMap["ANDROID_VRS"] =
                    deviceConnection.androidVersion
                resultJsonMap["ANDROID_SDK"] =
                    deviceConnection.androidSdk
                resultJsonMap["CLIENT_VRS_CODE"] =
                    deviceConnection.clientVersionCode
                resultJsonMap["COHORT_ID"] =
                    deviceConnection.cohortId
                resultJsonMap["REPORT_CONFIG_REVISION"] =
                    deviceConnection.reportConfigRevision
                resultJsonMap["REPORT_CONFIG_ID"] =
                    deviceConnection.reportConfigId
                resultJsonMap["CONFIG_HASH"] =
                    deviceConnection.configHash
                // Unlike the Wi-Fi branch, this branch writes CONNECTION_ID even when it is null.
                resultJsonMap["CONNECTION_ID"] =
                    deviceConnection.connectionId
                if (deviceConnection.connectionStartTime != null) {
                    resultJsonMap["CONNECTION_START_TIME"] =
                        deviceConnection.connectionStartTime
                }
                if (deviceConnection.connectionEndTime != null) {
                    resultJsonMap["CONNECTION_END_TIME"] =
                        deviceConnection.connectionEndTime
                }
                if (deviceConnection.connectionType != null) {
                    resultJsonMap["DEVICE_CONNECTION_TYPE"] =
                        deviceConnection.connectionType
                }
                if (deviceConnection.mobileSubtype != null) {
                    resultJsonMap["DEVICE_CONNECTION_MOBILE_SUBTYPE"] =
                        deviceConnection.mobileSubtype
                }
                if (deviceConnection.wifiBssid != null) {
                    resultJsonMap["DEVICE_CONNECTION_WIFI_BSSID"] =
                        deviceConnection.wifiBssid
                }
                val cellTower = deviceConnection.cellTower
                // The cell tower is flattened to its JSON text, so the map holds a string; a
                // missing tower leaves DEVICE_CONNECTION_CELL_TOWER out.
                val cell: String? = if (cellTower == null) {
                    null
                } else {
                    cellTower.toJson().toString()
                }
                if (cell != null) {
                    resultJsonMap["DEVICE_CONNECTION_CELL_TOWER"] = cell
                }
                // isRoaming is not nullable, so DEVICE_CONNECTION_IS_ROAMING is always present as
                // 1 or 0.
                resultJsonMap["DEVICE_CONNECTION_IS_ROAMING"] =
                    if (deviceConnection.isRoaming) 1 else 0
                if (deviceConnection.networkIdSim != null) {
                    resultJsonMap["DEVICE_CONNECTION_NETWORK_ID_SIM"] =
                        deviceConnection.networkIdSim
                }
                if (deviceConnection.networkNameSim != null) {
                    resultJsonMap["DEVICE_CONNECTION_NETWORK_NAME_SIM"] =
                        deviceConnection.networkNameSim
                }
                val locationRecord = deviceConnection.location
                // The same location rule as the Wi-Fi branch applies: both coordinates must be
                // present before any location key is written.
                if (locationRecord != null && locationRecord.latitude != null && locationRecord.longitude != null) {
                    if (locationRecord.altitude != null) {
                        resultJsonMap["ALTITUDE"] =
                            locationRecord.altitude
                    }
                    if (locationRecord.latitude != null) {
                        resultJsonMap["LATITUDE"] =
                            locationRecord.latitude
                    }
                    if (locationRecord.longitude != null) {
                        resultJsonMap["LONGITUDE"] =
                            locationRecord.longitude
                    }
                    if (locationRecord.accuracy != null) {
                        resultJsonMap["LOC_ACCURACY"] =
                            locationRecord.accuracy
                    }
                    if (locationRecord.age != null) {
                        resultJsonMap["LOC_AGE"] =
                            locationRecord.age
                    }
                    if (locationRecord.mockingEnabled != null) {
                        resultJsonMap["LOC_MOCKING_ENABLED"] =
                            if (locationRecord.mockingEnabled == true) {
                                1
                            } else {
                                0
                            }
                    }
                    if (locationRecord.speed != null) {
                        resultJsonMap["LOC_SPEED"] =
                            locationRecord.speed
                    }
                    if (locationRecord.locationTime != null) {
                        resultJsonMap["LOC_TIME"] =
                            locationRecord.locationTime
                    }
                    if (locationRecord.provider != null) {
                        resultJsonMap["LOC_PROVIDER"] =
                            locationRecord.provider
                    }
                    if (locationRecord.mslAltitudeMeters != null) {
                        resultJsonMap["LOC_MSL_ALTITUDE_METERS"] =
                            locationRecord.mslAltitudeMeters
                    }
                    if (locationRecord.mslAltitudeAccuracyMeters != null) {
                        resultJsonMap["LOC_MSL_ALTITUDE_ACCURACY_METERS"] =
                            locationRecord.mslAltitudeAccuracyMeters
                    }
                    if (locationRecord.altitudeAccuracyMeters != null) {
                        resultJsonMap["ALTITUDE_ACCURACY_METERS"] =
                            locationRecord.altitudeAccuracyMeters
                    }
                }
                if (deviceConnection.nrState != null) {
                    resultJsonMap["DEVICE_CONNECTION_NR_STATE"] =
                        deviceConnection.nrState
                }
                if (deviceConnection.lastTaskTime != null) {
                    resultJsonMap["DEVICE_CONNECTION_LAST_TASK_TIME"] =
                        deviceConnection.lastTaskTime
                }
                return resultJsonMap
            }

            else -> {
                // Every type other than 0, 3, 9 and 10 lands here, so instances built with 16 or
                // 27 must be given a SpeedTestResult.
                val speedTestResult = result as SpeedTestResult
                val item = HashMap<String?, Any?>()
                item["SP_DL_TTS"] =
                    speedTestResult.downloadTts
                item["SP_DL_SPEED"] =
                    speedTestResult.downloadSpeed
                item["SP_DL_SPEED_TRIMMED"] =
                    speedTestResult.downloadSpeedTrimmed
                item["SP_DL_SIZE"] =
                    speedTestResult.downloadSize
                // Download time, the file-size list, the time list and events are optional. The
                // speed, trimmed speed, size, CDN, IP, host, thread and unreliable fields are
                // always written, null or not.
                if (speedTestResult.downloadTime != null) {
                    item["SP_DL_TIME"] =
                        speedTestResult.downloadTime
                }
                if (speedTestResult.downloadFileSizes != null) {
                    item["SP_DL_FILESIZES"] =
                        speedTestResult.downloadFileSizes
                }
                if (speedTestResult.downloadTimes != null) {
                    item["SP_DL_TIMES"] =
                        speedTestResult.downloadTimes
                }
                item["SP_CDN"] =
                    speedTestResult.cdn
                item["SP_DL_IP"] =
                    speedTestResult.downloadIp
                item["SP_DL_HOST"] =
                    speedTestResult.downloadHost
                item["SP_DL_THREADS"] =
                    speedTestResult.downloadThreads
                item["SP_DL_UNRELIABLE"] =
                    speedTestResult.downloadUnreliable
                if (speedTestResult.downloadEvents != null) {
                    item["SP_DL_EVENTS"] =
                        speedTestResult.downloadEvents
                }
                return item
            }
        }
    }

    /**
     * Returns its input unchanged, so a time in microseconds maps to itself.
     */
    override fun a(timeUs: Long): Long {
        return timeUs
    }

    /**
     * Both this method and clearAccessToken lock this instance. When the lookup returns null, the
     * value from f.d.w() is returned; otherwise field d of the lookup result is returned.
     */
    @Synchronized
    fun getSettingsOrDefault(): com.facebook.internal.f {
        val appSettings = com.facebook.internal.q.b(com.facebook.i.b())
            ?: return com.facebook.internal.f.d.w()
        return appSettings.d
    }

    // Registers the token so that it is masked in log output
    @Synchronized
    fun clearAccessToken(accessToken: String) {
        // Takes and releases the monitor of com.facebook.i.b before the write, so the call waits
        // while another thread holds that lock.
        synchronized(com.facebook.i.b) {}
        // Re-enters the monitor already held through @Synchronized, which JVM monitors allow
        // without blocking.
        synchronized(this) {
            com.facebook.internal.r.c.put(accessToken, "ACCESS_TOKEN_REMOVED")
        }
    }

    override fun e(configuration: Configuration) {}

    /**
     * Always reports state 1; no state is tracked behind it.
     */
    override fun getCurrentState(): Int {
        return 1
    }

    /**
     * h, i, j, e and maybeThrowError have empty bodies, so calling them has no effect and never
     * throws.
     */
    override fun h() {}

    override fun i(webViewClient: WebViewClient) {}

    override fun j() {}

    override fun maybeThrowError() {}

    /**
     * A failure is only logged under the Crashlytics tag. Success and failure both resolve to
     * null, so a chained task receives no value from this step.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            Log.e(
                "FirebaseCrashlytics",
                "Error fetching settings.",
                task.exception,
            )
        }
        return null
    }

    /**
     * Returns an itag-to-URL map; a null, empty or unparsable response yields an empty map rather
     * than an exception.
     */
    fun parseYoutubeFormats(response: String?): HashMap<Int?, String?> {
        val urlList = HashMap<Int?, String?>()
        if (response == null || TextUtils.isEmpty(response)) {
            return urlList
        }
        // Starts from an empty object so that, when parsing fails or streamingData is missing, the
        // calls below still run and simply add nothing.
        var streamingData = JSONObject()
        try {
            streamingData = JSONObject(response).getJSONObject("streamingData")
        } catch (e: JSONException) {
            Logger2.error("YoutubeJsonParser", e)
        }
        // Formats are added before adaptive formats. An itag listed in both keeps the adaptive
        // URL, because the later put replaces the earlier value.
        putFormatUrls(getJsonArrayOrEmpty("formats", streamingData), urlList)
        putFormatUrls(getJsonArrayOrEmpty("adaptiveFormats", streamingData), urlList)
        // Manifest URLs go in under the two negative constant keys, sharing the map with the real
        // itags; a key absent from the response adds nothing.
        putManifestUrl(urlList, streamingData, "dashManifestUrl", DASH_ITAG)
        putManifestUrl(urlList, streamingData, "hlsManifestUrl", HLS_ITAG)
        return urlList
    }

    companion object {
        /**
         * These are the type codes matched by mapToMap; any other code, such as 16 or 27, takes
         * the speed-test branch.
         */
        private const val WIFI_MAPPER = 0
        private const val CONNECTIVITY_RESULTS_MAPPER = 3
        private const val VIDEO_TEST_RESULT_MAPPER = 9
        private const val DEVICE_CONNECTION_MAPPER = 10
        private const val CONNECTIVITY_ASSISTANT_RESULTS_DATABASE_FIELD_NAME =
            "CONNECTIVITY_ASSISTANT_RESULTS"
        private const val CONNECTIVITY_ASSISTANT_ENTITY_ID_DATABASE_FIELD_NAME =
            "CONNECTIVITY_ASSISTANT_ENTITY_ID"
        /**
         * These are the map keys under which parseYoutubeFormats, through putManifestUrl, stores
         * the DASH and HLS manifest URLs.
         */
        private const val DASH_ITAG = -999
        private const val HLS_ITAG = -998

        /**
         * Checks if a method exists in a given className.
         */
        @JvmStatic
        fun hasMethod(className: String, methodName: String): Boolean {
            return try {
                // Class.forName loads and initializes the named class. declaredMethods covers only
                // methods declared on that class itself, not inherited ones, and any overload with
                // a matching name counts.
                for (method in Class.forName(className).declaredMethods) {
                    if (method.name == methodName) {
                        return true
                    }
                }
                false
            } catch (ex: Exception) {
                // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch to
                // turn a class that cannot be linked into false as well.
                false
            } catch (error: NoClassDefFoundError) {
                false
            }
        }

        /**
         * Checks if a field exists in a given className.
         */
        @JvmStatic
        fun hasField(className: String, fieldName: String): Boolean {
            return try {
                // Performs the same lookup as hasMethod but over declared fields, again ignoring
                // inherited ones.
                for (field in Class.forName(className).declaredFields) {
                    if (field.name == fieldName) {
                        return true
                    }
                }
                false
            } catch (ex: Exception) {
                false
            } catch (error: NoClassDefFoundError) {
                false
            }
        }

        @JvmStatic
        fun isClassAvailable(className: String): Boolean {
            return try {
                // Loading the class is the whole test. A present class returns true, and both
                // kinds of failure are logged as warnings before false is returned.
                Class.forName(className)
                true
            } catch (e: Exception) {
                Logger2.warning(
                    "ExoplayerVersionChecker",
                    "Class $className in not available",
                    e,
                )
                false
            } catch (error: NoClassDefFoundError) {
                Logger2.warning(
                    "ExoplayerVersionChecker",
                    "Class $className is not found",
                    error,
                )
                false
            }
        }

        @JvmStatic
        fun hasSegmentCountMethod(): Boolean {
            return try {
                for (method in DashWrappingSegmentIndex::class.java.declaredMethods) {
                    // The return type must print as "long", which is how the primitive long type
                    // renders. A method returning a boxed Long prints as a class name and does not
                    // qualify.
                    if ((method.name == "getSegmentCount") && (method.returnType.toString() == "long")) {
                        return true
                    }
                }
                false
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun hasHlsLiveConfiguration(): Boolean {
            // getHlsVersion uses this as a marker; the probe looks only at methods declared on
            // HlsMediaSource itself.
            return hasMethod(
                "com.google.android.exoplayer2.source.hls.HlsMediaSource",
                "updateLiveConfiguration",
            )
        }

        /**
         * Infers the Dash module version from the classes and members present, or "" if unknown.
         */
        @JvmStatic
        fun getDashVersion(): String {
            // Without the DASH media source class, no DASH module is assumed present, so the
            // result is the empty string.
            if (!isClassAvailable("com.google.android.exoplayer2.source.dash.DashMediaSource")) {
                return ""
            }

            // Markers are tried from the newest label down, and the first hit decides, so the
            // order is part of the result. For example, if the factory lacks
            // setCmcdConfigurationFactory but DashManifestParser declares
            // parseDtsxChannelConfiguration, the answer is "2.18" whatever the older markers say.
            // No match gives "".
            val version: String = if (hasMethod(
                    "com.google.android.exoplayer2.source.dash.DashMediaSource\$Factory",
                    "setCmcdConfigurationFactory",
                )
            ) {
                "2.19"
            } else if (hasMethod(
                    "com.google.android.exoplayer2.source.dash.manifest.DashManifestParser",
                    "parseDtsxChannelConfiguration",
                )
            ) {
                "2.18"
            } else if (hasMethod(
                    "com.google.android.exoplayer2.source.dash.DashMediaSource",
                    "updateLiveConfiguration",
                )
            ) {
                "2.17"
            } else if (hasMethod(
                    "com.google.android.exoplayer2.source.dash.DashUtil",
                    "resolveCacheKey",
                )
            ) {
                "2.16"
            } else if (hasField(
                    "com.google.android.exoplayer2.source.dash.DashMediaSource",
                    "baseUrlExclusionList",
                )
            ) {
                "2.15"
            } else if (hasSegmentCountMethod()) {
                "2.14"
            } else if (hasField(
                    "com.google.android.exoplayer2.source.dash.DashMediaSource",
                    "liveConfiguration",
                )
            ) {
                "2.13"
            } else {
                ""
            }

            return version
        }

        /**
         * Gets Exoplayer version
         */
        @JvmStatic
        val exoplayerVersion: String?
            get() {
                // Reads the static VERSION field by reflection; any exception, including a value
                // that is not a String, is logged and gives null.
                return try {
                    val playerLibraryInfoClass: Class<*> = Class.forName(
                        ExoPlayerLibraryInfo::class.java.name,
                    )
                    val versionField: Field = playerLibraryInfoClass.getDeclaredField("VERSION")
                    // Field.get ignores the receiver for a static field, so passing the Class
                    // object works.
                    versionField[playerLibraryInfoClass] as String
                } catch (ex: Exception) {
                    Logger2.error("ExoplayerVersionChecker", ex)
                    null
                }
            }

        /**
         * Gets Exoplayer Int version
         */
        @JvmStatic
        fun getExoplayerVersionInt(): Int {
            return try {
                val playerLibraryInfoClass: Class<*> = Class.forName(
                    ExoPlayerLibraryInfo::class.java.name,
                )
                val versionField: Field = playerLibraryInfoClass.getDeclaredField("VERSION_INT")
                // getInt reads the static int field; any exception while reading it makes the
                // result 0.
                versionField.getInt(playerLibraryInfoClass)
            } catch (ex: Exception) {
                Logger2.error("ExoplayerVersionChecker", ex)
                // A result of 0 is below every threshold, so all the isExoplayerBefore checks
                // answer true when the version cannot be read.
                0
            }
        }

        /**
         * Checks if Exoplayer version is less than 2.14
         */
        @JvmStatic
        fun isExoplayerBefore2014(): Boolean {
            // For example, VERSION_INT 2015003 gives false here but true for isExoplayerBefore2016
            // and isExoplayerBefore2017.
            return getExoplayerVersionInt() < 2014000
        }

        /**
         * Checks if Exoplayer version is less than 2.16
         */
        @JvmStatic
        fun isExoplayerBefore2016(): Boolean {
            return getExoplayerVersionInt() < 2016000
        }

        /**
         * Checks if Exoplayer version is less than 2.17
         */
        @JvmStatic
        fun isExoplayerBefore2017(): Boolean {
            return getExoplayerVersionInt() < 2017000
        }

        /**
         * Infers the Hls module version from the classes and members present, or "" if unknown.
         */
        @JvmStatic
        fun getHlsVersion(): String {
            // Uses the same guard as getDashVersion: if the HLS media source class is missing, the
            // result is "".
            if (!isClassAvailable("com.google.android.exoplayer2.source.hls.HlsMediaSource")) {
                return ""
            }

            // Markers are checked newest first, and the first match returns its label; when no
            // marker matches, the result is the empty string.
            val version = if (hasMethod(
                    "com.google.android.exoplayer2.source.hls.HlsMediaSource\$Factory",
                    "setTimestampAdjusterInitializationTimeoutMs",
                )
            ) {
                "2.19"
            } else if (hasHlsLiveConfiguration()) {
                "2.18"
            } else if (hasHlsLiveConfiguration()) {
                "2.17"
            } else if (hasField(
                    "com.google.android.exoplayer2.source.hls.HlsMediaSource",
                    "localConfiguration",
                )
            ) {
                "2.16"
            } else if (hasMethod(
                    "com.google.android.exoplayer2.source.hls.HlsMediaSource",
                    "createTimelineForLive",
                )
            ) {
                "2.15"
            } else if (hasMethod(
                    "com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory",
                    "addFileTypeIfValidAndNotPresent",
                )
            ) {
                "2.14"
            } else if (hasField(
                    "com.google.android.exoplayer2.source.hls.HlsMediaSource",
                    "elapsedRealTimeOffsetMs",
                )
            ) {
                "2.13"
            } else {
                ""
            }
            return version
        }

        @JvmStatic
        fun putFormatUrls(jsonArray: JSONArray, urls: HashMap<Int?, String?>) {
            try {
                // Each entry must hold an integer itag and a string url.
                for (i in 0 until jsonArray.length()) {
                    val formatJsonObject = jsonArray.getJSONObject(i)
                    // The first entry missing itag or url throws out of the loop, so later entries
                    // are skipped while earlier ones stay. For three formats where the second
                    // lacks url, only the first is added.
                    val itag = formatJsonObject.getInt("itag")
                    val url = formatJsonObject.getString("url")
                    urls[itag] = url
                    Logger2.debug(
                        "YoutubeJsonParser",
                        "ITAG = [" + itag + "] URL = " + url,
                    )
                }
            } catch (e: JSONException) {
                Logger2.error("YoutubeJsonParser", e)
            }
        }

        @JvmStatic
        fun putManifestUrl(
            urls: HashMap<Int?, String?>,
            json: JSONObject,
            tag: String,
            itag: Int,
        ) {
            // url stays null when the key is missing, and the check below treats that like an
            // empty value.
            var url: String? = null
            try {
                url = json.getString(tag)
            } catch (e: JSONException) {
                Logger2.debug(
                    "YoutubeJsonParser",
                    "Unable to get manifest $tag from response",
                )
            }
            // A missing or empty manifest value leaves the map untouched.
            if (!url.isNullOrEmpty()) {
                urls[itag] = url
                Logger2.debug(
                    "YoutubeJsonParser",
                    "ITAG = [$itag] URL = $url",
                )
            }
        }

        @JvmStatic
        fun getJsonArrayOrEmpty(name: String, json: JSONObject): JSONArray {
            var formatsJson = JSONArray()
            try {
                // getJSONArray throws when the key is missing or holds a value that is not an
                // array. Both cases return the fresh empty array, so callers can loop without a
                // null check.
                formatsJson = json.getJSONArray(name)
            } catch (e: JSONException) {
                Logger2.debug(
                    "YoutubeJsonParser",
                    "No $name found in json response.",
                )
            }
            return formatsJson
        }

        @JvmStatic
        fun requestLocationUpdatesReflectively(
            fusedLocationProviderClient: Any,
            locationRequest: LocationRequest,
            locationCallback: LocationCallback,
            looper: Looper,
        ) {
            try {
                // getMethod finds public methods, inherited ones included, whose parameter types
                // are exactly these three.
                val requestLocationUpdates = FusedLocationProviderClient::class.java.getMethod(
                    "requestLocationUpdates",
                    LocationRequest::class.java,
                    LocationCallback::class.java,
                    Looper::class.java,
                )
                // The client is typed Any, so a receiver of the wrong class fails inside invoke
                // rather than at compile time. That failure, and any exception thrown by the call
                // itself (wrapped by reflection), lands in the catch below.
                requestLocationUpdates.invoke(
                    fusedLocationProviderClient,
                    locationRequest,
                    locationCallback,
                    looper,
                )
            } catch (exception: Exception) {
                // Errors are logged and swallowed, so the caller gets no sign that updates were
                // not requested.
                Logger2.error(
                    "GooglePlayServicesLocationReflection",
                    exception,
                )
            }
        }

        @JvmStatic
        fun canExecute(task: MonitorTask, triggers: List<Trigger>): Boolean {
            // Every trigger must match. The first mismatch is logged and ends the scan, so later
            // triggers are not evaluated, and an empty trigger list allows execution.
            val taskName = task.name()
            for (trigger in triggers) {
                if (!trigger.matches(task)) {
                    Logger2.debug(
                        "TriggerChecker",
                        "$taskName failed matching trigger ${trigger.javaClass.simpleName} for ${trigger.type()}",
                    )
                    return false
                }
            }
            Logger2.debug("TriggerChecker", " Can execute$taskName")
            return true
        }

        /**
         * Method to calulate md5 hash
         *
         * @param s string to calculate md5
         * @return hashed string
         */
        @JvmStatic
        fun md5Hash(s: String): String {
            return try {
                // getInstance throws NoSuchAlgorithmException when MD5 is unavailable, which
                // yields "0"; the encoding branch yields "1".
                val digest = MessageDigest.getInstance("MD5")
                val bytes = s.toByteArray(Charset.forName("UTF-8"))
                digest.update(bytes, 0, bytes.size)
                val messageDigest = digest.digest()
                // The raw digest bytes are passed to d.a, and its result is returned as the hash
                // string.
                com.facebook.appevents.internal.d.a(messageDigest)
            } catch (e: NoSuchAlgorithmException) {
                "0"
            } catch (e: UnsupportedEncodingException) {
                "1"
            }
        }

        /**
         * Validates format of event name of custom event.
         *
         * @param eventName Event name to check.
         */
        @JvmStatic
        fun validateEventName(eventName: String?) {
            // Null, empty and names longer than 40 characters are rejected first; a name of
            // exactly 40 characters passes this check.
            if (eventName == null || eventName.isEmpty() || eventName.length > 40) {
                val identifier = eventName ?: "<None Provided>"
                throw FacebookException(
                    String.format(
                        Locale.ROOT,
                        "Identifier '%s' must be less than %d characters",
                        identifier,
                        40,
                    ),
                )
            }
            // Names already in this shared collection skip the pattern check. Each access locks
            // the collection itself.
            val validatedIdentifiers = com.facebook.appevents.e.h
            val isSeen: Boolean = synchronized(validatedIdentifiers) {
                validatedIdentifiers.contains(eventName)
            }
            if (!isSeen) {
                // The first character must be a letter, digit or underscore, and later ones may
                // also be spaces or hyphens. For example, "my_event 2" passes, while " event" and
                // "-event" throw.
                Pattern.compile("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$")
                    .matcher(eventName).run {
                        if (!matches()) {
                            throw FacebookException(
                                String.format(
                                    "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                                    eventName,
                                ),
                            )
                        }
                        // A name is recorded only after it matched, so a rejected name is checked
                        // again on every call.
                        synchronized(validatedIdentifiers) {
                            validatedIdentifiers.add(eventName)
                        }
                    }
            }
        }

        @JvmStatic
        fun roundToNearest100Mb(value: Long?): Long? {
            // Null, zero and negative inputs give null.
            if (value == null || value <= 0L) {
                return null
            }
            return try {
                // step is 104857600 and half is 52428800, so adding half before the integer
                // division rounds to the nearest step. For example, 157286400 (150 MB) becomes
                // 209715200 and 156237824 (149 MB) becomes 104857600. 10485760 (10 MB) becomes 0,
                // so small positive values round to zero rather than to null.
                val step = 100 * 1024 * 1024 // 100 MB
                val half = step / 2
                (value + half) / step * step
            } catch (e: Exception) {
                value
            }
        }

        @JvmStatic
        fun parseSettings(json: JSONObject?, defaultSettings: SdkDataUsageLimits): SdkDataUsageLimits {
            // A null object returns the defaults instance unchanged.
            if (json == null) return defaultSettings

            try {
                // Each key falls back on its own to the matching default field when the lookup
                // yields null, so a partial object such as {"days":7} keeps the default kilobytes
                // and mode.
                val kilobytes = JsonUtils.getLongOrNull("kilobytes", json) ?: defaultSettings.kilobytes
                val days = JsonUtils.getLongOrNull("days", json) ?: defaultSettings.days
                // The integer id is mapped through AppStatusMode.fromId; a null lookup result
                // keeps the default mode.
                val appStatusMode = JsonUtils.getIntOrNull("app_status_mode", json)
                    ?.let { AppStatusMode.Companion.fromId(it) } ?: defaultSettings.appStatusMode

                return SdkDataUsageLimits(
                    kilobytes = kilobytes,
                    days = days,
                    appStatusMode = appStatusMode,
                )
            } catch (e: JSONException) {
                // return defaults on parse error
                return defaultSettings
            }
        }

        @JvmStatic
        fun settingsToJson(settings: SdkDataUsageLimits): JSONObject {
            // Writes the same three keys that parseSettings reads, with the mode stored as its id,
            // so the output can be fed back to parseSettings.
            return try {
                JSONObject().apply {
                    put("kilobytes", settings.kilobytes)
                    put("days", settings.days)
                    put("app_status_mode", settings.appStatusMode.toId())
                }
            } catch (e: JSONException) {
                // A JSONException yields an empty object instead of propagating.
                JSONObject()
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun wifiInfoElementsToJson(elements: ArrayList<InformationElement>): String {
            // Each element becomes one object holding its id, extension and encoded bytes; an
            // empty list gives the text "[]".
            val jsonArray = JSONArray()
            for (item in elements) {
                val json = JSONObject()
                json.put("wf_info_element_id", item.id)
                json.put("wf_info_element_ext", item.extension)
                json.put("wf_info_element_encoded_bytes", item.encodedBytes)
                jsonArray.put(json)
            }
            // The array is returned as text rather than as a JSONArray, and a JSONException from
            // put is declared to the caller, not caught here.
            return jsonArray.toString()
        }
    }
}

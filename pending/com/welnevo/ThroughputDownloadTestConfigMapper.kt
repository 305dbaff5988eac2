/*
 * Converts throughput test configs between org.json arrays and ThroughputTestConfig lists, and
 * AdaptiveConfig between JSONObject and object form. mapTo and mapFrom cast their input and
 * delegate to parseTestConfigs and toJsonArray, which loop over the elements using the companion's
 * parseTestConfig and toJson. On a JSONException, the list methods log it and return an empty
 * result. The AdaptiveConfig methods instead fall back to the given default or to
 * JsonUtils.emptyJsonObject.
 */
package com.welnevo

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ThroughputDownloadTestConfigMapper(
    val errorReporter: ConnectivityUtils,
) : JsonMapper {

    /**
     * A null or non-JSONArray input fails the cast before any parsing starts.
     */
    override fun mapTo(input: Any?): Any? = parseTestConfigs(input as JSONArray)

    /**
     * The unchecked cast checks only that the input is a List. Each element's type is checked
     * later, when it is passed to toJson.
     */
    @Suppress("UNCHECKED_CAST")
    override fun mapFrom(input: Any?): Any? = toJsonArray(input as List<ThroughputTestConfig>)

    /**
     * All or nothing: one bad element discards every config already parsed. Example: for three
     * objects where the second lacks "url", getString throws, and the method returns an empty list
     * rather than the first config.
     */
    fun parseTestConfigs(jsonArray: JSONArray): ArrayList<ThroughputTestConfig> {
        try {
            val configs = ArrayList<ThroughputTestConfig>()
            for (i in 0 until jsonArray.length()) {
                configs.add(parseTestConfig(jsonArray.getJSONObject(i)))
            }
            return configs
        } catch (e: JSONException) {
            Logger.logException("ThroughputDownloadTestConfigMapper", e)
            return ArrayList()
        }
    }

    /**
     * A JSONException from any element yields a new empty array, not the partly filled one.
     */
    fun toJsonArray(throughputDownloadTestConfigs: List<ThroughputTestConfig>): JSONArray {
        try {
            val jsonArray = JSONArray()
            throughputDownloadTestConfigs.forEach {
                jsonArray.put(toJson(it))
            }
            return jsonArray
        } catch (e: JSONException) {
            Logger.logException("ThroughputDownloadTestConfigMapper", e)
            return JSONArray()
        }
    }

    /**
     * A null object returns default unchanged. Otherwise, each key for which the opt helper yields
     * null falls back to the matching field of default. An object holding only bandwidth_fraction
     * therefore changes at most bandwidthFraction.
     */
    fun parseAdaptiveConfig(json: JSONObject?, default: AdaptiveConfig): AdaptiveConfig {
        if (json == null) {
            return default
        }
        try {
            // The arguments are positional, so their order must follow AdaptiveConfig's
            // constructor. Here 5g_nsa is read before 5g_sa.
            return AdaptiveConfig(
                JsonUtils.optIntOrNull(
                    "min_duration_for_quality_increase_ms",
                    json
                ) ?: default.minDurationForQualityIncreaseMs,
                JsonUtils.optIntOrNull(
                    "max_duration_for_quality_decrease_ms",
                    json
                ) ?: default.maxDurationForQualityDecreaseMs,
                JsonUtils.optIntOrNull(
                    "min_duration_to_retain_after_discard_ms",
                    json
                ) ?: default.minDurationToRetainAfterDiscardMs,
                JsonUtils.optFloatOrNull(
                    "bandwidth_fraction",
                    json
                ) ?: default.bandwidthFraction,
                JsonUtils.optLongOrNull(
                    "initial_bitrate_estimate",
                    json
                ) ?: default.initialBitrateEstimate,
                JsonUtils.optIntOrNull(
                    "sliding_window_max_weight",
                    json
                ) ?: default.slidingWindowMaxWeight,
                JsonUtils.optIntOrNull("bandwidth_override", json) ?: default.bandwidthOverride,
                JsonUtils.optLongOrNull(
                    "initial_bitrate_estimate_wifi",
                    json
                ) ?: default.initialBitrateEstimateWifi,
                JsonUtils.optLongOrNull(
                    "initial_bitrate_estimate_2g",
                    json
                ) ?: default.initialBitrateEstimate2g,
                JsonUtils.optLongOrNull(
                    "initial_bitrate_estimate_3g",
                    json
                ) ?: default.initialBitrateEstimate3g,
                JsonUtils.optLongOrNull(
                    "initial_bitrate_estimate_lte",
                    json
                ) ?: default.initialBitrateEstimateLte,
                JsonUtils.optLongOrNull(
                    "initial_bitrate_estimate_5g",
                    json
                ) ?: default.initialBitrateEstimate5g,
                JsonUtils.optLongOrNull(
                    "initial_bitrate_estimate_5g_nsa",
                    json
                ) ?: default.initialBitrateEstimate5gNsa,
                JsonUtils.optLongOrNull(
                    "initial_bitrate_estimate_5g_sa",
                    json
                ) ?: default.initialBitrateEstimate5gSa,
                JsonUtils.optLongOrNull(
                    "initial_bitrate_estimate_5g_mmwave",
                    json
                ) ?: default.initialBitrateEstimate5gMmwave,
                JsonUtils.optLongOrNull(
                    "live_target_offset_ms",
                    json
                ) ?: default.liveTargetOffsetMs,
                JsonUtils.optLongOrNull(
                    "live_min_offset_ms",
                    json
                ) ?: default.liveMinOffsetMs,
                JsonUtils.optLongOrNull(
                    "live_max_offset_ms",
                    json
                ) ?: default.liveMaxOffsetMs,
                JsonUtils.optBooleanOrNull(
                    "ignore_device_screen_resolution",
                    json
                ) ?: default.ignoreDeviceScreenResolution,
                JsonUtils.optFloatOrNull(
                    "live_min_playback_speed",
                    json
                ) ?: default.liveMinPlaybackSpeed,
                JsonUtils.optFloatOrNull(
                    "live_max_playback_speed",
                    json
                ) ?: default.liveMaxPlaybackSpeed
            )
        } catch (e: JSONException) {
            // After a JSONException the whole object is dropped, so no value from json survives
            // the failure.
            Logger.logError(
                "AdaptiveConfigMapper",
                "Can't mapTo() to AdaptiveConfig for input: $json",
                e
            )
        }
        return default
    }

    /**
     * Writes the same 21 keys that parseAdaptiveConfig reads, so its output can be fed back to it.
     * Key order inside the object has no effect on parsing.
     */
    fun adaptiveConfigToJson(input: AdaptiveConfig): JSONObject {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(
                "min_duration_for_quality_increase_ms",
                input.minDurationForQualityIncreaseMs
            )
            jsonObject.put(
                "max_duration_for_quality_decrease_ms",
                input.maxDurationForQualityDecreaseMs
            )
            jsonObject.put(
                "min_duration_to_retain_after_discard_ms",
                input.minDurationToRetainAfterDiscardMs
            )
            // put rejects NaN and infinite numbers with a JSONException, so a non-finite float
            // here sends the method to the catch.
            jsonObject.put(
                "bandwidth_fraction",
                input.bandwidthFraction
            )
            jsonObject.put(
                "initial_bitrate_estimate",
                input.initialBitrateEstimate
            )
            jsonObject.put(
                "sliding_window_max_weight",
                input.slidingWindowMaxWeight
            )
            jsonObject.put(
                "bandwidth_override",
                input.bandwidthOverride
            )
            jsonObject.put(
                "initial_bitrate_estimate_wifi",
                input.initialBitrateEstimateWifi
            )
            jsonObject.put(
                "initial_bitrate_estimate_2g",
                input.initialBitrateEstimate2g
            )
            jsonObject.put(
                "initial_bitrate_estimate_3g",
                input.initialBitrateEstimate3g
            )
            jsonObject.put(
                "initial_bitrate_estimate_lte",
                input.initialBitrateEstimateLte
            )
            jsonObject.put(
                "initial_bitrate_estimate_5g",
                input.initialBitrateEstimate5g
            )
            jsonObject.put(
                "initial_bitrate_estimate_5g_sa",
                input.initialBitrateEstimate5gSa
            )
            jsonObject.put(
                "initial_bitrate_estimate_5g_nsa",
                input.initialBitrateEstimate5gNsa
            )
            jsonObject.put(
                "initial_bitrate_estimate_5g_mmwave",
                input.initialBitrateEstimate5gMmwave
            )
            jsonObject.put(
                "live_target_offset_ms",
                input.liveTargetOffsetMs
            )
            jsonObject.put(
                "live_min_offset_ms",
                input.liveMinOffsetMs
            )
            jsonObject.put(
                "live_max_offset_ms",
                input.liveMaxOffsetMs
            )
            jsonObject.put(
                "ignore_device_screen_resolution",
                input.ignoreDeviceScreenResolution
            )
            jsonObject.put(
                "live_min_playback_speed",
                input.liveMinPlaybackSpeed
            )
            jsonObject.put(
                "live_max_playback_speed",
                input.liveMaxPlaybackSpeed
            )
            return jsonObject
        } catch (e: JSONException) {
            Logger.logException("AdaptiveConfigMapper", e)
        }
        // Reached only after a JSONException; the partly filled object is discarded.
        return JsonUtils.emptyJsonObject(errorReporter)
    }

    companion object {
        /**
         * url and test_size are required: getString and getInt throw a JSONException when either
         * is missing, and parseTestConfigs turns that into an empty list. Missing optional keys
         * give a timeout of 25000 ms, a collection rate of 0 and a probability of -1. optInt also
         * returns -1 when probability is not numeric.
         */
        fun parseTestConfig(json: JSONObject): ThroughputTestConfig =
            ThroughputTestConfig(
                url = json.getString("url"),
                timeoutMs = JsonUtils.optLongOrNull("timeout_ms", json) ?: 25_000L,
                monitorCollectionRateMs = JsonUtils.optLongOrNull("monitor_collection_rate_ms", json) ?: 0L,
                testSize = TestSizeParser.fromValue(json.getInt("test_size")),
                probability = json.optInt("probability", -1)
            )

        /**
         * Writes all five keys that parseTestConfig reads, storing the test size as its value().
         */
        fun toJson(input: ThroughputTestConfig): JSONObject =
            JSONObject().apply {
                put("url", input.url)
                put("timeout_ms", input.timeoutMs)
                put("monitor_collection_rate_ms", input.monitorCollectionRateMs)
                put("test_size", input.testSize.value())
                put("probability", input.probability)
            }
    }
}

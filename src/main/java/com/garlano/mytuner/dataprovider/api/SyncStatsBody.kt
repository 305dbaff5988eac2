/*
 * Request body for a stats upload, serialized by Gson under the snake_case keys given; each stats
 * list holds loosely typed maps from key to value.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

internal data class SyncStatsBody(
    @SerializedName("app_codename") val appCodename: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("device_token") val deviceToken: String,
    @SerializedName("user_token") private val userToken: String? = "",
    @SerializedName("plays") val playbackStats: List<HashMap<String, Any?>>?,
    @SerializedName("songs") val songStats: List<HashMap<String, Any?>>?,
    @SerializedName("app_usage") val usageStats: List<HashMap<String, Any?>>?,
    @SerializedName("podcasts") val podcastStats: List<HashMap<String, Any?>>?,
    @SerializedName("volume_changes") val volumeChangeStats: List<HashMap<String, Any?>>?
)

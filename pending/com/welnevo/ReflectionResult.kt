/*
 * Holds one reflection task result together with app, SDK, database, Android and report-config
 * version details, and writes them to JSON under fixed upper-case keys matching the map
 * EventHelper builds for kind 0.
 */
package com.welnevo

import org.json.JSONObject

public data class ReflectionResult(
    override val id: Long,
    override val taskId: Long,
    override val taskName: String,
    override val jobType: String,
    override val dataEndpoint: String,
    override val timeOfResult: Long,
    val appVersion: String,
    val sdkVersionCode: String,
    val databaseVersionCode: Int,
    val androidReleaseName: String,
    val deviceSdkInt: String,
    val clientVersionCode: Long,
    val cohortId: String,
    val configRevision: Int,
    val configId: Int,
    val configHash: String,
    val reflection: String,
) : TaskResultBase() {

    /**
     * Adds keys to the caller's object instead of creating one; put replaces an existing value
     * under the same key, so earlier entries with these names are overwritten.
     */
    override fun writeTo(json: JSONObject) {
        json.apply {
            put("TIME", timeOfResult)
            put("APP_VRS_CODE", appVersion)
            put("DC_VRS_CODE", sdkVersionCode)
            put("DB_VRS_CODE", databaseVersionCode)
            put("ANDROID_VRS", androidReleaseName)
            put("ANDROID_SDK", deviceSdkInt)
            put("CLIENT_VRS_CODE", clientVersionCode)
            put("COHORT_ID", cohortId)
            put("REPORT_CONFIG_REVISION", configRevision)
            put("REPORT_CONFIG_ID", configId)
            put("CONFIG_HASH", configHash)
            put("REFLECTION", reflection)
        }
    }

    public companion object {

        @JvmStatic
        public fun ReflectionResult.withId(id: Long): ReflectionResult = copy(id = id)
    }
}

/*
 * Builds AppRaterParams from the Firebase Remote Config value "APP_RATER", read as a JSON object.
 * The shared instance is a no-argument function, and each invoke reads the value again. It falls
 * back to AppRaterParams.DEFAULT when the source is neither 1 nor 2 or the JSON can't be parsed.
 */
package com.tordato.countryradios.common

import com.tordato.countryradios.screens.rater.remote.AppRaterParams
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class RaterConfigLoader(arity: Int) : Lambda<AppRaterParams>(arity), () -> AppRaterParams {
    companion object {
        @JvmStatic
        val instance = RaterConfigLoader(0)
    }

    override fun `invoke`(): AppRaterParams {
        val config = FirebaseRemoteConfig.getInstance().getValue("APP_RATER")
        var default: AppRaterParams = AppRaterParams.DEFAULT
        val status = config.source
        // Only values coming from the defaults or from the remote fetch are parsed
        if ((status == 1) || (status == 2)) {
            val json = config.asString()
            // runCatching turns a malformed string, on which JSONObject throws, into null, so a
            // bad remote value keeps the default instead of crashing.
            val parsed: AppRaterParams? = runCatching {
                val jsonObject = JSONObject(json)
                // A missing enabled key counts as true and missing numbers default to 2 and 5, so
                // {"zapping_count":4} gives AppRaterParams(true, 4, 5).
                if (!jsonObject.optBoolean("enabled", true)) {
                    AppRaterParams.DISABLED
                } else {
                    val zappingCount = jsonObject.optInt("zapping_count", 2)
                    val fromSession = jsonObject.optInt("from_session", 5)
                    AppRaterParams(true, zappingCount, fromSession)
                }
            }.getOrNull()
            if (parsed != null) {
                default = parsed
            }
        }
        return default
    }
}

/*
 * Waits for SdkConfig settings to leave the string "null", then logs the config as pretty-printed
 * JSON.
 */
package com.pelmelix.m2sdk.business

import com.google.gson.GsonBuilder
import com.pelmelix.m2sdk.configuration.SdkConfig
import com.pelmelix.m2sdk.logger.M2SDKLogger
import kotlinx.coroutines.delay

internal class PrintConfigTask() {

    suspend fun run() {
        var attempts = 0
        while (true) {
            val config = SdkConfig.instance ?: SdkConfig().also { SdkConfig.instance = it }
            // Checks at most five times with four one-second waits, and logs even if the value is
            // still "null".
            if (config.settings.value != "null" || attempts >= 4) break
            // while the config value is still "null", wait for 1 second and try again
            attempts++
            delay(1000L)
        }
        M2SDKLogger.i("IngestionManager", "Printing SDK's config()", GsonBuilder().setPrettyPrinting().create().toJson(
            SdkConfig.instance ?: SdkConfig().also { SdkConfig.instance = it }
        ))
    }
}

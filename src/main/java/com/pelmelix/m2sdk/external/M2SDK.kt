package com.pelmelix.m2sdk.external

import android.content.ContextWrapper
import com.pelmelix.m2sdk.configuration.M2Configuration
import com.pelmelix.m2sdk.configuration.SdkConfig
import com.pelmelix.m2sdk.di.DiConfig
import com.pelmelix.m2sdk.di.DiInitializer
import com.pelmelix.m2sdk.di.KoinStartupAction
import com.pelmelix.m2sdk.logger.M2SDKLogger
import org.koin.core.context.startKoin

/** Entry point of the M2 SDK. The host app does not call it. */
object M2SDK {

    /**
     * Records the host's package in [SdkConfig], then starts the SDK's Koin container with the
     * default modules ([DiInitializer] fills the config, [KoinStartupAction] loads it).
     */
    @JvmStatic
    fun init(context: ContextWrapper, debug: Boolean) {
        val sdkConfig = SdkConfig.instance ?: SdkConfig().also { SdkConfig.instance = it }
        sdkConfig.configuration = M2Configuration(context.packageName, debug)
        val config = DiConfig()
        DiInitializer(context).invoke(config)
        startKoin(KoinStartupAction(config))
    }

    @JvmName("recordException\$m2sdk_release")
    internal fun recordException(exception: Throwable) {
        M2SDKLogger.getLogger().e("M2SDK", "recorded exception: $exception")
    }
}

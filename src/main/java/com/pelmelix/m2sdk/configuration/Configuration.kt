package com.pelmelix.m2sdk.configuration

import java.util.concurrent.ConcurrentHashMap

/** What the host app told the SDK about itself: its package and whether it is a debug build. */
data class M2Configuration(
    val packageName: String? = null,
    val isDebug: Boolean = false,
)

/** Gives out the host's [M2Configuration]; null until the SDK is initialised. */
interface ConfigurationRepository {
    val configuration: M2Configuration?
}

/**
 * The SDK's config. [settings] reads "null" until a configuration is set, which PrintConfigTask
 * waits for.
 */
class SdkConfig : ConfigurationRepository {
    val settings = Setting()

    @Volatile
    override var configuration: M2Configuration? = null
        set(value) {
            field = value
            settings.value = value.toString()
        }

    class Setting {
        @Volatile
        var value: String = "null"
    }

    companion object {
        @JvmField
        @Volatile
        var instance: SdkConfig? = null
    }
}

/** Keys of the runtime state kept in [SdkConfigStore]. */
enum class ConfigurationKey {
    COLLECTION_RUNNING,
}

/** Runtime state of the SDK, such as whether collection is running. */
class SdkConfigStore private constructor() {
    private val values = ConcurrentHashMap<ConfigurationKey, Any>()

    fun setBoolean(key: ConfigurationKey, value: Boolean) {
        values[key] = value
    }

    fun getBoolean(key: ConfigurationKey, default: Boolean): Boolean = values[key] as? Boolean ?: default

    companion object {
        private val instance = SdkConfigStore()

        @JvmStatic
        fun getInstance(): SdkConfigStore = instance
    }
}

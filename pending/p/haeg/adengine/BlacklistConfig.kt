/*
 * Holds a JSON configuration of domain lists and SDK feature flags, which a file-backed store
 * persists as "bl_ge.txt". parseConfig is the entry point. It takes fresh text, or, when none is
 * given, rereads the saved file if the "ge_bl_exist" flag says one was written. It then splits the
 * text into the root, "domains", "clkDomains" and "sdk_settings" objects. The getters only read
 * those cached objects, so their results reflect whatever parseConfig last stored, and feature
 * getters fall back to fixed defaults when a section is absent.
 */
package p.haeg.adengine

import com.appharbr.sdk.engine.AdSdk
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The file name, "bl_last_update" timestamp key and "ge_bl_exist" flag given to the store are the
 * same preference keys that parseConfig, isCacheExpired and resetCache read and write directly, so
 * they must stay in step.
 */
internal class BlacklistConfig :
    BaseStorage(FileBackedStore("bl_ge.txt", SettingsCodec(Installation.id(), DiagnosticParams(false),  Any::class.java, null), "bl_last_update", "ge_bl_exist")), ConfigSource {

    /**
     * Replaced on each parse, and reset to an empty object if parsing throws.
     */
    private var mRootConfig: JSONObject = JSONObject()
    /**
     * The sections start as empty objects rather than null, so getters can be called safely before
     * any parse.
     */
    private var mDomainsConfig: JSONObject = JSONObject()
    private var mClkDomainsConfig: JSONObject = JSONObject()
    private var mSdkSettings: JSONObject = JSONObject()

    /**
     * Starts true and only markNotReady clears it; getReadyFlag hands out this same AtomicBoolean,
     * so holders see that later change.
     */
    private val mIsReady = AtomicBoolean(true)
    private val mEnabled = AtomicBoolean(true)


    @Synchronized
    private fun JSONObject.optJsonObject(jsonKey: String): JSONObject {
        try {
            if (has(jsonKey)) {
                return getJSONObject(jsonKey)
            }
        } catch (ex: JSONException) {
            ErrorReporter.report(
                ex, "saved_exception",
                ErrorCategory.SDK_EXCEPTION, "exception", null
            )
            ex.log()
        }
        return JSONObject()
    }


    /**
     * Stored text is plain JSON, so decoding returns it unchanged.
     */
    override fun decodeRaw(rawData: String): String {
        return rawData
    }

    override fun parseConfig(decodedClientData: String?) {
        var decodedStreamInMemoryData = decodedClientData
        // Empty input means nothing fresh arrived; the saved file is read only when its existence
        // flag is set, otherwise current state is left untouched.
        if (decodedStreamInMemoryData.isNullOrEmpty()) {
            if (preferences.getBoolean("ge_bl_exist", false)) {
                decodedStreamInMemoryData = preferences.readFile("bl_ge.txt", "ge_bl_exist")
            } else {
                return
            }
        }

        // readFile may also yield nothing, which again leaves the current state as it was.
        if (decodedStreamInMemoryData.isNullOrEmpty()) {
            return
        }

        try {

            mRootConfig = JSONObject(decodedStreamInMemoryData)
            // Missing sections become empty objects instead of failing the parse; for example,
            // '{"domains":{}}' leaves clkDomains and sdk_settings empty.
            mClkDomainsConfig = mRootConfig.optJsonObject("clkDomains")
            mDomainsConfig = mRootConfig.optJsonObject("domains")
            mSdkSettings = mRootConfig.optJsonObject("sdk_settings")
        } catch (e: Exception) {
            mRootConfig = JSONObject()
            e.log()
        }

    }

    override fun hasConfig(): Boolean {
        // Non-empty domains are enough on their own, while click domains count only together with
        // a non-empty root. For example, '{"domains":{}}' gives root length 1 with both sections
        // at 0, so the result is false.
        return (mRootConfig.length() > 0 && mClkDomainsConfig.length() > 0) || mDomainsConfig.length() > 0
    }

    override fun getDelayTime(): Long {
        // Defaults to 7200000 ms, two hours, when the shared config has no "b_delay_time";
        // isCacheExpired reads the same key.
        return Registry.config.getLong("b_delay_time", 7200000L)
    }

    /**
     * Only object text passes: '[1]' makes the JSONObject constructor throw, so the result is
     * false.
     */
    override fun isValidJson(decodedStreamInMemoryData: String): Boolean {
        return try {
            JSONObject(decodedStreamInMemoryData)
            true
        } catch (ex: JSONException) {
            false
        }
    }

    override fun isEnabled() = mEnabled.get()

    /**
     * One-way, since nothing in this class sets the flag back to true.
     */
    override fun disable() = mEnabled.set(false)

    fun isApsEnabled(): Boolean {
        // Each feature getter reads sdk_settings.ff.<feature>.<key> and returns the default when
        // either object level is missing. For example, '{"ff":{"aps":{}}}' gives false because "e"
        // is absent.
        mSdkSettings.optJSONObject("ff")?.let { Fcrff ->
            Fcrff.optJSONObject("aps")?.let { config ->
                return config.optBoolean("e", false)
            }
        }
        return false
    }

    fun isFcrEnabled(): Boolean {
        mSdkSettings.optJSONObject("ff")?.let { Fcrff ->
            Fcrff.optJSONObject("fcr")?.let { config ->
                return config.optBoolean("e", false)
            }
        }
        return false
    }

    fun isScEnabled(): Boolean {
        mSdkSettings.optJSONObject("ff")?.let { Fcrff ->
            Fcrff.optJSONObject("sc")?.let { config ->
                return config.optBoolean("e", false)
            }
        }
        return false
    }

    fun getFcrMaxTime(): Long {
        // For example, '{"ff":{"fcr":{"mt":30}}}' returns 30, and with no "fcr" object it returns
        // 20.
        mSdkSettings.optJSONObject("ff")?.let { Fcrff ->
            Fcrff.optJSONObject("fcr")?.let { config ->
                return config.optLong("mt", 20L)
            }
        }
        return 20L
    }

    fun getScTimeout(): Int {
        mSdkSettings.optJSONObject("ff")?.let { Fcrff ->
            Fcrff.optJSONObject("sc")?.let { config ->
                return config.optInt("t", 24)
            }
        }
        return 24
    }

    override fun getRootConfig() = mRootConfig

    @Synchronized
    override fun markNotReady() {
        mIsReady.set(false)
    }

    override fun enableClient() {
        preferences.putBoolean("client_active", true)
        preferences.remove("client_last_key")
    }

    override fun resetCache() {
        // The base reset runs first. Clearing "ge_bl_exist" then stops a later parseConfig with
        // empty input from rereading the file. The client is marked inactive and the installation
        // id is saved as "client_last_key", which enableClient removes again.
        super<BaseStorage>.resetCache()
        preferences.putBoolean("ge_bl_exist", false)
        preferences.putBoolean("client_active", false)
        preferences.putString("client_last_key", Installation.id())
    }

    override fun isCacheExpired(): Boolean {
        // A missing stamp reads as 0. With the default interval, a stamp 1000 ms old gives 1000 <
        // 7200000, which returns true.
        val lastModified = preferences.getLong("bl_last_update", 0L)
        val refreshMS = Registry.config.getLong("b_delay_time", 7200000L)

        val nextCheck = System.currentTimeMillis() - lastModified
        return nextCheck < refreshMS
    }

    fun getAnaMinNumber(): Int {
        mSdkSettings.optJSONObject("ff")?.let { Fcrff ->
            Fcrff.optJSONObject("ana")?.let { config ->
                return config.optInt("mna", 1000)
            }
        }
        return 1000
    }

    fun getAnaMaxOffset(): Int {
        mSdkSettings.optJSONObject("ff")?.let { Fcrff ->
            Fcrff.optJSONObject("ana")?.let { config ->
                return config.optInt("mof", 7)
            }
        }
        return 7
    }

    fun getClkDomains(): JSONObject {
        return mClkDomainsConfig
    }

    /**
     * Unlike getDomains, this returns null rather than an empty object when the section is absent.
     */
    fun getX(): JSONObject? {
        mSdkSettings.optJSONObject("ff")?.let { fcrf ->
            fcrf.optJSONObject("x")?.let { x ->
                return x
            }
        }
        return null
    }

    fun getDomains(): JSONObject {
        return mDomainsConfig
    }

    /**
     * Reads sdk_settings.ff.fc.usan, casts each element to Int and maps it with AdSdk.valueFrom,
     * keeping array order and duplicates. It returns an empty list when any level is missing, and
     * otherwise a read-only copy.
     */
    fun getFcUsedAdSdks(): List<AdSdk> {
        val usedAdSdks = mutableListOf<AdSdk>()
        try {
            mSdkSettings.optJSONObject("ff")?.let { ff ->
                ff.optJSONObject("fc")?.let { config ->
                    config.optJSONArray("usan")?.let { adNetworksUsed ->
                        for (networkIndex in 0 until adNetworksUsed.length()) {
                            adNetworksUsed.get(networkIndex).let { used ->
                                (used as Int).let {
                                    val usedAdSdk = AdSdk.valueFrom(it)
                                    usedAdSdks.add(usedAdSdk)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.log()
            return emptyList()
        }
        return usedAdSdks.toList()
    }

    /**
     * Same walk as getFcUsedAdSdks, but under the "fcr" section.
     */
    fun getFcrUsedAdSdks(): List<AdSdk> {
        val usedAdSdks = mutableListOf<AdSdk>()
        try {
            mSdkSettings.optJSONObject("ff")?.let { ff ->
                ff.optJSONObject("fcr")?.let { config ->
                    config.optJSONArray("usan")?.let { adNetworksUsed ->
                        for (networkIndex in 0 until adNetworksUsed.length()) {
                            adNetworksUsed.get(networkIndex).let { used ->
                                (used as Int).let {
                                    val usedAdSdk = AdSdk.valueFrom(it)
                                    usedAdSdks.add(usedAdSdk)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.log()
            return emptyList()
        }
        return usedAdSdks.toList()
    }

    fun getFcMaxTime(): Long {
        mSdkSettings.optJSONObject("ff")?.let { Fcrff ->
            Fcrff.optJSONObject("fc")?.let { config ->
                return config.optLong("mt", 15L)
            }
        }
        return 15L
    }

    fun isAnaEnabled(): Boolean {
        mSdkSettings.optJSONObject("ff")?.let { Fcrff ->
            Fcrff.optJSONObject("ana")?.let { config ->
                return config.optBoolean("e", false)
            }
        }
        return false
    }

    fun getReadyFlag() = mIsReady

    fun isFcEnabled(): Boolean {
        mSdkSettings.optJSONObject("ff")?.let { Fcrff ->
            Fcrff.optJSONObject("fc")?.let { config ->
                return config.optBoolean("e", false)
            }
        }
        return false
    }


}

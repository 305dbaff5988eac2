package de.pellatec.truth

import android.content.Context
import android.content.SharedPreferences
import com.tordato.countryradios.fragments.FragmentUtils
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import de.pellatec.truth.components.room.GtDatabase

/**
 * Persists settings models as JSON in shared preferences and reads them back.
 * Also holds the process-wide Room database.
 */
internal class SettingsRepository(context: Context) {

    /** The shared Room database, created once under a lock. */
    val database: GtDatabase = GeoTruthProvider.database ?: synchronized(GeoTruthProvider.lock) {
        // Re-reading inside the lock means a thread that waited reuses the database another thread
        // just built instead of building a second one.
        GeoTruthProvider.database
            ?: com.google.common.util.concurrent.d.d(context, GtDatabase::class.java, "gt-db")
                .fallbackToDestructiveMigration()
                .build()
                .also { GeoTruthProvider.database = it }
    }

    /**
     * The preferences file is opened only on the first getPreferences call.
     */
    val preferencesLazy: Lazy<SharedPreferences> =
        lazy { context.getSharedPreferences("gt-prefs", Context.MODE_PRIVATE) }

    /**
     * Overwrites whatever is stored under key. commit writes synchronously on the calling thread
     * and returns false if the write failed.
     */
    fun saveSettings(key: String, settings: ConfigMarker): Boolean {
        val editor = getPreferences().edit()
        var jsonObject = JsonObject()
        when (settings) {
            is GeoHashLocation -> {
                // a location is serialized by its own converter
                jsonObject = FragmentUtils.locationToJson(settings)
            }

            is GeoIpInfo -> {
                // if we have a GeoIpInfo model, put the relevant stored data into a jsonObject
                settings.country?.let { jsonObject.addProperty("country", it) }
                // Null fields are left out rather than written as JSON null, so a reader sees the
                // key as absent.
                settings.region?.let { jsonObject.addProperty("region", it) }
                settings.city?.let { jsonObject.addProperty("city", it) }
                settings.vpnStatus?.let { jsonObject.addProperty("vpn_status", it) }
                settings.postalCode?.let { jsonObject.addProperty("postal_code", it) }
                // The timestamp is always written, even when zero.
                jsonObject.addProperty("timestamp", settings.timestamp)

            }

            is TimingConfig -> {
                // if we have a TimingConfig model, put the relevant stored data into a jsonObject

                jsonObject.addProperty(
                    "time_elapsed_interval",
                    settings.cacheDuration
                )
                // These JSON keys are the stored format and do not match the property names, so
                // renaming a key here breaks reading of data already saved.
                jsonObject.addProperty(
                    "fetch_settings_interval",
                    settings.refreshInterval
                )
                jsonObject.addProperty(
                    "send_vpn_change_constraint",
                    settings.syncInterval
                )
                jsonObject.addProperty(
                    "send_location_change_constraint",
                    settings.retryInterval
                )
                jsonObject.addProperty(
                    "send_time_elapsed_constraint",
                    settings.idleTimeout
                )
                jsonObject.addProperty(
                    "last_location_max_age",
                    settings.shortDelay
                )
                jsonObject.addProperty(
                    "lr_interval",
                    settings.longDelay
                )
                jsonObject.addProperty(
                    "lr_priority",
                    settings.batchSize
                )
                jsonObject.addProperty(
                    "lr_smallest_displacement",
                    settings.distanceFilter
                )
                jsonObject.addProperty(
                    "location_info_timeout",
                    settings.minDelay
                )
                jsonObject.addProperty("last_downloaded_at", settings.timestamp)
                jsonObject.addProperty("use_flp_and_alm", settings.enabled)
                jsonObject.addProperty(
                    "last_known_location_info_max_age",
                    settings.pollInterval
                )
                jsonObject.addProperty("is_enabled", settings.debug)

            }

            is MapSettings -> {
                // if we have a MapSettings model, put the relevant stored data into a jsonObject
                settings.entries.forEach {
                    // Each outer entry becomes an object of string arrays, e.g.
                    // {"a":{"b":["x","y"]}}.
                    val jsonObjectParent = JsonObject()
                    it.value.forEach {
                        val jsonArray = JsonArray()
                        it.value.forEach {
                            jsonArray.add(it)
                        }
                        jsonObjectParent.add(it.key, jsonArray)
                    }
                    // An outer entry whose inner map is empty is still written as {}, but it is
                    // dropped again on read.
                    jsonObject.add(it.key, jsonObjectParent)
                }
            }
        }

        // put our jsonObject into the editor, and commit
        return editor.putString(key, jsonObject.toString()).commit()
    }

    /**
     * Only "settings-key" is read. Returns null when nothing is stored there.
     */
    fun loadSettings(): TimingConfig? =
        getPreferences().getString("settings-key", null)
            ?.let { readSettings<TimingConfig>(it) }

    /** Decodes [json] into the settings model [T]; locations cannot be read back. */
    private inline fun <reified T : ConfigMarker> readSettings(json: String): T? =
        when (T::class) {
            // as? gives null instead of throwing if the decoded value is not a T.
            TimingConfig::class -> com.facebook.appevents.iap.l.a(json) as? T
            GeoIpInfo::class -> com.facebook.appevents.p_2.a(json) as? T
            // Locations can be saved but never read back.
            GeoHashLocation::class -> throw IllegalArgumentException("${GeoHashLocation::class} is not supported")
            MapSettings::class -> {
                val element = JsonParser.parseString(json)
                // A JSON null root gives a null result. A root that is neither null nor an object
                // makes asJsonObject throw.
                val rootObject = if (element != null && element !is JsonNull) element.asJsonObject else null
                if (rootObject != null) {
                    val map = LinkedHashMap<String, Map<String, List<String>>>()
                    for ((outerKey, outerValue) in rootObject.entrySet()) {
                        val innerMap = LinkedHashMap<String, List<String>>()
                        // Outer values that are not objects are skipped silently.
                        val innerObject = if (outerValue.isJsonObject) outerValue.asJsonObject else null
                        innerObject?.entrySet()?.forEach { (innerKey, innerValue) ->
                            val array = if (innerValue.isJsonArray) innerValue.asJsonArray else null
                            // asString throws if an element is a nested array or object.
                            val list = array?.map { it.asString }
                            if (list != null) {
                                innerMap[innerKey] = list
                            }
                        }
                        // Outer keys left with no array entries are dropped, so a save followed by
                        // a load can lose them.
                        if (innerMap.isNotEmpty()) {
                            map[outerKey] = innerMap
                        }
                    }
                    MapSettings(map) as? T
                } else {
                    null
                }
            }
            else -> throw IllegalArgumentException("Unknown type ${T::class}")
        }

    /**
     * The first call opens the file, which may do disk I/O.
     */
    fun getPreferences(): SharedPreferences = preferencesLazy.value
}

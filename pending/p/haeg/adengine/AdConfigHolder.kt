/*
 * Base for ad-format configs that picks the sub-object named by the ad format out of the given
 * JSON and turns its "wv", "obj" and "wv_dpc" entries into config objects with Gson during
 * construction. If the conf is null, the format key is missing or an entry is absent, a
 * default-constructed config is used instead. So after construction the three getters return
 * objects, never null, even though their types allow null. The protected load methods read
 * whatever `json` holds when they are called, so a subclass can replace `json` and call them
 * again.
 */
package p.haeg.adengine

import com.appharbr.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.appharbr.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.google.gson.Gson
import de.pellatec.truth.getGson
import org.json.JSONObject

abstract class AdConfigHolder(conf: JSONObject?, adFormat: String) : BaseAdConfig(conf, adFormat) {

    /**
     * These null initializers sit above the init block, so they run before loading and do not
     * overwrite the loaded values.
     */
    private var webViewConfig: RefGenericConfigAdNetworksDetails? = null
    private var objectConfig: RefGenericConfigAdNetworksDetails? = null
    private var dynamicPollerConfig: RefDynamicPollerConfigAdNetworksDetails? = null
    /**
     * Declared before the init block so it is already set when loadAllConfigs runs from the
     * constructor.
     */
    protected var json: JSONObject = conf?.optJSONObject(adFormat) ?: JSONObject()
    protected val gson: Gson = getGson()

    /**
     * Runs during the base constructor, before any subclass property is initialized.
     */
    init {
        loadAllConfigs()
    }

    fun getDynamicPollerConfig(): RefDynamicPollerConfigAdNetworksDetails? {
        return dynamicPollerConfig
    }

    fun getObjectConfig(): RefGenericConfigAdNetworksDetails? {
        return objectConfig
    }

    fun getWebViewConfig(): RefGenericConfigAdNetworksDetails? {
        return webViewConfig
    }

    protected fun loadDynamicPollerConfig() {
        dynamicPollerConfig =
            json.optJSONObject("wv_dpc")?.let {
                gson.fromJson(it.toString(), RefDynamicPollerConfigAdNetworksDetails::class.java)
            }
                ?: RefDynamicPollerConfigAdNetworksDetails()
    }

    protected fun loadObjectConfig() {
        objectConfig =
            json.optJSONObject("obj")?.let {
                gson.fromJson(it.toString(), RefGenericConfigAdNetworksDetails::class.java)
            }
                ?: RefGenericConfigAdNetworksDetails()
    }

    protected fun loadAllConfigs() {
        loadWebViewConfig()
        loadObjectConfig()
        loadDynamicPollerConfig()
    }

    protected fun loadWebViewConfig() {
        webViewConfig =
            json.optJSONObject("wv")?.let {
                gson.fromJson(it.toString(), RefGenericConfigAdNetworksDetails::class.java)
            }
                ?: RefGenericConfigAdNetworksDetails()
    }
}

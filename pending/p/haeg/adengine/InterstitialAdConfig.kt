/*
 * Holds the "max_adview" and "wv" detail models from the "interstitial" block of a config JSON,
 * parsed with Gson. Both start as empty models and are overwritten only when that block exists.
 */
package p.haeg.adengine

import com.appharbr.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import de.pellatec.truth.GsonProvider
import org.json.JSONObject

class InterstitialAdConfig(
    jsonObj: JSONObject?,
) : BaseAdConfig(jsonObj, "interstitial") {

    var wvDetails: RefGenericConfigAdNetworksDetails? = RefGenericConfigAdNetworksDetails()
        get() {
            return field
        }

    var maxAdViewDetails: RefGenericConfigAdNetworksDetails? = RefGenericConfigAdNetworksDetails()
        get() {
            return field
        }

    init {
        jsonObj?.optJSONObject("interstitial")?.let {
            loadMaxAdView(it)
            loadWv(it)
        }
    }

    fun loadMaxAdView(adConfig: JSONObject) {
        val inDataObj = adConfig.optJSONObject("max_adview")
        // Without a "max_adview" object an empty string is parsed, for which Gson returns null, so
        // the property becomes null rather than an empty model.
        maxAdViewDetails = GsonProvider.gson().fromJson(
            inDataObj?.toString() ?: "", RefGenericConfigAdNetworksDetails::class.java
        )
    }

    fun loadWv(adConfig: JSONObject) {
        val inDataObj = adConfig.optJSONObject("wv")
        wvDetails = GsonProvider.gson().fromJson(
            inDataObj?.toString() ?: "", RefGenericConfigAdNetworksDetails::class.java
        )
    }
}

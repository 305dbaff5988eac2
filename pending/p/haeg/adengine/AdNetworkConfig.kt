/*
 * Reads the block for one ad format out of a JSON config and turns its "obj", "wv", "data" and
 * "in_data" sub-objects into detail models with Gson. The constructor stores the format block in
 * json, then runs loadAll, which calls the four loaders in turn, each writing one property. After
 * construction none of the four properties is null, because a missing or non-object key yields a
 * default-constructed model. Subclasses can override loadAll to change which sections are read.
 */
package p.haeg.adengine

import com.appharbr.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.appharbr.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.google.gson.Gson
import de.pellatec.truth.GsonProvider
import org.json.JSONObject

open class AdNetworkConfig(obj: JSONObject?,  adFormat: String) : BaseAdConfig(obj, adFormat) {

    val gson: Gson = GsonProvider.gson()

    var objDetails: RefGenericConfigAdNetworksDetails? = null
        get() {
            field?.let {
                return it
            } ?: return null
        }
        private set

    var wvDetails: RefGenericConfigAdNetworksDetails? = null
        get() {
            field?.let {
                return it
            } ?: return null
        }
        private set

    var dataDetails: RefStringConfigAdNetworksDetails? = null
        get() {
            field?.let {
                return it
            } ?: return null
        }
        private set

    var inDataDetails: RefStringConfigAdNetworksDetails? = null
        get() {
            field?.let {
                return it
            } ?: return null
        }
        private set
    /**
     * Stays an empty object when obj is null or lacks adFormat, so every loader falls back to
     * defaults; becomes null if the adFormat value is not a JSON object, which the loaders' safe
     * calls tolerate.
     */
    var json: JSONObject? = JSONObject()
        private set

    /**
     * gson and json are declared above this block, so both are already initialised when loadAll
     * runs here.
     */
    init {
        obj?.let {
            if (obj.has(adFormat)) {
                json = obj.optJSONObject(adFormat)
            }
        }
        loadAll()
    }


    open fun loadAll() {
        loadObj()
        loadWv()
        loadData()
        loadInData()
    }


    fun loadData() {
        val dataObj = json?.optJSONObject("data")
        dataDetails = if (dataObj != null) {
            gson.fromJson(dataObj.toString(), RefStringConfigAdNetworksDetails::class.java)
        } else null
        // A missing "data" object leaves null above, which is replaced by an empty model so
        // callers never get null.
        dataDetails = dataDetails ?: RefStringConfigAdNetworksDetails()
    }

    fun loadWv() {
        val wvObj = json?.optJSONObject("wv")
        wvDetails = if (wvObj != null) {
            gson.fromJson(wvObj.toString(), RefGenericConfigAdNetworksDetails::class.java)
        } else null
        wvDetails = wvDetails ?: RefGenericConfigAdNetworksDetails()
    }


    fun loadInData() {
        val inDataObj = json?.optJSONObject("in_data")
        inDataDetails = if (inDataObj != null) {
            gson.fromJson(inDataObj.toString(), RefStringConfigAdNetworksDetails::class.java)
        } else null
        inDataDetails = inDataDetails ?: RefStringConfigAdNetworksDetails()
    }

    fun loadObj() {
        val inDataObj = json?.optJSONObject("obj")
        objDetails = if (inDataObj != null) {
            gson.fromJson(inDataObj.toString(), RefGenericConfigAdNetworksDetails::class.java)
        } else null
        objDetails = objDetails ?: RefGenericConfigAdNetworksDetails()
    }

}

/*
 * Builds a small JSON summary (title, description, image, landing page) for a Yandex interstitial
 * ad from a raw data string pulled out of the ad object. loadInterstitialData resolves the ad from
 * a weak reference, asks DataExtractor for the string using the config's dataDetails, and passes
 * it to parseAdData. The JSON paths and field names all come from AdNetworkConfig. The result
 * stays in jsonData, so getData returns it and further loads are skipped until clear() runs.
 */
package p.haeg.adengine

import com.appharbr.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.yandex.mobile.ads.interstitial.InterstitialAd
import java.lang.ref.WeakReference
import org.json.JSONObject

internal class InterstitialJsonProvider(private val config: AdNetworkConfig?) : AdDataProvider<Any?>() {
    var jsonData: JSONObject? = null
    var adId = ""

    override fun reset() {}

    override fun loadInterstitialData(adView: WeakReference<Any?>) {
        // A non-null jsonData means parsing already ran, even if it failed part way, so an ad is
        // parsed at most once between clear() calls.
        if (jsonData != null) return

        //if Yandex SDK is not imported
        if (!ClassUtils.isClassAvailable("com.yandex.mobile.ads.interstitial.InterstitialAd")) return

        // Returns quietly if the referent was collected or is not an InterstitialAd.
        val ad = adView.get() as? InterstitialAd ?: return

        config?.dataDetails?.let { dataDetails ->
            DataExtractor.extract(
                AdFormatType.YANDEX_INTERSTITIAL_DATA,
                ad,
                dataDetails.key,
                dataDetails.md
            )?.value?.let { data ->
                parseAdData(data, dataDetails)
            }
        }
    }

    fun parseAdData(data: String, dataCfg: RefStringConfigAdNetworksDetails) {
        try {
            // Set before any parsing, so a thrown exception still leaves a non-null, possibly
            // partial object that getData returns and that blocks re-parsing.
            jsonData = JSONObject()

            val root = JSONObject(data)
            // Walks root[reg], then the array under key, then the object at index ml; a miss at
            // any step gives a null adObject and an empty adId.
            val adObject = root.optJSONObject(dataCfg.reg)?.optJSONArray(dataCfg.key)
                ?.optJSONObject(dataCfg.ml)
            adId = adObject?.optString("id") ?: ""

            var spKey = ""
            var spValue = ""

            val htmlKey = config?.htmlDetails?.key
            val htmlTag = config?.htmlDetails?.reg

            // Expects "left:right"; with no colon, arr[1] throws, the catch below logs it and
            // parsing stops. Text after a second colon is ignored.
            config?.htmlDetails?.rawCidRawData?.let { rawSplit ->
                val arr = rawSplit.split(":")
                spKey = arr[0]
                spValue = arr[1]
            }

            config?.inDataDetails?.let { dataDetails ->
                val title = dataDetails.key
                val description = dataDetails.reg

                var typeKey = ""
                var typeValue = ""
                dataDetails.rawCidRawData?.let { rawSplit ->
                    val arr = rawSplit.split(":")
                    typeKey = arr[0]
                    typeValue = arr[1]
                }


                adObject?.optJSONArray(dataCfg.rawCidRawData)?.let { jsonArray ->
                    for (i: Int in 0 until jsonArray.length()) {
                        val item = jsonArray.optJSONObject(i) ?: continue
                        val currentKey = item.optString(typeKey)

                        // An item's typeKey value picks the first matching branch. optString gives
                        // "" for a missing key, so such an item matches any of title, description
                        // or spKey that is also empty.
                        when (currentKey) {
                            title -> {
                                // The title is stored under the configured title string itself,
                                // unlike description and image. getString throws if typeValue is
                                // missing, which aborts the rest of the parse.
                                jsonData?.put(title, item.getString(typeValue))
                            }

                            description -> {
                                jsonData?.put("description", item.getString(typeValue))
                            }

                            spKey -> {
                                // Reads item[typeValue][spValue][htmlKey]; a null result makes put
                                // remove any "image" entry.
                                val str = item.optJSONObject(typeValue)?.optJSONObject(spValue)?.optString(htmlKey)
                                jsonData?.put("image", str)
                            }
                        }
                    }
                }
            }

            val landingPageStr = adObject?.optJSONObject(htmlTag)?.optString(htmlKey)
            jsonData?.put("landing_page", landingPageStr)

        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    override fun getType(): ProcessingPriority {
        return ProcessingPriority.NORMAL
    }

    /**
     * Stays "" until parseAdData finds an id; clear() does not reset it.
     */
    override fun getId(): String {
        return adId
    }

    override fun getContentType(): AdContentType {
        return AdContentType.INTERSTITIAL_AD_JSON
    }

    override fun clear() {
        jsonData = null
    }

    override fun getData(): JSONObject? {
        return jsonData
    }
}

/*
 * Reads a creative id from a live ad view through AdInfoReader, using the reflection id and the
 * network settings taken from the creative config. It only queries the view while the id is blank
 * or the data is null.
 */
package p.haeg.adengine

import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import org.json.JSONObject

class AdCreativeInfo(
    private val reflectionId: AdFormatType,
    private val config: CreativeConfig
) : AdCreativeBase<Any>() {
    private var creativeId: String = ""
    override fun getCreativeId(): String {
        return creativeId
    }

    private var data : String? = null
    override fun getData(): String? {
        return data
    }

    private var isVideo = false

    override fun type(): CreativeType {
        return if (isVideo) CreativeType.VIDEO else CreativeType.NORMAL
    }

    override fun reset() {
    }

    /**
     * Nothing to resolve, so callers always get null.
     */
    override fun resolve(): Void? {
        return null
    }

    override fun clearData() {
        data = null
    }

    override fun update(adView: WeakReference<Any>) {
        // If the view has already been collected, nothing is read and the current id stays.
        val adView = adView.get() ?: return
        // A read is done while either value is still missing; once the id is filled in, later
        // updates skip the read only if data is also set.
        if (creativeId.isBlank() || data == null) {
            val result: JSONObject? = AdInfoReader.read(
                reflectionId,
                adView,
                config.getAdNetworkConfig().getMe(),
                config.getAdNetworkConfig().getKeys(),
                config.getAdNetworkConfig().getActualMd(AdSdk.ADCOLONY, AdFormat.REWARDED)
            )

            // The id is replaced only when the "info" and "metadata" objects both exist; a missing
            // "raw_ad_creative_id" sets it to an empty string, which triggers another read on the
            // next update.
            result?.let { adInfo ->
                adInfo.optJSONObject("info")?.let { info ->
                    info.optJSONObject("metadata")?.let { metadata ->
                        creativeId = metadata.optString("raw_ad_creative_id", "")
                    }
                }
            }
        }
    }
}

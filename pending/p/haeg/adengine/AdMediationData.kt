/*
 * Pulls creative details out of a Vungle ad object and exposes them through the AdContentParser
 * getters. populateFromView is the single entry point. It reads the creative id and ad unit id,
 * then marks the ad as video when a video URL is found in the template replacements. After that it
 * fills either the data JSON (for video or native ads) or the html string (from MRAID arguments).
 * clear resets html and data but keeps creativeId, so once a creative id has been read, later
 * populateFromView calls return without re-extracting.
 */
package p.haeg.adengine

import com.appharbr.sdk.engine.adformat.AdFormat
import com.vungle.ads.BaseAd
import com.vungle.ads.NativeAd
import com.vungle.ads.internal.model.AdPayload
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject

class AdMediationData(private val adFormat: AdFormat) :
    AdContentParser<Any>() {

    private var html: String? = null
    private var data: JSONObject? = null
    private var adUnitId: String? = null

    private var creativeId: String = ""
    private var mediaType: AdMediaType = AdMediaType.UNKNOWN

    override fun getMediaType() = mediaType

    override fun getCreativeId() = creativeId

    /**
     * Only interstitial, rewarded and native formats have a JSON type; any other format yields
     * null.
     */
    override fun getJsonType() = when (adFormat) {
        AdFormat.INTERSTITIAL -> AdDataType.INTERSTITIAL_AD_JSON
        AdFormat.REWARDED -> AdDataType.REWARDED_AD_JSON
        AdFormat.NATIVE -> AdDataType.NATIVE_AD
        else -> null
    }

    fun isVideo(): Boolean = mediaType == AdMediaType.VIDEO

    override fun getHtml(): String? = html

    override fun getData(): JSONObject? = data

    fun getAdUnitId(): String? = adUnitId

    override fun clear() {
        html = null
        data = null
    }

    override fun release() {
    }

    override fun populateFromView(adView: WeakReference<Any>) {
        // Only extracted once per ad: a known creative id means the data is already there
        if (!creativeId.isBlank()) return
        // Without the Vungle SDK on the classpath the casts below cannot work, so extraction is
        // skipped.
        if (!SdkUtils.isClassAvailable("com.vungle.ads.BaseAd")) return
        if (adView.get() == null) return

        try {
            // A referent that is not a BaseAd leaves creativeId blank and mediaType NORMAL, and
            // extractHtml(null) does nothing, so a later call will try again.
            val baseAd = adView.get() as? BaseAd
            val advertisement = baseAd?.adInternal?.advertisement

            creativeId = baseAd?.creativeId ?: ""
            adUnitId = advertisement?.adUnit()?.id
            var videoUrl = advertisement?.adUnit()?.templateSettings?.normalReplacements?.get(
                "ORIGINAL_VIDEO_URL"
            )
            // MAIN_STREAM is used only when ORIGINAL_VIDEO_URL is missing or blank.
            if (videoUrl.isNullOrBlank()) {
                videoUrl = advertisement?.adUnit()?.templateSettings?.normalReplacements?.get(
                    "MAIN_STREAM"
                )
            }

            // For example, ORIGINAL_VIDEO_URL = "" and MAIN_STREAM = "x.mp4" gives VIDEO with
            // videoUrl "x.mp4"; if both are blank or absent the result is NORMAL.
            mediaType = if (videoUrl.isNullOrBlank()) {
                AdMediaType.NORMAL
            } else {
                AdMediaType.VIDEO
            }

            if (mediaType == AdMediaType.VIDEO) {
                buildVideoData(advertisement, videoUrl)
            } else {
                when (adFormat) {
                    AdFormat.NATIVE -> buildNativeData(adView.get(), advertisement)
                    else -> extractHtml(advertisement)
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, and fields assigned before the failure keep
            // their new values.
            ErrorLogger.logException(e)
        }

    }

    /**
     * Replaces data with a fresh JSON object describing a video ad; a null payload or ad unit
     * leaves data untouched.
     */
    fun buildVideoData(adPayload: AdPayload?, videoUrl: String?) {
        if (adPayload == null) return
        val adUnit = adPayload.adUnit() ?: return
        val templateSettings = adUnit.templateSettings
        // CTA button url, then the ad unit's call to action, then a store link built from the app id
        val landingPage = templateSettings?.normalReplacements?.get("CTA_BUTTON_URL").let { ctaUrl ->
            if (ctaUrl.isNullOrBlank()) adUnit.callToActionUrl else ctaUrl
        }.let { ctaGoogle ->
            if (ctaGoogle.isNullOrBlank()) {
                StoreUrlBuilder.buildStoreUrl(templateSettings?.normalReplacements?.get("APP_STORE_ID"))
            } else ctaGoogle
        }
        val icon = templateSettings?.cacheableReplacements?.get("APP_ICON")?.url
        val trackers = JSONArray().apply {
            // Tracker lists under every tpat key are merged into one flat array; a null tpat gives
            // an empty array.
            for (tracker in adUnit.tpat?.values?.flatten().orEmpty()) {
                put(tracker)
            }
        }
        val description = templateSettings?.normalReplacements?.get("APP_LONG_DESCRIPTION")
        // org.json drops a key whose value is put as null, so missing fields are absent rather
        // than null.
        data = JSONObject().apply {
            put("landingPage", landingPage)
            put("videoUrl", videoUrl)
            put("iconUrl", icon)
            put("description", description)
            put("trackers", trackers)
        }
    }

    fun extractHtml(adPayload: AdPayload?) {
        if (adPayload == null) return
        // The flag must equal "true" exactly, so "TRUE" falls through to the ADM_HTML branch.
        if ((adPayload.getMRAIDArgsInMap()["EC_HTML_COMPRESS"] as String?).equals("true", ignoreCase = false)) {
            html = SdkUtils.decompressHtml(adPayload.getMRAIDArgsInMap()["EC_HTML"] as String?)
        } else {
            (adPayload.getMRAIDArgsInMap()["ADM_HTML"] as String?)?.let { adm ->
                if (adm.isNotBlank()) {
                    html = SdkUtils.decodeHtml(adm)
                }
            }
        }
    }

    /**
     * Unlike the video path, the landing page here has no store URL fallback, and data stays
     * unchanged when the ad is not a NativeAd.
     */
    fun buildNativeData(ad: Any?, adPayload: AdPayload?) {
        val adUnit = adPayload?.adUnit()
        val icon = adUnit?.templateSettings?.cacheableReplacements?.get("APP_ICON")?.url
        val nativeAd = ad as? NativeAd ?: return
        val landingPage = adUnit?.templateSettings?.normalReplacements?.get("CTA_BUTTON_URL").let { ctaUrl ->
            if (ctaUrl.isNullOrBlank()) adUnit?.callToActionUrl else ctaUrl
        }
        data = JSONObject().apply {
            put("landingPage", landingPage)
            put("description", nativeAd.getAdBodyText())
            put("title", nativeAd.getAdTitle())
            // image_link is written only when an icon URL exists.
            icon?.let { put("image_link", it) }
        }
    }
}

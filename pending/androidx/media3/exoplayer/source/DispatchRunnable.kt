/*
 * Runs one of twenty-one deferred calls behind a single Runnable. The object holds four untyped
 * arguments and an integer kind; run() casts the arguments to the types that kind expects and
 * forwards them to one library or app method. Kinds 0 through 19 each have their own branch, and
 * any other value goes to the final branch. Because the arguments are held as Any?, a kind that
 * does not match its arguments fails only when run() executes, with a ClassCastException. Kind 4
 * builds a native ad view through the companion helper and hands the result to a reactive emitter.
 */
package androidx.media3.exoplayer.source

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.work.impl.WorkDatabase
import com.amazon.aps.shared.util.APSNetworkManager
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.d5
import com.applovin.impl.gc
import com.applovin.impl.la
import com.applovin.impl.ma
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.tb
import com.applovin.sdk.AppLovinAd
import com.garlano.coreprovider.ads.interstitials.InterstitialManager
import com.garlano.coreprovider.ads.interstitials.RequestInfo
import com.garlano.coreprovider.ads.natives.NativeAdContainer
import com.garlano.coreprovider.ads.natives.admob.NativeAdRequest
import com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater
import com.obrazo.sdk.database.ConnectionTimePassive
import com.obrazo.sdk.database.dao.ConnectionTimePassiveDAO
import com.obrazo.sdk.networking.beans.response.Settings
import com.obrazo.sdk.utils.TrackingHelper
import com.obrazo.sdk.workers.CollectConnectionMetricsWorker
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.A4
import com.inmobi.media.Q5
import com.inmobi.media.X5
import com.inmobi.media.fc
import com.inmobi.media.m7
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.squareup.picasso.Picasso
import java.io.File
import java.util.Locale
import org.json.JSONObject

/**
 * Runnable that performs one of several deferred calls, selected by [kind],
 * on the four arguments it was created with.
 */
class DispatchRunnable(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Convenience form for kind 4. The request parameter is accepted but never stored, so the four
     * slots become emitter, context, inflater and ad, in the order buildNativeAdContainer reads
     * them.
     */
    constructor(
        emitter: io.reactivex.internal.operators.maybe.c,
        context: Context,
        inflater: NativeAdViewInflater,
        request: NativeAdRequest,
        ad: NativeAd,
    ) : this(emitter, context, inflater, ad, 4)

    /**
     * Each branch casts firstArg through fourthArg in slot order unless noted. A null in a slot
     * cast to a non-null type throws NullPointerException rather than skipping the call.
     */
    override fun run() {
        // Only values 0 to 19 are matched explicitly. Every other value, negative ones included,
        // runs the else branch.
        when (kind) {
            0 -> {
                val config = firstArg as com.criteo.publisher.model.e
                val placement = secondArg as D
                val callback = thirdArg as y
                val listener = fourthArg as androidx.media3.exoplayer.rtsp.reader.g

                // Only the c_3 field of the config object is passed on; the config itself is not.
                placement.g(config.c_3, callback, listener)
            }
            1 -> {
                val schedulers = firstArg as List<androidx.work.impl.i>
                for (scheduler in schedulers) {
                    // The same id, read from secondArg, is passed to every scheduler in list order
                    // before the shared call below receives the full list.
                    scheduler.a((secondArg as androidx.work.impl.model.j).a)
                }
                androidx.work.impl.k.b(
                    thirdArg as androidx.work.b,
                    fourthArg as WorkDatabase,
                    schedulers,
                )
            }
            2 -> APSNetworkManager.a(
                firstArg as APSNetworkManager,
                secondArg as String,
                thirdArg as String,
                fourthArg as String,
            )
            // The receiver is taken from firstArg and the remaining three slots become the load
            // arguments.
            3 -> (firstArg as InterstitialManager).load(
                secondArg as Activity,
                thirdArg as RequestInfo,
                fourthArg as com.android.billingclient.api.q,
            )
            4 -> buildNativeAdContainer(
                firstArg as io.reactivex.internal.operators.maybe.c,
                secondArg as Context,
                thirdArg as NativeAdViewInflater,
                fourthArg as NativeAd,
            )
            5 -> d5.b(
                firstArg as d5,
                secondArg as com.applovin.impl.adview.a_2,
                thirdArg as Activity,
                fourthArg as String,
            )
            6 -> gc.P(
                firstArg as AppLovinAdViewEventListener,
                secondArg as AppLovinAd,
                thirdArg as AppLovinAdView,
                fourthArg as AppLovinAdViewDisplayErrorCode,
            )
            7 -> ma.b(
                firstArg as ma,
                secondArg as la,
                thirdArg,
                fourthArg as List<*>,
            )
            8 -> ImageViewUtils.d(
                firstArg as com.applovin.impl.sdk.j,
                secondArg as String,
                thirdArg as ImageView,
                fourthArg as Uri,
            )
            // The slot order differs here: the ViewGroup stored in secondArg is passed last, after
            // the context and the observer.
            9 -> tb.b(
                firstArg as tb,
                thirdArg as Context,
                fourthArg as AppLovinFullscreenAdViewObserver,
                secondArg as ViewGroup,
            )
            10 -> com.applovin.impl.v.a(
                firstArg as com.applovin.impl.v,
                secondArg as com.applovin.impl.v.b,
                thirdArg as String,
                fourthArg as String,
            )
            11 -> {
                val worker = firstArg as CollectConnectionMetricsWorker
                val trackingHelper = secondArg as TrackingHelper
                val settings = thirdArg as Settings
                val dao = fourthArg as ConnectionTimePassiveDAO

                // OutOfMemoryError and any Exception are caught and dropped. When that happens,
                // nothing is stored and the worker's counter and latch are left as they were.
                try {
                    val type = trackingHelper.d(worker.applicationContext)
                    val connectionTime = ConnectionTimePassive().apply {
                        b = type
                        // The measurement frequency from settings is narrowed with toInt() before
                        // it is stored on the record.
                        c = settings.connectionMeasurementFrequency().toInt()
                    }
                    dao.a(connectionTime)
                    // The worker counter is decremented once per completed insert, and the latch
                    // is released only when the counter reaches exactly 0. For example, starting
                    // at 3, the third successful run counts the latch down.
                    worker.j -= 1
                    if (worker.j == 0) {
                        worker.h.countDown()
                    }
                } catch (_: OutOfMemoryError) {
                } catch (_: Exception) {
                }
            }
            12 -> {
                val params = firstArg as JSONObject
                val eventName = secondArg as String
                val suggestedEventsManager = thirdArg as com.facebook.appevents.suggestedevents.f
                val buttonText = fourthArg as String

                // If the suggested-events class is already in the crash-shield set, the whole
                // branch is skipped.
                if (com.facebook.internal.instrument.crashshield.a_2.a.contains(com.facebook.appevents.suggestedevents.f::class.java)) {
                    return
                }

                try {
                    // The language string is lowercased with the default locale. The !! throws if
                    // the lookup returns null, and the Exception catch below then swallows that.
                    val language = com.facebook.internal.y.e0(com.facebook.i.a())!!.lowercase(Locale.getDefault())
                    val textFeature = com.facebook.appevents.suggestedevents.a_2.c(language, params)
                    val input = com.facebook.appevents.suggestedevents.a_2.e(
                        eventName,
                        suggestedEventsManager.f,
                        language,
                    )

                    // Prediction runs only when a text feature could be built from the language
                    // and params. Otherwise nothing further happens.
                    if (textFeature != null) {
                        val predictionResults = com.facebook.appevents.ml.e.f(
                            com.facebook.appevents.ml.c.MTML_APP_EVENT_PREDICTION,
                            arrayOf(textFeature),
                            arrayOf(input),
                        )

                        if (predictionResults != null) {
                            // Only the first prediction result is used. It is always recorded
                            // against the button text, but it is forwarded with the event name and
                            // feature only when it is not "other".
                            val predictionResult = predictionResults[0]
                            com.facebook.appevents.suggestedevents.b.a(buttonText, predictionResult)
                            if (predictionResult != "other") {
                                com.facebook.appevents.suggestedevents.a_2.j(
                                    predictionResult,
                                    eventName,
                                    textFeature,
                                )
                            }
                        }
                    }
                } catch (_: Exception) {
                } catch (throwable: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(
                        com.facebook.appevents.suggestedevents.f::class.java,
                        throwable,
                    )
                }
            }
            13 -> {
                val callbackToRun = firstArg as com.google.android.datatransport.runtime.scheduling.a_2
                val transportContext = secondArg as com.google.android.datatransport.runtime.i
                val transportScheduleCallback = thirdArg as com.google.android.datatransport.h
                val eventInternal = fourthArg as com.google.android.datatransport.runtime.h

                try {
                    // The backend is looked up by the name stored in the transport context. The
                    // same name appears in the warning when the lookup returns null.
                    val backend = callbackToRun.c.a(transportContext.a)
                    if (backend == null) {
                        val errorMessage =
                            "Transport backend '${transportContext.a}' is not registered"
                        com.google.android.datatransport.runtime.scheduling.a_2.f.warning(errorMessage)
                        // The failure is reported to the schedule callback with an
                        // IllegalArgumentException carrying the same message that was logged.
                        transportScheduleCallback.b(IllegalArgumentException(errorMessage))
                    } else {
                        // The event is first transformed by the backend. The transformed event,
                        // not the original, is captured together with the callback object and
                        // context in the block handed to the persistence object.
                        val decoratedEvent = (backend as com.google.android.datatransport.cct.b).a(eventInternal)
                        (callbackToRun.e as com.google.android.datatransport.runtime.scheduling.persistence.h).m(
                            androidx.transition.h(
                                callbackToRun,
                                transportContext,
                                decoratedEvent,
                                2,
                            )
                        )
                        // Success is signalled with null right after the block is handed over,
                        // without waiting for it to run.
                        transportScheduleCallback.b(null)
                    }
                } catch (e: Exception) {
                    com.google.android.datatransport.runtime.scheduling.a_2.f.warning(
                        "Error scheduling event ${e.message}"
                    )
                    // Any exception from the lookup, the transform or the hand-over reaches the
                    // callback exactly once, after the warning is logged.
                    transportScheduleCallback.b(e)
                }
            }
            // Here the receiver comes from secondArg, and only the a field of firstArg is passed
            // as the first argument.
            14 -> (secondArg as com.google.android.exoplayer2.source.A).onUpstreamDiscarded(
                (firstArg as com.google.android.exoplayer2.source.z).a,
                thirdArg as com.google.android.exoplayer2.source.u,
                fourthArg as com.google.android.exoplayer2.source.q,
            )
            15 -> X5.a(
                firstArg as X5,
                secondArg as Context,
                thirdArg as String,
                fourthArg as Q5,
            )
            16 -> fc.b(
                firstArg as com.inmobi.media.h,
                secondArg as AdConfig,
                thirdArg as com.inmobi.media.gc,
                fourthArg as A4,
            )
            17 -> m7.a(
                firstArg as String,
                secondArg as m7,
                thirdArg as JSONObject,
                fourthArg as String,
            )
            18 -> InMobiSdk.a(
                firstArg as Context,
                secondArg as SdkInitializationListener,
                thirdArg as String,
                fourthArg as JSONObject,
            )
            19 -> com.vungle.ads.internal.load.e.a(
                firstArg as File,
                secondArg as com.vungle.ads.internal.load.e,
                thirdArg as com.vungle.ads.internal.downloader.n,
                fourthArg as com.vungle.ads.internal.load.i,
            )
            else -> com.vungle.ads.internal.load.n.a(
                firstArg as com.vungle.ads.internal.load.l,
                secondArg as com.vungle.ads.internal.util.y,
                thirdArg as com.vungle.ads.internal.downloader.o,
                fourthArg as com.vungle.ads.internal.executor.l,
            )
        }
    }

    companion object {
        /**
         * Binds ad assets into a freshly inflated NativeAdView and emits the result once. No value
         * is emitted if the early check returns.
         */
        private fun buildNativeAdContainer(
            emitter: io.reactivex.internal.operators.maybe.c,
            context: Context,
            inflater: NativeAdViewInflater,
            ad: NativeAd,
        ) {
            // Nothing is built or emitted when emitter.b() reports true.
            if (emitter.b()) {
                return
            }

            val container = NativeAdView(context)
            val layoutInflater = LayoutInflater.from(context)
            // The inflater attaches its layout to the new NativeAdView and returns the bindings
            // used below. Any of those bindings may be null.
            val viewBindings = inflater.inflate(layoutInflater, container, true)

            val mediaViewContainer = viewBindings.mediaViewContainer
            val mediaView = if (mediaViewContainer != null) {
                MediaView(context).also {
                    // The width and height of -1 are MATCH_PARENT, so the media view fills its
                    // container.
                    mediaViewContainer.addView(it, -1, -1)
                }
            } else {
                null
            }

            val adIconView = viewBindings.iconView
            container.iconView = adIconView
            container.mediaView = mediaView

            val headlineView = viewBindings.headlineView
            container.headlineView = headlineView

            val callToActionView = viewBindings.callToActionView
            container.callToActionView = callToActionView

            val priceView = viewBindings.priceView
            container.priceView = priceView

            // The asset views are registered on the container before setNativeAd is called. Their
            // contents are filled in afterwards.
            container.setNativeAd(ad)

            val hasIcon = ad.icon != null
            viewBindings.iconFrame?.apply {
                visibility = if (hasIcon) View.VISIBLE else View.GONE
            }

            if (adIconView != null) {
                // Setting resource 0 clears any previous image. If the icon has neither a drawable
                // nor a uri, the view stays cleared and its visibility is left as it was.
                adIconView.setImageResource(0)
                val icon = ad.icon
                when {
                    icon == null -> adIconView.visibility = View.GONE
                    icon.drawable != null -> {
                        adIconView.setImageDrawable(icon.drawable)
                        adIconView.visibility = View.VISIBLE
                    }
                    icon.uri != null -> {
                        // The drawable is preferred. The uri is loaded asynchronously with Picasso
                        // only when no drawable is present.
                        Picasso.get().load(icon.uri).into(adIconView)
                        adIconView.visibility = View.VISIBLE
                    }
                }
            }

            mediaViewContainer?.visibility =
                if (ad.mediaContent?.videoController?.hasVideoContent() == true || ad.images.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            headlineView?.apply {
                // The text falls back from headline to body to advertiser, skipping null or blank
                // values. If all three are blank, the text is set to null.
                text = when {
                    !ad.headline.isNullOrBlank() -> ad.headline
                    !ad.body.isNullOrBlank() -> ad.body
                    !ad.advertiser.isNullOrBlank() -> ad.advertiser
                    else -> null
                }
            }

            // The call-to-action text is set only when that view is a Button. Other view types
            // keep their inflated text.
            if (callToActionView != null && callToActionView is Button) {
                callToActionView.text = ad.callToAction
            }

            priceView?.apply {
                text = ad.price
                // The view is hidden for a null or empty price. A non-empty price leaves the
                // inflated visibility unchanged.
                if (ad.price.isNullOrEmpty()) {
                    visibility = View.GONE
                }
            }

            // The container is emitted only after all bindings and visibility changes are applied.
            emitter.onSuccess(NativeAdContainer(container))
        }
    }
}

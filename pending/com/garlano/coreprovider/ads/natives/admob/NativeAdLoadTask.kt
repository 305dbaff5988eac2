/*
 * Holds five untyped values and exposes them through several unrelated callback interfaces, with
 * each override casting the same slots to the types its job needs. What target, input, data, extra
 * and flag mean depends on which entry point the instance is handed to, and calling any other
 * entry point fails its casts with an exception. The d override starts an AdMob native ad load
 * that reports through an emitter. The then override runs a Remote Config fetch only after both an
 * installation ID and an auth token were obtained.
 */
package com.garlano.coreprovider.ads.natives.admob

import android.content.Context
import android.os.Bundle

import com.ad4game.admobadapter.f
import com.garlano.coreprovider.ads.listeners.AdLoadListener
import com.garlano.coreprovider.ads.natives.admob.NativeAdRequest
import com.garlano.coreprovider.ads.networks.applovin.AppLovinAdRequestHelper
import com.garlano.ituner.media.service2.dependencies.metadata.StringMatcher
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.inappmessaging.internal.D
import com.google.firebase.inappmessaging.internal.r
import com.google.firebase.inappmessaging.internal.t
import com.google.firebase.inappmessaging.internal.v
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.internal.firebase.inappmessaging.v1.sdkserving.o

import io.reactivex.internal.operators.completable.i
import io.reactivex.internal.operators.flowable.H
import io.reactivex.internal.operators.flowable.K
import io.reactivex.internal.operators.flowable.Q
import io.reactivex.internal.operators.flowable.z
import io.reactivex.k

import java.lang.ref.WeakReference
import java.util.Date

import p.haeg.adengine.b8
import p.haeg.adengine.im
import p.haeg.adengine.lm
import p.haeg.adengine.w3
import p.haeg.adengine.y3

internal class NativeAdLoadTask(
    val target: Any?,
    val input: Any?,
    val data: Any?,
    val extra: Any?,
    val flag: Any?,
) : k,
    io.reactivex.functions.d,
    Continuation<Any?, Any?>,
    y3.a_2,
    w3.a_2 {

    /**
     * Only casts and forwards: data must be a String and extra and flag an Int or null, or a
     * ClassCastException is thrown before lm.b runs.
     */
    override fun run_2(): Any? = lm.b(target as im, input, data as String, extra as Int?, flag as Int?)

    /**
     * These casts are to non-null types, so a null input, data, extra or flag fails just as a
     * wrong type does.
     */
    override fun run() = b8.a(target as b8, input as ArrayList<*>, data as WeakReference<*>, extra as HashSet<*>, flag as HashSet<*>)

    override fun apply(value: Any?): Any {
        val response = value as o
        val inAppMessaging = target as v
        val campaigns = response.k()
        io.reactivex.internal.functions.a_2.b(campaigns, "source is null")
        val mapped = io.reactivex.internal.operators.flowable.c(i(campaigns, 2), r(inAppMessaging, 2), 1)
        val key = input as String
        // The key from input is used twice, to build the StringMatcher stage here and again in the
        // final t call, so both stages see the same string; data, extra and flag are then applied
        // in that order and each must be an io.reactivex.functions.d.
        val filtered: H = io.reactivex.internal.operators.flowable.c(mapped, StringMatcher(key), 1)
            .e(data as io.reactivex.functions.d)
            .e(extra as io.reactivex.functions.d)
            .e(flag as io.reactivex.functions.d)
        val selector = com.google.android.exoplayer2.trackselection.d(8)
        val expanded = io.reactivex.internal.operators.flowable.c(filtered, io.reactivex.internal.util.b.INSTANCE, 2)
        val transformed = Q(expanded, com.google.firebase.encoders.json.c(selector), 0)
        val bufferSize = io.reactivex.d.b_3
        // The buffer size goes through the check labelled bufferSize before K receives it.
        io.reactivex.internal.functions.a_2.c(bufferSize, "bufferSize")
        return io.reactivex.internal.operators.maybe.i(z(K(transformed, bufferSize)), t(inAppMessaging, key, 0), 0)
    }

    override fun d(emitter: io.reactivex.internal.operators.maybe.c) {
        val loader = target as AdMobNativeAdLoader
        val context = input as Context
        // Ads load for the loader's ad unit id, and native ad results go to a new
        // AdMobNativeAdLoadedListener that shares this emitter; f(emitter, 2) receives the
        // loader's ad events, and AdChoices placement 1 is NativeAdOptions.ADCHOICES_TOP_RIGHT.
        val adLoader = AdLoader.Builder(context, loader.adUnit.id).forNativeAd(
            AdMobNativeAdLoadedListener(
                loader,
                context,
                emitter,
                data as NativeAdRequest,
                extra as AdLoadListener
            )
        )
            .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(1).build())
            .withAdListener(f(emitter, 2)).build()
        val request = AdRequest.Builder().apply {
            // Only an explicit true adds the npa=1 extras for the AdMob adapter, which asks for
            // non-personalized ads; false and null leave the extras out.
            if (flag as Boolean? == true) {
                addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply {
                    putString("npa", "1")
                })
            }
            // Runs after the npa extras are attached and before build, so it works on the same
            // builder.
            AppLovinAdRequestHelper.configure(this)
        }.build()
        // Returns at once; results reach the emitter only through the listeners registered above.
        adLoader.loadAd(request)
    }

    override fun then(task: Task<Any?>): Any? {
        val date = extra as Date
        val headers = flag as Map<*, *>
        val handler = target as com.google.firebase.remoteconfig.internal.f
        val installationIdTask = input as Task<*>
        // The installation ID is checked before the token, so when both failed the ID message is
        // reported; a cancelled task also counts as unsuccessful and then has a null cause.
        if (!installationIdTask.isSuccessful) {
            return Tasks.forException<Any>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.exception,
                )
            )
        }
        val tokenTask = data as Task<*>
        if (!tokenTask.isSuccessful) {
            return Tasks.forException<Any>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    tokenTask.exception,
                )
            )
        }
        // Both results are read only after both tasks succeeded; the token string comes from field
        // a of the token result.
        val installationId = installationIdTask.result as String
        val token = (tokenTask.result as com.google.firebase.installations.a_2).a
        return try {
            // headers must be an actual HashMap, not just any Map, or the cast throws a
            // ClassCastException that the catch below does not handle.
            val response = handler.a(installationId, token, date, headers as HashMap<*, *>)
            // A nonzero response.a returns the response as is; only zero goes on to f_3.d with
            // response.b, continuing on handler.c through D(response, 7).
            if (response.a != 0) {
                Tasks.forResult(response)
            } else {
                handler.f_3.d(response.b).onSuccessTask(handler.c, D(response, 7))
            }
        } catch (e: FirebaseRemoteConfigException) {
            Tasks.forException<Any>(e)
        }
    }
}

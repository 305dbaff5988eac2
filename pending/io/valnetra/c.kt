/*
 * Gathers many unrelated callback and factory interfaces into one class, most of whose members are
 * empty, return fixed values or throw. The companion reads ad pacing settings from the remote
 * config on AdManager and treats any source other than 1 or 2 as unset. Subtitle handling is split
 * across o, g and m, which accept the same eight MIME types, so a type added to one must be added
 * to the other two. Other members give a preference summary, attach a descriptor to a metadata
 * retriever, run clean-up actions in order, and issue one suspend request in v.
 */
package io.valnetra

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.support.v4.media.d
import android.text.TextUtils

import androidx.datastore.core.D
import androidx.media3.common.p_2
import androidx.media3.exoplayer.upstream.q
import androidx.media3.extractor.G
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.work.impl.model.u

import com.garlano.android.fragment.FragmentCallback
import com.garlano.ituner.ad.AdManager
import com.garlano.mytunerlib.AppEventBus
import com.garlano.mytunerlib.CellInfoMapper
import com.garlano.mytunerlib.coroutines.storage.network.errors.NoConnectionException
import com.garlano.mytunerlib.core.database.TrackInfoHolder
import com.garlano.mytunerlib.cache.Failure2
import com.garlano.mytunerlib.device.Priority
import com.garlano.mytunerlib.device.PriorityBase
import com.garlano.mytunerlib.device.UnsetPriority
import com.garlano.mytunerlib.heartbeat.HeartbeatSender
import com.garlano.mytunerlib.player2.AbstractResult
import com.garlano.mytunerlib.store.errors.ErrorFilter
import com.appharbr.sdk.engine.InitializationFailureReason
import com.tordato.radios.ve.R
import com.welnevo.i2
import com.welnevo.n7
import com.welnevo.o7
import com.welnevo.w0

import java.io.File
import java.security.MessageDigest
import java.util.NoSuchElementException

import kotlin.reflect.H

class c :
    androidx.lifecycle.viewmodel.b,
    androidx.media3.exoplayer.hls.playlist.o,
    androidx.media3.exoplayer.source.chunk.n,
    androidx.media3.exoplayer.video.w,
    androidx.media3.extractor.r,
    androidx.media3.extractor.text.j,
    androidx.preference.m,
    com.appharbr.sdk.engine.listeners.OnAppHarbrInitializationCompleteListener,
    ErrorFilter,
    com.bumptech.glide.load.e,
    com.bumptech.glide.load.engine.cache.a_2,
    com.bumptech.glide.load.resource.bitmap.j,
    com.bumptech.glide.load.resource.bitmap.x,
    com.bumptech.glide.util.pool.a_2,
    w0 {

    companion object {
        /**
         * Mutable shared slot; it starts as null and nothing in this class assigns it.
         */
        @JvmField
        var b_3: c? = null

        /**
         * One instance is created when the class loads and is shared by callers that reference it.
         */
        @JvmField
        val c_3 = c()

        /** Remote-config number of interactions between interstitials, 3 when the value is not set. */
        @JvmStatic
        fun A(): Int {
            // The value is read again on each call, so remote-config changes take effect without
            // caching here.
            val value = AdManager.instance.remoteConfig.d("interactions_between_interstitials")
            val source = value.b
            // If source is 1 or 2, the stored number is narrowed from Long to Int. Any other
            // source gives 3, for example an unset key.
            return (if (source != 1 && source != 2) 3L else value.c()).toInt()
        }

        /** Remote-config time between interstitials in milliseconds, 180 seconds when unset or unreadable. */
        @JvmStatic
        fun B(): Long {
            val value = AdManager.instance.remoteConfig.d("NEW_TIME_BETWEEN_INTERSTITIALS")
            var seconds = 180L
            val source = value.b
            if (source == 1 || source == 2) {
                // A read that throws falls back to the same 180 as an unset value.
                seconds = runCatching { value.c() }.getOrDefault(180L)
            }
            // The seconds value passes through g with a floor argument of 0. The result is then
            // scaled to milliseconds, so 180 becomes 180000 when g returns it unchanged.
            return com.facebook.appevents.cloudbridge.c.g(seconds, 0L) * 1000L
        }

        @JvmStatic
        fun C(index: Int): PriorityBase {
            // The list is ordered by index, not by priority number, so index 1 gives PRIORITY_5
            // and index 8 gives PRIORITY_1.
            val entries = listOf<PriorityBase>(
                UnsetPriority.UNSET,
                Priority.PRIORITY_5,
                Priority.PRIORITY_6,
                Priority.PRIORITY_3,
                Priority.PRIORITY_4,
                Priority.PRIORITY_7,
                Priority.PRIORITY_2,
                Priority.PRIORITY_8,
                Priority.PRIORITY_1
            )
            // Valid indexes are 0 to 8. Any other index throws IndexOutOfBoundsException.
            val entry = entries[index]
            return entry
        }

        /** Runs the collected clean-up actions, throwing the first failure with the others suppressed. */
        @JvmStatic
        suspend fun p(list: List<*>, d1: D) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            // The call on d1 fills cleanUps. The loop below runs only the actions that were added
            // by the time this call returns.
            d1.a(androidx.datastore.core.g(list, cleanUps, null))
            var failure: Throwable? = null
            // Every action runs in list order, even after an earlier one has failed.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (throwable: Throwable) {
                    if (failure == null) {
                        failure = throwable
                    } else {
                        H.b(failure, throwable)
                    }
                }
            }
            failure?.let { throwable -> throw throwable }
        }

        /** 2 when the remote-config rule combines clicks and time with "and", otherwise 1. */
        @JvmStatic
        fun w(): Int {
            val value = AdManager.instance.remoteConfig.d("ADS_RULE_CLICKS_AND_TIME")
            val source = value.b
            if (source == 1 || source == 2) {
                // Only the trimmed text is compared, so " and " gives 2. Case variants that are
                // not listed, such as "And", fall through to 1.
                return when (value.d().trim().toString()) {
                    "AND", "and", "E", "e" -> 2
                    "OR", "or", "OU", "ou" -> 1
                    else -> 1
                }
            }
            return 1
        }
    }

    /**
     * A new empty list is returned on each call, so callers never share one.
     */
    override fun a(): Any = ArrayList<Any?>()

    override fun b(n1: n7) {}

    /**
     * Same construction as l, but with the default l.n and no second argument.
     */
    override fun c(): q =
        androidx.media3.exoplayer.hls.playlist.n(androidx.media3.exoplayer.hls.playlist.l.n, null)

    override fun d(bitmap: Bitmap, pool: com.bumptech.glide.load.engine.bitmap_recycle.a_2) {}

    override fun e(preference: Preference): CharSequence? {
        // Any preference that is not a ListPreference throws ClassCastException here.
        preference as ListPreference
        // A null or empty value shows the not_set string instead of a blank summary.
        return if (TextUtils.isEmpty(preference.G()))
            preference.b_3.getString(R.string.not_set)
        else
            preference.G()
    }

    /**
     * This class cannot act as an extractor output: endTracks, track and q all throw.
     */
    override fun endTracks() { throw UnsupportedOperationException() }

    override fun f(bytes: ByteArray, key: Any, digest: MessageDigest) {}

    /**
     * Each of the eight supported types maps to 1 or 2. For example, "text/vtt" gives 1 and
     * "application/pgs" gives 2. Any other type throws, so callers should check o first.
     */
    override fun g(format: p_2): Int {
        val mimeType = format.m
        return when (mimeType) {
            "application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> 2
            "text/vtt" -> 1
            "application/x-quicktime-tx3g" -> 2
            "text/x-ssa", "application/x-subrip", "application/ttml+xml" -> 1
            else -> throw IllegalArgumentException(d.z("Unsupported MIME type: ", mimeType))
        }
    }

    /**
     * h and k always throw NoSuchElementException and next returns false, so callers never receive
     * an element from this object.
     */
    override fun h(): Long { throw NoSuchElementException() }

    override fun i(left: com.bumptech.glide.load.d, right: u) {}

    override fun j(key: com.bumptech.glide.load.d): File? = null

    override fun k(): Long { throw NoSuchElementException() }

    override fun l(l1: androidx.media3.exoplayer.hls.playlist.l, i1: androidx.media3.exoplayer.hls.playlist.i): q =
        androidx.media3.exoplayer.hls.playlist.n(l1, i1)

    override fun m(format: p_2): androidx.media3.extractor.text.l {
        // Each case builds a new decoder for the format. The dvbsubs, tx3g and ssa cases also
        // receive format.o from the format.
        return when (format.m) {
            "application/dvbsubs" -> androidx.media3.extractor.text.dvb.i(format.o)
            "application/pgs" -> com.google.firebase.messaging.m(2)
            "application/x-mp4-vtt" -> FragmentCallback(8)
            "text/vtt" -> com.criteo.publisher.adview.m().apply {
                // For "text/vtt", both fields are set on the new object before it is returned.
                this.b_3 = androidx.media3.common.util.s()
                this.c_3 = androidx.media3.extractor.text.webvtt.a_2()
            }
            "application/x-quicktime-tx3g" -> androidx.media3.extractor.text.tx3g.a_2(format.o)
            "text/x-ssa" -> androidx.media3.extractor.text.ssa.a_2(format.o)
            "application/x-subrip" -> androidx.media3.extractor.text.subrip.a_2()
            "application/ttml+xml" -> androidx.media3.extractor.text.ttml.e()
            else -> throw IllegalArgumentException(d.z("Unsupported MIME type: ", format.m))
        }
    }

    override fun n() {}

    override fun next(): Boolean = false

    /**
     * true for exactly the eight types that g and m handle, so a true result means neither of them
     * will throw for that format.
     */
    override fun o(format: p_2): Boolean = when (format.m) {
        "text/x-ssa" -> true
        "text/vtt" -> true
        "application/x-mp4-vtt" -> true
        "application/x-subrip" -> true
        "application/x-quicktime-tx3g" -> true
        "application/pgs" -> true
        "application/dvbsubs" -> true
        "application/ttml+xml" -> true
        else -> false
    }

    override fun onFailure(reason: InitializationFailureReason) {
        // Logs the failure with the SDK's readable reason. Nothing else changes, so callers keep
        // running without that SDK.
        timber.log.d.a.c(d.z("AppHarbr SDK Initialization Failed: ", reason.readableHumanReason))
    }

    override fun onSuccess() {
        timber.log.d.a.a("AppHarbr SDK Initialized Successfully")
    }

    override fun q(b1: androidx.media3.extractor.B) {
        throw UnsupportedOperationException()
    }

    override fun r(retriever: MediaMetadataRetriever, data: Any) {
        // data must be a ParcelFileDescriptor, or this throws ClassCastException. The retriever
        // reads from its file descriptor.
        retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    override fun s(o1: o7) {}

    /**
     * Always false, so this filter matches no error.
     */
    override fun t(throwable: Throwable): Boolean = false

    override fun track(trackIndex: Int, trackType: Int): G {
        throw UnsupportedOperationException()
    }

    override fun u(i1: i2) {}

    suspend fun v(context: Context, i: Int, items: List<*>, s: String, viewCallback: androidx.core.view.i): Any {
        // b1 and b2 are built new on each call. The request itself runs only when b2 is invoked
        // below.
        val b1 = CellInfoMapper(1, 1)
        val b2 = HeartbeatSender(i, context, s, items, null, b1)

        // Without the context check passing, the request is not made and an error result is used instead
        val res = if (!com.google.firebase.heartbeatinfo.e.D(context)) {
            val h1 = NoConnectionException()
            Failure2(h1)
        } else {
            // Invoking b2 suspends until the request finishes and yields its result.
            b2()
        }

        // The result must be an AbstractResult or the cast throws. Either the TrackInfoHolder or
        // the Failure2 branch then returns a new AppEventBus.
        return when (val result = res as AbstractResult) {
            is TrackInfoHolder -> {
                val code = result.trackInfo.code
                AppEventBus()
            }
            is Failure2 -> {
                val error = result.error
                AppEventBus()
            }
        }
    }

    override fun x(n1: n7) {}

    override fun y(o1: o7) {}

    override fun z(i1: i2) {}
}

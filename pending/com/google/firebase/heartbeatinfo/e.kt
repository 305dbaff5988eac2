/*
 * Gathers unrelated helpers and pass-through interface implementations behind one class with a
 * shared instance c. The companion builds a navigation back-stack entry with a fresh random id,
 * creates media codecs by name, and opens performance-instrumented GET connections. It also
 * assembles a StateHolder whose cache is seeded from stored recordings, parses comma-separated
 * longs, tells whether the current process is the app's main process, and reads a banner restart
 * interval. Most instance overrides return null, an empty list, their input or a fixed value; the
 * rest log profile installer results, allocate or recycle bitmaps, configure and start codecs, map
 * a status fetch to a code, and write GIF data to a file. The main-process answer is kept in d
 * after the first call, so later calls skip the lookup.
 */
package com.google.firebase.heartbeatinfo

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Path
import android.media.MediaCodec
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.o
import androidx.media3.common.util.z
import androidx.media3.exoplayer.mediacodec.i
import androidx.media3.exoplayer.mediacodec.j
import androidx.media3.exoplayer.mediacodec.k
import androidx.navigation.r
import androidx.navigation.y
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.media.service2.dependencies.radiobroadcasters.BroadcasterUrlResolver
import com.garlano.mytunerlib.TunesDatabase
import com.garlano.mytunerlib.config.model.ConfigSnapshot
import com.garlano.mytunerlib.alarmsync.BidProvider
import com.garlano.mytunerlib.alarmsync.SecureStorage
import com.garlano.mytunerlib.player.session.state.StateHolder
import com.garlano.mytunerlib.cache.CacheRepository
import com.garlano.mytunerlib.cache.Failure
import com.garlano.mytunerlib.cache.Success
import com.garlano.mytunerlib.persistence.dao.HistoryEntry
import com.garlano.mytunerlib.remote.api.status.repository.StatusRepository
import com.garlano.mytunerlib.store.errors.ErrorFilter
import com.bumptech.glide.load.engine.A
import com.bumptech.glide.load.model.w
import com.bumptech.glide.load.resource.bitmap.x
import com.welnevo.Y2
import com.google.android.gms.internal.play_billing.zzhe
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.UUID

open class e : androidx.lifecycle.viewmodel.b, androidx.media3.exoplayer.upstream.q, j,
    androidx.media3.exoplayer.upstream.p_2, androidx.media3.extractor.g, androidx.profileinstaller.a_2,
    com.google.android.datatransport.e, BroadcasterUrlResolver, ErrorFilter,
    com.bumptech.glide.load.engine.bitmap_recycle.a_2, com.bumptech.glide.load.model.q, x,
    com.bumptech.glide.load.j, Y2 {

    companion object {
        @JvmField
        var b: e? = null

        // Cached result of D
        @Volatile
        @JvmField
        var d: Boolean? = null

        /**
         * Created once when the class loads; the class has no instance fields, so this one
         * instance can serve every caller.
         */
        @JvmField
        val c: e = e()

        @JvmStatic
        fun f(
            context: Context?,
            destination: y,
            arguments: Bundle?,
            hostLifecycleState: o,
            viewModelStoreProvider: r?
        ): androidx.navigation.h {
            // Each call draws a new random id, so two entries for the same destination and
            // arguments are still told apart.
            val id = UUID.randomUUID().toString()
            return androidx.navigation.h(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun g(inputFormat: i): MediaCodec {
            val codecName = inputFormat.a.a
            androidx.media3.common.util.a_2.b("createCodec:" + codecName)
            // Fails with an exception when the named codec cannot be created, and that exception
            // reaches the caller.
            val codec = MediaCodec.createByCodecName(codecName)
            androidx.media3.common.util.a_2.s()
            return codec
        }

        @JvmStatic
        @Throws(IOException::class)
        fun h(url: String): com.airbnb.lottie.network.a_2 {
            // The connection is wrapped by Firebase Performance so the request is measured; the
            // cast assumes the URL opens an HTTP or HTTPS connection.
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            connection.requestMethod = "GET"
            // connect() runs here, so connection failures surface as IOException from h and not on
            // first read.
            connection.connect()
            return com.airbnb.lottie.network.a_2(connection, 0)
        }

        /**
         * Builds a StateHolder and a CacheRepository that shares its rater hasher, then turns the
         * stored recordings into history entries. The cache is attached to the holder whether or
         * not any recordings exist.
         */
        @JvmStatic
        fun A(storage: SecureStorage, bidProvider: BidProvider, config: ConfigSnapshot): StateHolder {
            val holder = StateHolder(storage, bidProvider)
            val raterHasher = holder.raterHasher
            val recordingDao = (storage.databaseHolder.database as TunesDatabase).recordingDao
            // The largest Int is passed as the limit so the count of recordings is not capped
            // here.
            val recordings = recordingDao.getLatest(Int.MAX_VALUE)
            val cache = CacheRepository(config, raterHasher)
            if (recordings.isNotEmpty()) {
                // A record with channel 5, bitrate 128 and a source name yields entries for
                // channels 2 and 3, each using the record's timestamp as both start and end; a
                // zero bitrate or a blank source name yields none.
                val entries = recordings.flatMap { record ->
                    if (record.bitrate != 0 && !record.sourceName.isBlank()) {
                        // Channel 5 stands for both channel 2 and channel 3
                        val channelIds = if (record.channelId == 5) listOf(2, 3) else listOf(record.channelId)
                        /**
                         * The source is looked up in the cache store once per channel id, so a
                         * channel 5 record causes two lookups.
                         */
                        channelIds.map { channelId ->
                            HistoryEntry(
                                channelId,
                                record.bitrate,
                                record.timestamp,
                                record.timestamp,
                                null,
                                cache.store.lookup(record.sourceName),
                                null,
                            )
                        }
                    } else emptyList()
                }
                // Channel 3 entries are only kept when recorded before 2023 (UTC)
                val localEntries = entries.filter { it.channelId == 3 }
                // Subtracting removes every channel 3 entry. Those that pass the cutoff are
                // appended afterwards, so they end up after all other entries.
                val keptEntries = ArrayList(entries - localEntries)
                for (entry in localEntries) {
                    if (entry.timestamp <= 1672531199836L) {
                        keptEntries.add(entry)
                    }
                }
                // The stored raters are loaded once and reused for every kept entry.
                val raters = com.facebook.appevents.ml.f.f0(cache.store.loadAll()) as List<*>? ?: emptyList<Any>()
                val refreshedEntries = ArrayList<HistoryEntry>()
                for (entry in keptEntries) {
                    // Entries that come back null are dropped, so refreshedEntries can be shorter
                    // than keptEntries.
                    val refreshed = com.facebook.appevents.ml.f.f0(
                        cache.buildEntry(entry.channelId, entry.bitrate, raters, entry.timestamp, null)
                    ) as HistoryEntry?
                    if (refreshed != null) {
                        refreshedEntries.add(refreshed)
                    }
                }
            }
            holder.cacheRepository = cache
            return holder
        }

        /**
         * Splits on commas and trims each part, so "1, 2 ,3" gives [1, 2, 3]. An empty string, or
         * any part that is not a whole number such as the middle of "1,,2", throws
         * NumberFormatException.
         */
        @JvmStatic
        fun C(value: String): ArrayList<Long> {
            val parts = value.split(',').toTypedArray()
            val result = ArrayList<Long>(parts.size)
            for (part in parts) {
                result.add(part.trim().toLong())
            }
            return result
        }

        /**
         * Answers whether the current process name equals the app's package name, the default name
         * of the main process.
         */
        @JvmStatic
        fun D(context: Context): Boolean {
            // Only the first call does the lookup; later calls return the stored value, even when
            // given another Context.
            val cached = d
            if (cached != null) {
                return cached
            } else {
                val appPackage: String? = context.applicationInfo.packageName
                // From API 28 the platform reports the process name directly; older versions
                // search the running processes for this pid.
                val mainProcess: String? = if (Build.VERSION.SDK_INT >= 28) {
                    Application.getProcessName()
                } else {
                    try {
                        val myPid: Int = android.os.Process.myPid()
                        val manager = context.applicationContext.getSystemService("activity") as? ActivityManager
                        var processByName: String? = null
                        if (manager != null) {
                            val runningProcesses = manager.runningAppProcesses
                            if (runningProcesses != null) {
                                for (processInfo in runningProcesses) {
                                    if (processInfo.pid == myPid) {
                                        processByName = processInfo.processName
                                        break
                                    }
                                }
                            }
                        }
                        processByName
                    } catch (e: Throwable) {
                        null
                    }
                }

                // For example, package com.example running in process com.example:remote gives
                // false.
                val isMain: Boolean = appPackage == mainProcess
                d = isMain
                return isMain
            }
        }

        /**
         * Builds an open path made of one straight segment from the start point to the end point.
         */
        @JvmStatic
        fun x(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        // Falls back to 120 seconds when the remote value is neither a default nor a remote one
        @JvmStatic
        fun y(): Long {
            val value = AdManager.getInstance().configHandler.d("HUAWEI_RESTART_BANNER_SECONDS")
            val source = value.b
            // The result is in milliseconds: a value of 30 from source 1 or 2 gives 30000, and any
            // other source gives 120000.
            return (if (source != 1 && source != 2) 120L else value.c()) * 1000
        }
    }

    /**
     * These overrides return null for every argument, so every lookup through them comes back
     * empty.
     */
    override fun a(i: Int): Boolean? = null
    override fun b(i: Int): Boolean? = null
    override fun c(): String? = null
    override fun d(i: Int): String? = null
    override fun e(i: Int): Boolean? = null
    override fun f(i: Int): Boolean? = null
    override fun g(i: Int): Int? = null
    override fun h(i: Int): String? = null

    override fun a(): Int? = null
    override fun b(): Int? = null
    override fun c(i: Int): String? = null

    /**
     * Returns an empty list, never null.
     */
    override fun d(): List<Any?> {
        return emptyList()
    }

    /**
     * Maps profile installer result codes to their names; code 9 and any other unlisted code log
     * an empty message.
     */
    override fun e(state: Int, data: Serializable?) {
        val message = when (state) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are failures and are logged as errors with data as the cause, so data
        // must then be a Throwable or null or the cast throws; other codes log at debug and ignore
        // data.
        if (state != 6 && state != 7 && state != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    /**
     * Returns its argument unchanged.
     */
    override fun a(d: Long): Long = d

    /**
     * Allocates a new bitmap on every call; nothing is pooled or reused.
     */
    override fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Frees the bitmap's pixels, so it must not be drawn or read afterwards.
     */
    override fun c(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Creates, configures and starts the codec in that order. If any step throws, a codec already
     * created is released before the exception is rethrown, so a failed codec is not left open.
     */
    @Throws(IOException::class)
    override fun d(inputFormat: i): k {
        var codec: MediaCodec? = null
        try {
            codec = e.g(inputFormat)
            androidx.media3.common.util.a_2.b("configureCodec")
            // Flags 0 configures a decoder, since MediaCodec's encode flag is 1.
            codec.configure(inputFormat.b, inputFormat.d, inputFormat.e, 0)
            androidx.media3.common.util.a_2.s()
            androidx.media3.common.util.a_2.b("startCodec")
            codec.start()
            androidx.media3.common.util.a_2.s()
            return androidx.work.impl.model.u(codec)
        } catch (e: Exception) {
            codec?.release()
            throw e
        }
    }

    // Returns 1 when the check is skipped, otherwise 8 on failure and 3 on success.
    suspend fun B(context: Context, skipCheck: Boolean): Int {
        if (skipCheck) {
            return 1
        }
        // The repository is obtained again for each call that is not skipped, and fetchStatus
        // suspends until it returns Failure or Success.
        val repository = StatusRepository.r(context)
        return when (repository.fetchStatus()) {
            is Failure -> 8
            is Success -> 3
        }
    }

    override fun K0(multiFactory: w): com.bumptech.glide.load.model.p_2 =
            com.bumptech.glide.load.model.stream.b(
                multiFactory.b(com.bumptech.glide.load.model.f::class.java, InputStream::class.java)
            )

    /**
     * The input must be a zzhe; any other type throws ClassCastException.
     */
    override fun apply(input: Any?): Any {
        return (input as zzhe).zzc();
    }

    override fun i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Returns the URL unchanged, so no broadcaster URL is rewritten.
     */
    override fun resolveUrl(url: String): String = url

    /**
     * Like the overrides above, these return null or do nothing for every argument.
     */
    override fun k(i: Int): Int? = null
    override fun l(i: Int) { }
    override fun m(i: Int): Boolean? = null

    override fun maybeThrowError() {}

    override fun n(i: Int): String? = null
    override fun o(i: Int): Int? = null
    override fun p(i: Int): Int? = null

    override fun q() {}

    /**
     * data must be a ByteBuffer; the retriever reads it through a wrapping data source instead of
     * a file or URI.
     */
    override fun r(mmr: MediaMetadataRetriever, data: Any?) {
        val buffer = data as ByteBuffer
        mmr.setDataSource(com.bumptech.glide.load.resource.bitmap.w(buffer))
    }

    /**
     * Same allocation as b: a new bitmap on every call.
     */
    override fun s(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Returns true for any throwable.
     */
    override fun accept(t: Throwable): Boolean = true

    @Throws(IOException::class)
    override fun u(uri: Uri, inputStream: androidx.media3.datasource.g): Any? {
        // Only the first line of the stream is read; an empty stream gives a null line to z.P.
        return z.P(BufferedReader(InputStreamReader(inputStream)).readLine())
    }

    /**
     * Writes the GIF's raw bytes to file. It returns false only when writing throws IOException,
     * after logging a warning if the GifEncoder tag allows it, and other exceptions propagate.
     */
    override fun v(data: Any?, file: File, options: com.bumptech.glide.load.g): Boolean {
        val drawable = (data as A).get() as com.bumptech.glide.load.resource.gif.b
        val success: Boolean
        success = try {
            // asReadOnlyBuffer gives a separate view, so writing does not move the position of the
            // drawable's own buffer.
            com.bumptech.glide.util.c.b(
                (drawable.b.b as com.bumptech.glide.load.resource.gif.g).a.d.asReadOnlyBuffer(),
                file
            )
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
        return success
    }

    /**
     * Returns 1 for every set of options.
     */
    override fun w(options: com.bumptech.glide.load.g): Int = 1

    /**
     * Throws NameNotFoundException when the package is not installed, and the returned signatures
     * array can be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun z(packageManager: PackageManager, packageName: String): Array<Signature>? {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }
}

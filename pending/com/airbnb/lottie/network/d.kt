/*
 * Each constructor fills the two untyped slots b_3 and c_3 with a different pair of objects, and
 * each method casts them back to the types it needs. A method therefore only works on an instance
 * built by the matching constructor; on any other it throws ClassCastException. Some methods keep
 * state between calls in these slots. Examples are the shared byte buffer used by o(), the lazily
 * created span holder in g(), and the pending DRM sessions in t() and s(), where c_3 marks the
 * session whose provisioning is in flight. Methods also read and write fields of the objects they
 * hold, so the objects' owners see those changes.
 */
package com.airbnb.lottie.network

import android.app.ActivityManager
import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.media.AudioManager
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.constraintlayout.core.parser.h
import androidx.emoji2.text.A
import androidx.emoji2.text.C
import androidx.emoji2.text.r
import androidx.emoji2.text.z
import androidx.lifecycle.H
import androidx.media3.common.p_2
import androidx.media3.common.util.s
import androidx.media3.exoplayer.source.q
import androidx.media3.extractor.G
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.work.E
import androidx.work.F
import androidx.work.impl.model.u
import com.airbnb.lottie.n
import com.tordato.countryradios.fragments.f
import com.bumptech.glide.util.i
import com.obrazo.sdk.trafficprofile.TrafficProfileMeasurer
import com.obrazo.sdk.trafficprofile.models.TrafficProfile
import com.obrazo.sdk.trafficprofile.models.TrafficProfileErrorType
import com.obrazo.sdk.trafficprofile.models.TrafficProfileResult
import com.welnevo.T3
import com.welnevo.W
import com.welnevo.a1
import com.welnevo.l1
import com.welnevo.q4
import com.welnevo.r3
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.k
import com.google.android.exoplayer2.extractor.t
import com.google.android.exoplayer2.source.hls.playlist.j
import com.google.android.exoplayer2.source.hls.playlist.m
import com.google.android.exoplayer2.upstream.B
import com.google.common.collect.O
import com.google.firebase.analytics.connector.e
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.g
import kotlin.text.l

/**
 * Holds two objects whose roles depend on the constructor that was used.
 */
class d : r, F, androidx.viewbinding.a_2, r3, l1,
    m, com.google.firebase.analytics.connector.a_2 {
    /**
     * First slot. Its runtime type is fixed by the constructor that ran.
     */
    @JvmField
    var b_3: Any? = null

    /**
     * Second slot. It is null when the constructor leaves it unset, which is what h(), t() and the
     * no-argument constructor rely on.
     */
    @JvmField
    var c_3: Any? = null

    /**
     * Stores the arguments in order. The three-argument constructor stores them the other way
     * round and never reads its Boolean.
     */
    constructor(first: Any?, second: Any?) {
        b_3 = first
        c_3 = second
    }

    /**
     * Converts a Location into W. Elapsed realtime is truncated from nanoseconds to milliseconds,
     * so 2_500_999_999 ns becomes 2500 ms. The satellite count defaults to 0 when there are no
     * extras. The mock flag, MSL altitude, its accuracy and vertical accuracy are read only when
     * the matching check on b_3 (a(), m() or f()) returns true; otherwise they are false or null.
     */
    override fun a(input: Any?): Any? {
        val location = input as Location
        val extras: BaseBundle? = location.extras
        val satellites = if (extras == null) 0 else extras.getInt("satellites", 0)
        val elapsedMillis = TimeUnit.MILLISECONDS.convert(location.elapsedRealtimeNanos, TimeUnit.NANOSECONDS)
        val currentTimeMillis = System.currentTimeMillis()
        val checker = b_3 as h
        val isFromMockProvider = if (checker.a()) location.isFromMockProvider else false
        val mslAltitude = if (checker.m() && location.hasMslAltitude()) location.mslAltitudeMeters else null
        val verticalAccuracy =
            if (checker.f() && location.hasVerticalAccuracy()) location.verticalAccuracyMeters else null
        val mslAltitudeAccuracy =
            if (checker.m() && location.hasMslAltitudeAccuracy()) location.mslAltitudeAccuracyMeters else null
        // A null provider is stored as an empty string.
        return W(
            location.latitude,
            location.longitude,
            location.provider ?: "",
            elapsedMillis,
            currentTimeMillis,
            location.time,
            location.altitude,
            location.speed,
            location.bearing,
            location.accuracy,
            satellites,
            isFromMockProvider,
            mslAltitude,
            mslAltitudeAccuracy,
            verticalAccuracy
        )
    }

    /**
     * Forwards the set to the listener registered under the origin in c_3's map. This happens only
     * for the origin "fiam", a non-null listener and a non-empty set. An empty origin, a null set
     * or an empty set does nothing.
     */
    override fun b(set: HashSet<*>?) {
        val connector = c_3 as e
        val origin = b_3 as String
        if (!origin.isEmpty()) {
            val listeners = connector.b_3
            if (listeners.containsKey(origin) && listeners.get(origin) != null && origin == "fiam"
                && set != null && !set.isEmpty()
            ) {
                (listeners.get(origin) as com.google.firebase.analytics.connector.internal.a_2).a(set)
            }
        }
    }

    /**
     * Records a failed measurement. It copies the measurer's error set, adds the new type (a
     * duplicate counts once) and stores the set's text form with the profile's b value. The result
     * is appended to the b_3 list. When the measurer's f collection is empty it counts down q;
     * otherwise it calls TrafficProfileMeasurer.a.
     */
    fun d(type: TrafficProfileErrorType) {
        val measurer = c_3 as TrafficProfileMeasurer
        val profile: TrafficProfile = measurer.p
        val errors = HashSet<Any?>(measurer.s)
        errors.add(type)
        val result = TrafficProfileResult()
        result.a = profile.b
        result.x = errors.toString()
        (b_3 as MutableList<Any?>).add(result)
        if (measurer.f.isEmpty()) {
            measurer.q.countDown()
        } else {
            TrafficProfileMeasurer.a(measurer)
        }
    }

    constructor(first: Any?, second: Any?, swapped: Boolean) {
        c_3 = first
        b_3 = second
    }

    /**
     * The URL is parsed from source.b. If it is malformed the error is logged and b_3 stays null,
     * so a() later fails with a NullPointerException, which a() catches.
     */
    constructor(source: a1) {
        c_3 = source
        try {
            b_3 = URL(source.b)
        } catch (exception: MalformedURLException) {
            q4.e("DownloadProviderHttp", exception)
        }
        q4.f("DownloadProviderHttp", T3.t("HTTP download from: ").append(source.a).toString())
    }

    /**
     * The reverse of a(W -> Location). A negative time is clamped to 0. Elapsed milliseconds are
     * widened to nanoseconds, so 2500 ms becomes 2_500_000_000 ns. Extras are created only for a
     * count above 0, so a count of 0 returns as missing extras, which a() reads back as 0.
     */
    override fun b(input: Any?): Any? {
        val locationData = input as W
        return Location(locationData.c).apply {
            latitude = locationData.a
            longitude = locationData.b
            altitude = locationData.g_3
            speed = locationData.h
            bearing = locationData.i
            accuracy = locationData.j
            val timestamp = locationData.f
            time = if (timestamp < 0L) 0L else timestamp
            elapsedRealtimeNanos =
                TimeUnit.NANOSECONDS.convert(locationData.d, TimeUnit.MILLISECONDS)
            val satellites = locationData.k
            if (satellites > 0) {
                val bundle = Bundle()
                bundle.putInt("satellites", satellites)
                extras = bundle
            }
            // The optional fields are written only when the same checks used by a() allow it, and
            // only when W carries a non-null value.
            val checker = b_3 as h
            if (checker.m()) {
                val mslAltitude: Number? = locationData.m
                if (mslAltitude != null) {
                    mslAltitudeMeters = mslAltitude.toDouble()
                }
            }
            if (checker.m()) {
                val mslAltitudeAccuracy: Number? = locationData.n
                if (mslAltitudeAccuracy != null) {
                    mslAltitudeAccuracyMeters = mslAltitudeAccuracy.toFloat()
                }
            }
            if (checker.f()) {
                val verticalAccuracy: Number? = locationData.o
                if (verticalAccuracy != null) {
                    verticalAccuracyMeters = verticalAccuracy.toFloat()
                }
            }
        }
    }

    override fun d(): String? = (c_3 as a1).a

    /**
     * Kind 25 makes an array of t outputs, which n() fills, and any other kind makes an array of G
     * outputs, which m() fills. Each array has one slot per format in the list.
     */
    constructor(values: List<*>, kind: Int) {
        when (kind) {
            25 -> {
                b_3 = values
                c_3 = arrayOfNulls<t>(values.size)
            }
            else -> {
                b_3 = values
                c_3 = arrayOfNulls<G>(values.size)
            }
        }
    }

    /**
     * Looks up a declared field of Throwable by name and makes it accessible. If the lookup fails
     * it logs and stores null, which turns u() into a no-op.
     */
    constructor(fieldName: String) {
        b_3 = fieldName
        var declaredField: AccessibleObject?
        try {
            declaredField = Throwable::class.java.getDeclaredField(fieldName)
            declaredField.isAccessible = true
        } catch (exception: Throwable) {
            val message = android.support.v4.media.d.p(
                StringBuilder("Field `"), b_3 as String,
                "` not present in Throwable class"
            )
            Log.d(l.v0(23, g.f("ThrowableInternal", "CriteoSdk")), message, exception)
            declaredField = null
        }
        c_3 = declaredField
    }

    /**
     * Opens the connection through Firebase Performance instrumentation, with a 2000 ms connect
     * timeout and a 1000 ms read timeout. Accept-Encoding identity asks for the body without
     * compression. If opening fails, the error is logged and null is returned. If a later setup
     * step throws, the connection is returned as far as it got configured.
     */
    override fun a(): HttpURLConnection? {
        val primaryAsUrl = b_3 as URL?
        var pURLConnection: HttpURLConnection? = null
        try {
            pURLConnection =
                FirebasePerfUrlConnection.instrument(primaryAsUrl!!.openConnection()) as HttpURLConnection
            pURLConnection.connectTimeout = 2000
            pURLConnection.readTimeout = 1000
            pURLConnection.setRequestProperty("Accept-Encoding", "identity")
            return pURLConnection
        } catch (e: IOException) {
            q4.e("DownloadProviderHttp", e)
        } catch (e: NullPointerException) {
            q4.e("DownloadProviderHttp", e)
        } catch (e: IllegalStateException) {
            q4.e("DownloadProviderHttp", e)
        }
        return pURLConnection
    }

    /**
     * Delegates to the parser held in b_3 and pairs its result with the list in c_3. c() does the
     * same for the other parser.
     */
    override fun a(multivariantPlaylist: com.google.android.exoplayer2.source.hls.playlist.e, previousPlaylist: j?): B =
        androidx.work.impl.model.e((b_3 as m).a(multivariantPlaylist, previousPlaylist), c_3 as List<*>)

    /**
     * Kind 6 makes a byte stream with 512 initial bytes and a data stream that writes into it,
     * both for o(). Kind 8 sets up the state holder and future, then publishes F.y8 through r() so
     * both start with that state. Kind 15 puts the cache that q() locks on into b_3. Any other
     * kind starts an empty pending-session set for t() and s(), with c_3 left null.
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> {
                val stream = ByteArrayOutputStream(512)
                b_3 = stream
                c_3 = DataOutputStream(stream)
            }
            8 -> {
                b_3 = H()
                c_3 = androidx.work.impl.utils.futures.j()
                r(F.y8)
            }
            12 -> {
                b_3 = com.google.firebase.platforminfo.c(13)
                c_3 = com.garlano.mytunerlib.r.a_2()
            }
            15 -> {
                b_3 = com.bumptech.glide.util.i(1000L)
                c_3 = com.bumptech.glide.util.pool.d.a(10, com.google.android.material.shape.e(25))
            }
            else -> b_3 = HashSet<Any?>()
        }
    }

    override fun c(): B = androidx.work.impl.model.e((b_3 as m).c(), c_3 as List<*>)

    override fun e(): String? = (c_3 as a1).b

    /**
     * Returns null until g() has added at least one span.
     */
    override fun f(): C? = b_3 as C?

    override fun g(text: CharSequence, start: Int, end: Int, drawInfo: z): Boolean {
        // When bit 4 of drawInfo.c is set, no span is added, but the method still returns true.
        if (drawInfo.c and 4 > 0) return true

        // Created once per instance. Spannable text is wrapped as it is; any other text is copied
        // into a SpannableString.
        if (b_3 as C? == null) {
            b_3 = C(if (text is Spannable) text else SpannableString(text))
        }

        (b_3 as C).setSpan(A(drawInfo), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * Abandons audio focus only when a focus request is held in c_3. A null AudioManager then
     * throws IllegalArgumentException. The request is not cleared afterwards.
     */
    fun h() {
        timber.log.d.a.a("abandoned focus")
        val focusRequest = c_3 as androidx.media.b?
        if (focusRequest != null) {
            val audioManager = b_3 as AudioManager?
                ?: throw IllegalArgumentException("AudioManager must not be null")
            androidx.media.c.a(audioManager, focusRequest.f)
        }
    }

    /**
     * Used memory is totalMem minus availMem, read from two separate snapshots. With 4000 MB total
     * and 1500 MB available it returns 2500 MB, in bytes.
     */
    fun i(): Long {
        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager = b_3 as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        val totalMemory = memoryInfo.totalMem
        val availableInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(availableInfo)
        return totalMemory - availableInfo.availMem
    }

    /**
     * Drops both references, so any later method that casts a slot to a non-null type fails.
     */
    fun j() {
        b_3 = null
        c_3 = null
    }

    fun k(presentationTimeUs: Long, seiBuffer: s) {
        // Fewer than 9 readable bytes ends the call before anything is read.
        if (seiBuffer.a() < 9) {
            return
        }

        val countryCode: Int = seiBuffer.h()
        val providerCode: Int = seiBuffer.h()
        val userIdentifier: Int = seiBuffer.v()

        // Only "GA94" user data of type 3 carries caption data.
        if (countryCode == 434 && providerCode == 1195456820 && userIdentifier == 3) {
            // Hands the buffer and timestamp on, together with the G outputs that m() put into
            // c_3.
            androidx.media3.extractor.b.g(presentationTimeUs, seiBuffer, c_3 as Array<G?>)
        }
    }

    /**
     * Creates an empty marker file named by b_3 in the directory held by c_3's d_3. If the file
     * already exists it is left as it is. An IOException is logged, not thrown.
     */
    fun l() {
        val fileName = b_3 as String
        try {
            val fileStore = c_3 as com.google.firebase.crashlytics.internal.persistence.b
            File(fileStore.d_3 as File, fileName).createNewFile()
        } catch (exception: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $fileName", exception)
        }
    }

    /**
     * For each format, it advances the id generator and opens a track of type 3. It requires the
     * MIME type to be CEA-608 or CEA-708 and fails the check otherwise. It builds a format from
     * the generated id, MIME, selection and language fields, accessibility channel and
     * initialization data. The format is passed to the output, and the output is stored at the
     * same index.
     */
    fun m(extractorOutput: androidx.media3.extractor.r, idGenerator: androidx.media3.extractor.ts.F) {
        for (i in (c_3 as Array<G?>).indices) {
            idGenerator.a()
            idGenerator.b()
            val output: G = extractorOutput.track(idGenerator.e, 3)

            val captionFormat = (b_3 as List<*>)[i] as p_2
            val sampleMimeType: String? = captionFormat.m
            androidx.media3.common.util.a_2.f(
                ("application/cea-608" == sampleMimeType || "application/cea-708" == sampleMimeType),
                "Invalid closed caption MIME type provided: $sampleMimeType"
            )
            val formatBuilder = androidx.media3.common.o()
            idGenerator.b()
            formatBuilder.a = idGenerator.f
            formatBuilder.l = androidx.media3.common.G.l(sampleMimeType)
            formatBuilder.e = captionFormat.e
            formatBuilder.d = captionFormat.d_3
            formatBuilder.D = captionFormat.E
            formatBuilder.n = captionFormat.o
            androidx.media3.exoplayer.mediacodec.t.s(formatBuilder, output)
            (c_3 as Array<G?>)[i] = output
        }
    }

    /**
     * Works like m() but for the other track type. The format's own id is kept when present, and a
     * generated id is used only when it is null.
     */
    fun n(extractorOutput: k, idGenerator: androidx.media3.extractor.ts.F) {
        for (i in (c_3 as Array<t?>).indices) {
            idGenerator.a()
            idGenerator.b()
            val output: t = extractorOutput.track_2(idGenerator.e, 3)

            // Setup an associated Format.
            val captionFormat = (b_3 as List<*>)[i] as Format
            val sampleMimeType: String? = captionFormat.n
            com.google.android.exoplayer2.util.b.f(("application/cea-608" == sampleMimeType) || ("application/cea-708"
                    == sampleMimeType), "Invalid closed caption mime type provided: $sampleMimeType")
            var formatId: String? = captionFormat.b
            if (formatId == null) {
                idGenerator.b()
                formatId = idGenerator.f
            }
            val formatBuilder = com.google.android.exoplayer2.s()
            formatBuilder.a = formatId
            formatBuilder.k = sampleMimeType
            formatBuilder.d = captionFormat.f
            formatBuilder.c = captionFormat.d_3
            formatBuilder.C = captionFormat.F
            formatBuilder.m = captionFormat.p
            output.b(Format(formatBuilder))
            (c_3 as Array<t?>)[i] = output
        }
    }

    /**
     * Reuses one buffer. reset() makes each call return only this message. The layout is scheme
     * id, a NUL byte, the value (null becomes empty), another NUL byte, two longs, then the
     * message data. writeBytes keeps only the low byte of each char. For scheme "a" and a null
     * value, the output starts with 'a', 0, 0, followed by 16 bytes of longs.
     */
    fun o(eventMessage: EventMessage): ByteArray {
        val bytesOutputStream = b_3 as ByteArrayOutputStream
        bytesOutputStream.reset()
        val dataOutputStream = c_3 as DataOutputStream
        try {
            dataOutputStream.writeBytes(eventMessage.b)
            dataOutputStream.writeByte(0)
            val value = eventMessage.c
            dataOutputStream.writeBytes(if (value != null) value else "")
            dataOutputStream.writeByte(0)
            dataOutputStream.writeLong(eventMessage.d)
            dataOutputStream.writeLong(eventMessage.f)
            dataOutputStream.write(eventMessage.g)
            dataOutputStream.flush()
            return bytesOutputStream.toByteArray()
        } catch (exception: IOException) {
            // Should never happen.
            throw RuntimeException(exception)
        }
    }

    /**
     * Picks the format from the content type, or from the URL path with the query removed. For
     * "anim.lottie?v=2" the path is "anim.lottie", which selects ZIP. Zip types are checked first,
     * then gzip. A null content type is treated as JSON.
     */
    @Throws(IOException::class)
    fun p(
        context: Context,
        url: String,
        inputStream: InputStream,
        contentType: String?,
        fileName: String?
    ): com.airbnb.lottie.A {
        val mimeType = contentType ?: "application/json"
        val result: com.airbnb.lottie.A
        val fileExtension: b
        val cacheDir = b_3 as c?
        if (
            mimeType.contains("application/zip")
            || mimeType.contains("application/x-zip")
            || mimeType.contains("application/x-zip-compressed")
            || url.split("?")[0].endsWith(".lottie")
        ) {
            com.airbnb.lottie.utils.b.a()
            fileExtension = b.ZIP
            // Caching happens only when both fileName and the cache in b_3 are present. In that
            // case the stream is written to a file first and parsed from there, using the URL as
            // the key. Otherwise it is parsed straight from the stream with a null key.
            if (fileName != null && cacheDir != null) {
                val file = cacheDir.D(url, inputStream, fileExtension)
                result = n.f(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = n.f(context, ZipInputStream(inputStream), null)
            }
        } else if (
            mimeType.contains("application/gzip")
            || mimeType.contains("application/x-gzip")
            || url.split("?")[0].endsWith(".tgs")
        ) {
            com.airbnb.lottie.utils.b.a()
            fileExtension = b.GZIP
            if (fileName != null && cacheDir != null) {
                val file = cacheDir.D(url, inputStream, fileExtension)
                result = n.c(GZIPInputStream(FileInputStream(file)), url)
            } else {
                result = n.c(GZIPInputStream(inputStream), null)
            }
        } else {
            com.airbnb.lottie.utils.b.a()
            fileExtension = b.JSON
            if (fileName != null && cacheDir != null) {
                val file = cacheDir.D(url, inputStream, fileExtension)
                result = n.c(FileInputStream(file.absolutePath), url)
            } else {
                result = n.c(inputStream, null)
            }
        }

        // Only a successful result keeps its temp file. The file is renamed by removing ".temp"
        // from the whole path. A failed rename is only logged, and the result is still returned.
        if (fileName != null && result.a != null && cacheDir != null) {
            val cacheFileName = c.o(url, fileExtension, true)
            val tempFile = File(cacheDir.A(), cacheFileName)
            val cacheFile = File(tempFile.absolutePath.replace(".temp", ""))
            val renamed = tempFile.renameTo(cacheFile)
            cacheFile.toString()
            com.airbnb.lottie.utils.b.a()
            if (!renamed) {
                com.airbnb.lottie.utils.b.b(
                    "Unable to rename cache file " + tempFile.absolutePath + " to " + cacheFile.absolutePath + "."
                )
            }
        }
        return result
    }

    /**
     * Returns a cached key for the signature, or builds one from the digest of the signature. The
     * lock is released between the lookup and the store, so two threads can both compute the same
     * key; both produce the same text.
     */
    fun q(signature: com.bumptech.glide.load.d): String {
        var safeKey: String?
        synchronized(b_3 as i) {
            safeKey = (b_3 as i).a(signature) as String?
        }
        if (safeKey == null) {
            // The digest holder is taken from c_3 and is always handed back in the finally block,
            // even if hashing throws.
            val messageDigest = (c_3 as u).p() as com.bumptech.glide.load.engine.cache.e
            try {
                signature.b(messageDigest.b)
                val digest = messageDigest.b.digest()
                val hexChars = com.bumptech.glide.util.m.b
                // Encode the digest as lower-case hex in the shared buffer.
                synchronized(hexChars) {
                    for (index in digest.indices) {
                        val value = digest[index].toInt()
                        val position = index * 2
                        val hexDigits = com.bumptech.glide.util.m.a
                        // Each byte becomes two characters. For 0xAB, (0xAB and 0xff) ushr 4 gives
                        // 10 and 0xAB and 0xf gives 11, which index hexDigits. The 0xff mask stops
                        // the sign of negative bytes from reaching the shift.
                        hexChars[position] = hexDigits[(value and 0xff) ushr 4]
                        hexChars[position + 1] = hexDigits[value and 0xf]
                    }
                    safeKey = String(hexChars)
                }
            } finally {
                (c_3 as u).a(messageDigest)
            }
        }
        synchronized(b_3 as i) {
            (b_3 as i).d(signature, safeKey)
            return safeKey as String
        }
    }

    /**
     * Always pushes the state into b_3. An E completes the future through i(), and an
     * androidx.work.C goes through j() with its a value. Any other state leaves the future
     * unchanged.
     */
    fun r(state: f) {
        (b_3 as H).j(state)
        val future = c_3 as androidx.work.impl.utils.futures.j
        if (state is E) future.i(state) else if (state is androidx.work.C) future.j(state.a)
    }

    /**
     * Clears the in-flight marker first. It then copies the pending set and clears it before
     * notifying, so sessions added during the callbacks are kept for the next round and not
     * iterated now. Each session is told 1 for the primary source and 3 otherwise.
     */
    fun s(error: Exception, primarySource: Boolean) {
        c_3 = null
        val pendingSessions = b_3 as HashSet<Any?>
        val sessionsToNotify = O.p(pendingSessions)
        pendingSessions.clear()
        val iterator = sessionsToNotify.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as androidx.media3.exoplayer.drm.b
            session.i(if (primarySource) 1 else 3, error)
        }
    }

    /**
     * Queues the session, where a duplicate is stored once. When another session is already
     * provisioning, it only waits in the set. Otherwise it becomes current, its provision request
     * is stored on it, and message 0 is posted with a task id from a shared counter and the
     * current elapsed time.
     */
    fun t(session: androidx.media3.exoplayer.drm.b) {
        (b_3 as HashSet<Any?>).add(session)
        if (c_3 as androidx.media3.exoplayer.drm.b? != null) {
            return
        }
        c_3 = session
        val request: androidx.media3.exoplayer.drm.s = session.b.provisionRequest
        session.y_2 = request
        val events: Handler = session.s
        events.obtainMessage(
            0,
            androidx.media3.exoplayer.drm.a_2(
                q.b.getAndIncrement(), true, SystemClock.elapsedRealtime(),
                request
            )
        ).sendToTarget()
    }

    /**
     * A null field, which means the lookup in the constructor failed, skips the write silently.
     * Failures while writing are logged, not thrown.
     */
    fun u(throwable: Throwable, value: Serializable?) {
        try {
            (c_3 as Field?)?.set(throwable, value)
        } catch (exception: Throwable) {
            val message = androidx.media3.exoplayer.mediacodec.t.k(
                StringBuilder("Impossible to set field `"),
                b_3 as String, '`'
            )
            Log.d(l.v0(23, g.f("ThrowableInternal", "CriteoSdk")), message, exception)
        }
    }

    /**
     * Keeps the requested content padding in the view's f and applies it with the shadow padding
     * added. A left value of 8 with a shadow left of 4 becomes 12.
     */
    fun v(left: Int, top: Int, right: Int, bottom: Int) {
        val view = c_3 as CardView
        view.f.set(left, top, right, bottom)
        val shadowPadding: Rect = view.d
        CardView.a(
            view,
            left + shadowPadding.left,
            top + shadowPadding.top,
            right + shadowPadding.right,
            bottom + shadowPadding.bottom
        )
    }

    /**
     * Leaves both slots null. Only methods that accept null slots, such as f(), g() and h(), work
     * on such an instance.
     */
    constructor()
}

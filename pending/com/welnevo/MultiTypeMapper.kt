/*
 * Converts measurement records between model objects, JSON and key/value maps, with mapperType
 * choosing the branch that parseJson and mapData take, so one instance serves one pair of types
 * and a cast fails when data does not match. The same class answers the listener, extractor,
 * loader and analytics interfaces it declares with null, no-op or throwing methods, plus a load
 * step that records an offset once under two locks. Its companion builds and sends graph request
 * batches: createConnection opens an instrumented connection and calls writeRequestBody, which
 * serializes parameters through addParamsToBody and writeParam, and executeBatchRequest reads the
 * responses and hands them to runCallbacksOnMainThread before a possible token refresh. Further
 * companion helpers compute tab indicator bounds, hash a file checksum key, parse a small JSON
 * payload and send stored instrument reports.
 */
package com.welnevo

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.appcompat.widget.W0
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.`GraphRequest$ParcelableResourceWithMimeType`
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.material.tabs.TabLayout
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.security.MessageDigest
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Matcher
import java.util.zip.CRC32
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Mappers selected by [mapperType], together with empty or unsupported implementations
 * of several listener, loader and output interfaces.
 */
class MultiTypeMapper(@JvmField val mapperType: Int) : ConnectionListener,
    JsonMapper, ConnectionStateListener, K0, ExtractorOutput,
    ParsingLoadable.Parser<Long>, Loader.Loadable,
    com.google.firebase.crashlytics.internal.analytics.a_2,
    com.google.firebase.crashlytics.internal.metadata.c {
    /**
     * These accessors, like the other parameterless overrides below that return Boolean?, Int? or
     * String?, answer null, so callers never get a value from them.
     */
    override fun a(): Boolean? = null
    override fun b(): Boolean? = null
    override fun c(): Boolean? = null
    override fun d(): Boolean? = null
    override fun e(): Int? = null
    override fun f(): Boolean? = null
    override fun g(): Boolean? = null
    override fun h(): Boolean? = null
    override fun i(): Boolean? = null
    override fun n(): Boolean? = null

    /**
     * Accepts any value, null included, by returning true without looking at it.
     */
    override fun a(value: String?): Boolean {
        return true
    }

    /**
     * This output takes no seek map; seekMap, endTracks and track all throw
     * UnsupportedOperationException, so it must not be handed to an extractor that calls them.
     */
    override fun seekMap(seekMap: SeekMap) {
        throw UnsupportedOperationException()
    }

    /**
     * Ignores the bundle; the only effect is a line in the debug log when that level is enabled
     * for the FirebaseCrashlytics tag.
     */
    override fun n(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Dispatches on mapperType: 10 reads a JSONObject into B5, 11 turns B5 into H1, and any other
     * value turns an s7 into O6. The cast at the top of each branch throws ClassCastException when
     * data is of another type.
     */
    override fun parseJson(data: Any?): Any? {
        return when (mapperType) {
            10 -> {  // Mapper<JSONObject, B5>
                // Each key below is passed with the object to a T3 helper, M, J or K, in the order
                // of B5's constructor parameters.
                data as JSONObject
                B5(
                    T3.M("JOB_RESULT_ENDPOINT_NAME", data),
                    T3.M("JOB_RESULT_ENDPOINT_URL", data),
                    T3.M("JOB_RESULT_HOSTNAME", data),
                    T3.J("JOB_RESULT_MEAN", data),
                    T3.J("JOB_RESULT_MEDIAN", data),
                    T3.K("JOB_RESULT_MIN", data),
                    T3.K("JOB_RESULT_MAX", data),
                    T3.K("JOB_RESULT_NR", data),
                    T3.M("JOB_RESULT_FULL", data),
                    T3.M("JOB_RESULT_IP", data),
                    T3.J("JOB_RESULT_SUCCESS", data),
                    T3.M("JOB_RESULT_RESULTS", data)
                )
            }

            11 -> {  // Mapper<B5, H1>
                data as B5
                // Only the B5 fields a, b, c, j and l are passed on; the other fields of B5 are
                // not carried into H1.
                H1(data.a, data.b, data.c, data.j, data.l)
            }

            else -> {  // Mapper<s7, O6>
                // A null s7 maps to null instead of failing, because the cast is to the nullable
                // type.
                data as s7?
                if (data == null) {
                    null
                } else {
                    // The first argument is always -1L; d contributes its name and several fields
                    // are stored as their toString text, which case 15 of mapData converts back
                    // with z4.a and toLong.
                    O6(
                        -1L,
                        data.a,
                        data.b,
                        data.c,
                        data.d.name,
                        data.e.toString(),
                        data.f,
                        data.g_3,
                        data.h.toString(),
                        data.i.toString(),
                        data.j.toString(),
                        data.k.toString(),
                        data.l.toString(),
                        data.m.toString(),
                        data.n
                    )
                }
            }
        }
    }

    /**
     * Dispatches on mapperType to nine numbered branches plus a fallback that expects a List<W5>.
     * As in parseJson, data of the wrong type throws ClassCastException at the cast.
     */
    override fun mapData(data: Any?): Any? {
        return when (mapperType) {
            2 -> { // Mapper<Q, JSONObject>
                data as Q
                val jsonResult = JSONObject()
                val jsonResultClientEntityList = JSONArray()
                // Each entry of g_3 is rendered with a().toString() and parsed again into its own
                // JSONObject, so that text must be a JSON object or a JSONException escapes.
                data.g_3.forEach {
                    jsonResultClientEntityList.put(
                        JSONObject(it.a().toString())
                    )
                }
                jsonResult.put("assistant_results", jsonResultClientEntityList)
                // When h is null, JSONObject.put removes the key instead of storing a value, so
                // the entity id is then absent.
                jsonResult.put("assistant_entity_id", data.h)
                jsonResult
            }

            3 -> { // Mapper<U0, Map<String, Any>>
                data as U0
                // Fields written unconditionally always appear, while k, l, m and s are added only
                // when set, so a missing key in the map stands for null.
                val dataMap: HashMap<String, Any> = HashMap()
                dataMap["SP_UL_TTS"] = data.g_3
                dataMap["SP_UL_SPEED"] = data.h
                dataMap["SP_UL_SPEED_TRIMMED"] = data.i
                dataMap["SP_UL_SIZE"] = data.j
                data.k?.let { dataMap["SP_UL_TIME"] = it }
                data.l?.let { dataMap["SP_UL_FILESIZES"] = it }
                data.m?.let { dataMap["SP_UL_TIMES"] = it }
                dataMap["SP_UL_IP"] = data.n
                dataMap["SP_UL_HOST"] = data.o
                dataMap["SP_UL_THREADS"] = data.p
                dataMap["SP_UL_CDN"] = data.q
                dataMap["SP_UL_UNRELIABLE"] = data.r
                data.s?.let { dataMap["SP_UL_EVENTS"] = it }
                dataMap["SP_UL_MONITOR_TYPE"] = data.t_2
                dataMap["SP_UL_SPEED_BUFF"] = data.u
                dataMap["SP_UL_SPEED_TRIMMED_BUFF"] = data.v
                dataMap
            }

            4 -> { // Mapper<List<*>, String>
                // Each element is turned to text with toString, a null element becoming "null",
                // and the list of texts is rendered by List.toString; for example a list of 1 and
                // 2.5 gives "[1, 2.5]".
                data as List<*>
                val dataStringList = mutableListOf<String>()
                data.forEach { dataStringList.add(it.toString()) }
                dataStringList.toString()
            }

            6 -> { // Mapper<x2, Map<String, Any>>
                data as x2
                val dataMap: HashMap<String, Any> = HashMap()
                // Each latency's b() is appended in order and the array is stored as its JSON
                // text, not as a JSONArray; an empty g_3 gives "[]", and the let guards a null
                // text.
                val result = JSONArray()
                for (latency in data.g_3) {
                    result.put(latency.b())
                }
                result.toString()?.let { dataMap["HTTP_HEAD_LATENCY"] = it }
                dataMap
            }

            7 -> { // Mapper<E3, Map<String, Any>>
                data as E3
                // Matches the layout of case 3 for the upload throughput record: i and o to s are
                // optional and skipped when null, the rest are always written.
                val dataMap = HashMap<String, Any>()
                dataMap["THROUGHPUT_UPLOAD_SPEED"] = data.g_3
                dataMap["THROUGHPUT_UPLOAD_SPEED_TEST_BYTES_ONLY"] = data.h
                data.i?.let { dataMap["THROUGHPUT_UPLOAD_TEST_SERVER"] = it }
                dataMap["THROUGHPUT_UPLOAD_TEST_SERVER_TIMESTAMP"] = data.j
                dataMap["THROUGHPUT_UPLOAD_TEST_SIZE"] = data.k
                dataMap["THROUGHPUT_UPLOAD_TEST_STATUS"] = data.l
                dataMap["THROUGHPUT_UPLOAD_DNS_LOOKUP_TIME"] = data.m
                dataMap["THROUGHPUT_UPLOAD_TTFA"] = data.n
                data.o?.let { dataMap["THROUGHPUT_UPLOAD_AWS_DIAGNOSTIC"] = it }
                data.p?.let { dataMap["THROUGHPUT_UPLOAD_AWS_EDGE_LOCATION"] = it }
                data.q?.let { dataMap["THROUGHPUT_UPLOAD_TIMES"] = it }
                data.r?.let { dataMap["THROUGHPUT_UPLOAD_CUMULATIVE_BYTES"] = it }
                data.s?.let { dataMap["THROUGHPUT_UPLOAD_EVENTS"] = it }
                dataMap
            }

            10 -> { // Mapper<B5, JSONObject>
                // Inverse of parseJson case 10: each B5 field is optional and a null one leaves
                // its key out of the node.
                data as B5
                val node = JSONObject()
                data.a?.let { node.put("JOB_RESULT_ENDPOINT_NAME", it) }
                data.b?.let { node.put("JOB_RESULT_ENDPOINT_URL", it) }
                data.c?.let { node.put("JOB_RESULT_HOSTNAME", it) }
                data.d?.let { node.put("JOB_RESULT_MEAN", it) }
                data.e?.let { node.put("JOB_RESULT_MEDIAN", it) }
                data.f?.let { node.put("JOB_RESULT_MIN", it) }
                data.g_3?.let { node.put("JOB_RESULT_MAX", it) }
                data.h?.let { node.put("JOB_RESULT_NR", it) }
                data.i?.let { node.put("JOB_RESULT_FULL", it) }
                data.j?.let { node.put("JOB_RESULT_IP", it) }
                data.k?.let { node.put("JOB_RESULT_SUCCESS", it) }
                data.l?.let { node.put("JOB_RESULT_RESULTS", it) }
                node
            }

            11 -> { // Mapper<H1, B5>
                // Builds the summary from H1's latency list a; the worked values below assume a
                // holds 5.4, -1.0 and 3.6.
                data as H1
                val base = data.b
                val endpoint = base.a
                val url = base.b
                val host = data.d
                // mean is taken from H1's a() and is not computed here.
                val mean = data.a()
                // SPStats.calculateSP is called with 50 and the non-empty list; an empty or null
                // list gives -1f.
                val sp50: Float = data.a?.takeIf { it.isNotEmpty() }
                    ?.let { SPStats.calculateSP(50, it).toFloat() } ?: -1f
                // Multiplying by 1000, truncating to Int and dividing back keeps three decimals,
                // cut toward zero, e.g. 12.34567 becomes 12.345; -1f stays -1.0.
                val median = (1000 * sp50).toInt() / 1000f
                // The fold keeps the smallest value within 0..acc, so negatives are ignored: the
                // example list gives 3.6, rounded to 4 below. An empty or null list yields -1f.
                val minLatency = data.a?.let { latencies ->
                    latencies.takeIf { it.isNotEmpty() }?.let { data ->
                        data.fold(Float.MAX_VALUE) { acc, e -> if (e in 0f..acc) e else acc }
                    } ?: -1f
                } ?: -1f
                val min = Math.round(minLatency)
                // Collections.max considers every value, negatives included: the example list
                // gives 5.4, rounded to 5; an empty or null list gives -1f and then -1.
                val maxLatency = data.a?.let { latencies ->
                    latencies.takeIf { it.isNotEmpty() }?.let { Collections.max(it) } ?: -1f
                } ?: -1f
                val max = Math.round(maxLatency)
                // nr counts every entry, negative ones included, so the example gives 3.
                val nr: Int = data.a.size
                val jsonArray = JSONArray()
                // results keeps the raw latency values as JSON array text, without the
                // three-decimal formatting used for full.
                data.a?.forEach { jsonArray.put(it.toFloat()) }
                val results = jsonArray.toString()
                // latencies points to the same list a for the success share below; in the example
                // two of three values are above zero, so succPercentage is 2/3, about 0.667.
                val latencies: MutableList<Float>? = data.a
                val ip = data.c
                // share of positive latencies, -1 when there are none
                val succPercentage = latencies?.takeIf { it.isNotEmpty() }
                    ?.let { list -> list.count { it > 0f }.toFloat() / list.size } ?: -1f
                // DecimalFormat "0.000" always prints three decimals with the default locale's
                // separator; a format failure is logged through q4.e and the plain toString text
                // is kept.
                val formatter: Format = DecimalFormat("0.000")
                val formatted = StringBuilder()
                val count = data.a.size
                for (i in 0 until count) {
                    val latency = data.a[i]
                    var value = latency.toString()
                    try {
                        value = formatter.format(latency)
                    } catch (iae: IllegalArgumentException) {
                        q4.e("StringUtils", iae)
                    }
                    // Commas are replaced in each value before the ", " separator is appended, so
                    // a locale with a decimal comma still gives 5.400 while the separators stay;
                    // the example becomes "5.400, -1.000, 3.600".
                    formatted.append(value.replace(",", "."))
                    if (i < count - 1) {
                        formatted.append(", ")
                    }
                }
                // All spaces are stripped, so the separators shrink to bare commas, and the text
                // 5.400,-1.000,3.600 is passed between "[" and "]" to d.k.
                val full = android.support.v4.media.d.k("[", formatted.toString().replace(" ", ""), "]")

                B5(
                    endpoint, url, host,
                    mean, median, min, max, nr, full, ip, succPercentage, results
                )
            }

            13 -> {  // Mapper<k5, Map<String, Any>>
                // Flattens k5 into one map: g_3 and j as optional top-level keys, then one group
                // of keys per endpoint in i, each built by buildLatencyKey from the list index and
                // a suffix; null endpoint fields leave their key out.
                data as k5
                val dataMap = HashMap<String, Any>()
                data.g_3?.let { dataMap["SP_LAT_UNRELIABLE"] = it }
                data.j?.let { dataMap["SP_LAT_EVENTS"] = it }
                data.i.forEachIndexed { index, endpoint ->
                    endpoint.a?.let { dataMap[buildLatencyKey(index, "_NAME")] = it }
                    endpoint.b?.let { dataMap[buildLatencyKey(index, "_URL")] = it }
                    endpoint.d?.let { dataMap[buildLatencyKey(index, "_MEAN")] = it }
                    endpoint.e?.let { dataMap[buildLatencyKey(index, "_MEDIAN")] = it }
                    endpoint.k?.let { dataMap[buildLatencyKey(index, "_SUCC")] = it }
                    endpoint.g_3?.let { dataMap[buildLatencyKey(index, "_MAX")] = it }
                    endpoint.f?.let { dataMap[buildLatencyKey(index, "_MIN")] = it }
                    endpoint.i?.let { dataMap[buildLatencyKey(index, "_FULL")] = it }
                    endpoint.h?.let { dataMap[buildLatencyKey(index, "_NR")] = it }
                    endpoint.j?.let { dataMap[buildLatencyKey(index, "_IP")] = it }
                    endpoint.c?.let { dataMap[buildLatencyKey(index, "_HOST")] = it }
                }
                dataMap
            }

            15 -> { // Mapper<O6, s7?>
                // Null in gives null out; otherwise s7 is rebuilt from O6, converting e through
                // z4.a and several stored values with toLong. o6.a is not read.
                data as O6?
                data?.let { o6 ->
                    s7(
                        o6.b,
                        o6.c,
                        o6.d,
                        z4.a(o6.e),
                        o6.f.toLong(),
                        o6.g_3,
                        o6.h,
                        o6.i.toLong(),
                        o6.j.toLong(),
                        o6.k.toLong(),
                        o6.l.toLong(),
                        o6.m.toLong(),
                        o6.n.toLong(),
                        o6.o
                    )
                }
            }

            else -> { // Mapper<List<W5>, List<L7>>
                // Groups the W5 jobs by endpoint; a job whose a() is empty is logged through q4.f
                // with its f() and dropped.
                data as List<W5>
                // group the jobs by endpoint, skipping jobs without one
                val jobsByEndpoint = HashMap<String, ArrayList<W5>>()
                for (job in data) {
                    val endpoint = job.a()
                    // Length is the only check, so a blank endpoint such as " " still forms its
                    // own group.
                    if (endpoint.length > 0) {
                        val jobs = jobsByEndpoint[endpoint]
                        if (jobs == null) {
                            jobsByEndpoint[endpoint] = arrayListOf(job)
                        } else {
                            jobs.add(job)
                        }
                        continue
                    }
                    q4.f("UploadJobDataMapper", "No valid endpoint for ${job.f()}")
                }
                // One L7 comes out per distinct endpoint, in HashMap key order rather than input
                // order; e.g. jobs A and C with endpoint x and B with "" give one L7 for x holding
                // A and C, sorted by androidx.constraintlayout.core.e(16).
                jobsByEndpoint.keys.map { endpoint ->
                    val jobBatch = jobsByEndpoint[endpoint]
                    L7(
                        endpoint,
                        jobBatch?.sortedWith(androidx.constraintlayout.core.e(16)) ?: emptyList()
                    )
                }
            }
        }
    }

    /**
     * Like the accessors above, these return null, while G and J do nothing with their arguments.
     */
    override fun A(): Boolean? = null
    override fun B(): Boolean? = null
    override fun C(): Boolean? = null
    override fun D(): Boolean? = null
    override fun E(): Boolean? = null
    override fun F(): Boolean? = null
    override fun G() {}
    override fun H(): Boolean? = null
    override fun I(): String? = null
    override fun J(time: Long, text: String) {}
    override fun K(): Boolean? = null

    /** Returns the shared access token manager, creating it on first use. */
    fun getInstance(): com.facebook.f {
        // The unlocked read of f.g_3 returns an existing instance at once; the second read inside
        // synchronized(this) stops a caller that waited on this mapper's monitor from building
        // another one.
        val instance = com.facebook.f.g_3
        if (instance == null) {
            synchronized(this) {
                var current = com.facebook.f.g_3
                if (current == null) {
                    // The new instance gets a broadcast manager from c.a applied to
                    // com.facebook.i.a() and an m8(3) cache, and is stored in f.g_3 before the
                    // lock is released.
                    val localBroadcastManager =
                        androidx.localbroadcastmanager.content.c.a(com.facebook.i.a())
                    val accessTokenCache = m8(3)
                    current = com.facebook.f(
                        localBroadcastManager,
                        accessTokenCache
                    )
                    com.facebook.f.g_3 = current
                }
                return current
            }
        }
        return instance
    }

    /**
     * Places the indicator between two tabs: its left and right edges come from a_2.c with
     * fraction and the matching edges of the start and end rectangles, while top and bottom keep
     * the drawable's current bounds. A null tab contributes an empty rectangle at 0.
     */
    fun setIndicatorBounds(
        tabLayout: TabLayout, startTab: View?,
        endTab: View?, fraction: Float, indicator: Drawable,
    ) {
        val startRect = getTabIndicatorRect(tabLayout, startTab)
        val endRect = getTabIndicatorRect(tabLayout, endTab)
        indicator.setBounds(
            com.google.android.material.animation.a_2.c(
                fraction,
                startRect.left.toInt(),
                endRect.left.toInt()
            ),
            indicator.bounds.top,
            com.google.android.material.animation.a_2.c(
                fraction,
                startRect.right.toInt(),
                endRect.right.toInt()
            ),
            indicator.bounds.bottom
        )
    }

    /**
     * Cancellation has no effect; a running load is not interrupted by it.
     */
    override fun cancelLoad() {}

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun j(): Boolean? = null
    override fun k(): Boolean? = null
    override fun l(): Boolean? = null

    @Throws(IOException::class)
    override fun load() {
        // The outer lock on b.g_3 lets one caller at a time compute the offset, while b.h guards
        // the flag and the value; a caller arriving after i is set returns without calling b.a()
        // again.
        synchronized(com.google.android.exoplayer2.util.b.g_3) {
            val lock = com.google.android.exoplayer2.util.b.h
            synchronized(lock) {
                if (com.google.android.exoplayer2.util.b.i) {
                    return
                }
            }
            // b.a() runs outside the b.h lock but inside b.g_3, so readers taking only b.h are not
            // held up by it; j_3 is written before i turns true, so anyone seeing i under b.h also
            // sees the offset.
            val offset = com.google.android.exoplayer2.util.b.a()
            synchronized(lock) {
                com.google.android.exoplayer2.util.b.j_3 = offset
                com.google.android.exoplayer2.util.b.i = true
            }
        }
    }

    override fun m(): Int? = null
    override fun o(): Boolean? = null
    override fun p(): Boolean? = null

    @Throws(IOException::class)
    override fun parse(uri: Uri, inputStream: InputStream): Long {
        // Only the first line of the stream is read and handed to q.E; readLine gives null for an
        // empty stream, and that null is passed on as it is.
        return com.google.android.exoplayer2.util.q.E(BufferedReader(InputStreamReader(inputStream)).readLine())
    }

    override fun q(): Boolean? = null
    override fun r(): Boolean? = null
    override fun s(): String? = null
    override fun t(): Boolean? = null

    override fun track(id: Int, type: Int): TrackOutput {
        throw UnsupportedOperationException()
    }

    override fun u(): Boolean? = null
    override fun v(): Boolean? = null
    override fun w(): Boolean? = null
    override fun x(): Boolean? = null
    override fun y(): Boolean? = null
    override fun z(): Boolean? = null

    companion object {

        /** Sends up to five valid instrument reports as crash reports. */
        @JvmStatic
        fun cleanupInstrumentReports() {
            // Nothing is sent when y.n0() returns true.
            if (com.facebook.internal.y.n0()) {
                return
            }
            // A null directory, or a null result from listFiles, leaves an empty array, so the
            // code below still runs and calls H with no reports.
            val reportDir = com.android.billingclient.ktx.a_2.p()

            val reportFiles: Array<File> = if (reportDir == null) {
                arrayOf()
            } else {
                // Only files accepted by the x(1) filter are read; each is turned into a report by
                // androidx.work.impl.model.f.o.
                reportDir.listFiles(com.facebook.internal.x(1)) ?: arrayOf()
            }
            val reports = ArrayList<com.facebook.internal.instrument.c>(reportFiles.size)
            for (file in reportFiles) {
                reports.add(androidx.work.impl.model.f.o(file))
            }
            val validReports = ArrayList<com.facebook.internal.instrument.c>()
            // Reports whose a() is false are dropped before sorting.
            for (report in reports) {
                if (report.a()) {
                    validReports.add(report)
                }
            }
            // Sorted with the b(24) comparator; only the first five go into the array, e.g. eight
            // valid reports send the first five, while the whole sorted list goes to the callback.
            val sorted =
                validReports.sortedWith(androidx.core.provider.b(24))
            val partialArray = JSONArray()
            for (j in 0 until Math.min(sorted.size, 5)) {
                partialArray.put(sorted[j])
            }
            // H receives the "crash_reports" key, the truncated array and an anrreport.b callback
            // built from all sorted reports.
            com.android.billingclient.ktx.a_2.H(
                "crash_reports",
                partialArray,
                com.facebook.internal.instrument.anrreport.b(sorted, 1)
            )
        }

        /** Builds a SHA-256 key from the file's CRC32 and the two given strings. */
        @JvmStatic
        fun computeFileChecksumKey(file: File?, mcc: String, mnc: String): String? {
            // crc_file stays "0" when the file cannot be opened or read, a null file included, so
            // a key is still built from mcc and mnc.
            var crc_file = "0"
            try {
                val digest = CRC32()
                // A 64 KiB buffer is filled repeatedly over a stream buffered at 8192 bytes, and
                // only the len bytes read each time go into the CRC.
                val bytes = ByteArray(1 shl 16)
                var len = 0
                BufferedInputStream(
                    FileInputStream(file), 8192
                ).use { stream ->
                    while (stream.read(bytes).also { len = it } != -1) {
                        digest.update(bytes, 0, len)
                    }
                    // Formats the CRC as eight lowercase hex digits, zero-padded, e.g. a value of
                    // 0x1a2b becomes "00001a2b".
                    crc_file = String.format("%08x", digest.value)
                }
            } catch (e: Exception) {
                // no checksum
            }
            // The three strings are combined by d.A and encoded with the platform default charset,
            // which is UTF-8 on Android.
            val data = android.support.v4.media.d.A(mcc, crc_file, mnc).toByteArray()
            // An empty input is replaced by a single zero byte, so the digest below always gets at
            // least one byte.
            val value = if (data.isEmpty()) {
                ByteArray(1)
            } else {
                // apply some very basic scattering
                ByteArray(data.size).apply {
                    for (i in data.indices) {
                        // rotate the bytes by different offsets... LEFT&RIGHT
                        val index = if (i < 8 && i > -8) i else i % 8
                        // Each byte is sign-extended to Int, rotated right by index and left by 8
                        // - index, OR-ed and inverted, and toByte keeps the low 8 bits. Example:
                        // byte 1 at i = 1 gives 0x80000000 or 0x80, inverted 0x7FFFFF7F, stored as
                        // 0x7F.
                        val first: Int = Integer.rotateRight(data[i].toInt(), index)
                        val second: Int = Integer.rotateLeft(data[i].toInt(), 8 - index)
                        this[i] = (first or second).inv().toByte()
                    }
                }
            }

            var hash: String? = null
            try {
                // SHA-256 yields 32 bytes, written as 64 hex digits; %02X prints a negative byte
                // in its unsigned two-digit form.
                val digest = MessageDigest.getInstance("SHA-256")
                val messageDigest = digest.digest(value)
                val hex = StringBuilder(2 * messageDigest.size)
                for (ch in messageDigest) {
                    hex.append(String.format("%02X", ch))
                }
                hash = hex.toString()
            } catch (e: Exception) {
                // no hash
            }
            // Returns null when the digest fails, otherwise the hex text lowercased with the
            // default locale.
            return hash?.lowercase(Locale.getDefault())
        }

        /**
         * Creates a request for the given graph path.
         */
        @JvmStatic
        fun newGraphRequest(
            session: AccessToken?,
            graphPath: String?,
            callback: com.facebook.k?,
        ): com.facebook.n {
            // The third and fourth constructor arguments are null here, unlike
            // newPostGraphRequest, which passes r.POST as the fourth.
            return com.facebook.n(session, graphPath, null, null, callback)
        }

        /**
         * Attempts to create a new HttpURLConnection that is setup with the proper urls, URLConnection
         * parameters, and connection behavior.
         *
         * @param requests the requests represented by this HttpURLConnection.
         * @return a HttpURLConnection with the request body already written.
         */
        @JvmStatic
        fun createConnection(requests: com.facebook.p_2): HttpURLConnection {
            for (request in requests) {
                request as com.facebook.n
                if (com.facebook.r.GET == request.h &&
                    com.facebook.internal.y.r0(request.d.getString("fields"))
                ) {
                    synchronized(com.facebook.i.b) {}
                }
            }
            // A batch of one uses that request's own URL from g(); any other size, an empty batch
            // included, goes to the graph domain built from i.d().
            val url: URL = try {
                if (requests.c.size == 1) {
                    val request: com.facebook.n = requests.c[0] as com.facebook.n
                    URL(request.g())
                } else {
                    URL(String.format("https://graph.%s", com.facebook.i.d()))
                }
            } catch (e: MalformedURLException) {
                // A malformed URL is rethrown as FacebookException, so callers see one exception
                // type for both failure kinds.
                throw com.facebook.FacebookException("could not construct URL for request", e)
            }
            var connection: HttpURLConnection? = null
            // On an IO or JSON failure while writing, the half-built connection is passed to y.Y
            // before rethrowing, so only a fully written connection is returned.
            try {
                connection = openInstrumentedConnection(url)
                writeRequestBody(requests, connection)
                return connection
            } catch (e: IOException) {
                com.facebook.internal.y.Y(connection)
                throw com.facebook.FacebookException(
                    "could not construct request body",
                    e
                )
            } catch (e: JSONException) {
                com.facebook.internal.y.Y(connection)
                throw com.facebook.FacebookException(
                    "could not construct request body",
                    e
                )
            }
        }

        /**
         * Executes one or more requests as a batch and runs their callbacks.
         *
         * @param requests one or more Requests to execute
         * @return the responses, one for each request
         */
        @JvmStatic
        fun executeBatchRequest(requests: com.facebook.p_2): ArrayList<*> {
            // a_2.q is called on the batch before any connection is opened.
            androidx.versionedparcelable.a_2.q(requests)
            var connection: HttpURLConnection? = null
            var input: InputStream? = null
            try {
                var connectionException: Exception? = null
                // A failure in createConnection is kept instead of thrown, leaving connection null
                // so every request gets an error response below.
                try {
                    connection = createConnection(requests)
                } catch (e: Exception) {
                    connectionException = e
                }
                if (connection == null) {
                    // f.K builds the responses from the request list and the wrapped failure; the
                    // callbacks still run, so the failure reaches them as well as the return
                    // value.
                    val responses = com.facebook.appevents.ml.f.K(
                        requests.c,
                        null,
                        com.facebook.FacebookException(connectionException)
                    )
                    runCallbacksOnMainThread(requests, responses)
                    return responses
                }
                val responses: ArrayList<*> =
                    try {
                        // This check sits inside the try, so the FacebookException it throws
                        // becomes error responses through the catch below instead of reaching the
                        // caller.
                        if (!com.facebook.i.e()) {
                            Log.e(
                                "com.facebook.q",
                                "GraphRequest can't be used when Facebook SDK isn't fully initialized"
                            )
                            throw com.facebook.FacebookException(
                                "GraphRequest can't be used when Facebook SDK isn't fully initialized"
                            )
                        }
                        // A status of 400 or more, e.g. 404, is read from errorStream, since
                        // inputStream throws for such codes; f.O parses either stream against the
                        // requests.
                        input = if (connection.responseCode >= 400) {
                            connection.errorStream
                        } else {
                            connection.inputStream
                        }
                        com.facebook.appevents.ml.f.O(
                            input,
                            connection,
                            requests
                        )
                    } catch (fbException: com.facebook.FacebookException) {
                        synchronized(com.facebook.i.b) {}
                        // A FacebookException is passed on unchanged, while any other exception is
                        // wrapped first; both become responses built by f.K for the batch.
                        com.facebook.appevents.ml.f.K(
                            requests,
                            connection,
                            fbException
                        )
                    } catch (ex: Exception) {
                        synchronized(com.facebook.i.b) {}
                        com.facebook.appevents.ml.f.K(
                            requests,
                            connection,
                            com.facebook.FacebookException(
                                ex
                            )
                        )
                    } finally {
                        // The stream is closed and the connection passed to y.Y whether parsing
                        // succeeded or not; the outer finally passes the connection to y.Y once
                        // more.
                        com.facebook.internal.y.O(input)
                        com.facebook.internal.y.Y(connection)
                    }
                // Each request must get exactly one response; a mismatch, e.g. 2 responses for 3
                // requests, throws before any callback runs.
                val numRequests = requests.c.size
                if (numRequests != responses.size) {
                    throw com.facebook.FacebookException(
                        String.format(
                            Locale.US,
                            "Received %d responses while expecting %d",
                            responses.size,
                            numRequests
                        )
                    )
                }
                // Callbacks run before the token check, so they are not delayed by it.
                runCallbacksOnMainThread(requests, responses)
                // Refresh the current access token when it is due.
                val authenticationRepository = com.facebook.f.f.getInstance()
                val currentAccessToken =
                    authenticationRepository.c
                if (currentAccessToken != null) {
                    val now = Date().time
                    // A refresh starts only when h.b is true, the manager's e is more than one
                    // hour old (3,600,000 ms) and the token's i_3 is more than 24 hours old
                    // (86,400,000 ms).
                    if (currentAccessToken.h.b &&
                        now - authenticationRepository.e.time > 60 * 60 * 1000L &&
                        now - currentAccessToken.i_3.time > 24 * 60 * 60 * 1000L
                    ) {
                        // a() always runs on the main looper: directly when already there,
                        // otherwise posted through a Handler bound to it.
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            authenticationRepository.a()
                        } else {
                            val mainHandler = Handler(Looper.getMainLooper())
                            mainHandler.post { authenticationRepository.a() }
                        }
                    }
                }
                return responses
            } finally {
                com.facebook.internal.y.Y(connection)
            }
        }

        @JvmStatic
        fun isBinaryAttachment(value: Any?): Boolean {
            // Values of these five types are handled as attachments; one of them in any request's
            // parameters turns off batch encoding in writeRequestBody.
            return value is Bitmap ||
                    value is ByteArray ||
                    value is Uri ||
                    value is ParcelFileDescriptor ||
                    value is `GraphRequest$ParcelableResourceWithMimeType`<*>
        }

        /**
         * Returns true if the input object is a supported type of parameter.
         *
         * @param value the object to check
         * @return true if is a string, boolean, number, or date
         */
        @JvmStatic
        fun isSimpleValue(value: Any?): Boolean {
            // In the single-request path of writeRequestBody only these types are written as plain
            // parameters; other values are sent only if they pass isBinaryAttachment.
            return value is String ||
                    value is Boolean ||
                    value is Number ||
                    value is Date
        }

        /**
         * Converts an object of a supported parameter type into a String.
         *
         * @param value the value to be converted to a String
         * @return the converted value
         * @throws IllegalArgumentException if an unsupported parameter type is passed.
         */
        @JvmStatic
        fun toStringParam(value: Any?): String {
            // Boolean and Number use toString, e.g. true gives "true" and 2.5 gives "2.5"; a null
            // value falls through to the last branch and throws.
            return if (value is String) {
                value
            } else if (value is Boolean || value is Number) {
                value.toString()
            } else if (value is Date) {
                // Dates use a pattern ending in a numeric zone offset such as +0000, in the
                // default time zone; a new formatter is made on each call, so no instance is
                // shared between threads.
                val iso8601DateFormat: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                iso8601DateFormat.format(value)
            } else {
                throw IllegalArgumentException("Unsupported parameter type.")
            }
        }

        /**
         * Returns the indicator bounds for a tab: centered on the tab content, at least 24dp wide,
         * or the whole view for other views.
         */
        @JvmStatic
        fun getTabIndicatorRect(tabLayout: TabLayout, tab: View?): RectF {
            // A null tab gives an empty RectF at 0, so setIndicatorBounds then uses 0 for that
            // end.
            if (tab == null) {
                return RectF()
            }
            // The content-sized rectangle applies only when tabLayout.G is false and the view is
            // of type j; otherwise the whole view bounds are used.
            if (!tabLayout.G && tab is com.google.android.material.tabs.j) {
                val textWidth = tab.getContentWidth()
                val contentHeight = tab.getContentHeight()
                val minRequiredWidth =
                    com.google.android.material.internal.m.b(tab.getContext(), 24).toInt()
                var tabContentWidth = textWidth
                if (textWidth < minRequiredWidth) {
                    tabContentWidth = minRequiredWidth
                }
                // Centers are integer midpoints and the half width is integer-divided, e.g. left
                // 100, right 300 and width 31 give 185 to 215, a rectangle 30 wide.
                val tabViewCenterX: Int = (tab.getLeft() + tab.getRight()) / 2
                val tabViewCenterY: Int = (tab.getTop() + tab.getBottom()) / 2
                return RectF(
                    (tabViewCenterX - tabContentWidth / 2).toFloat(),
                    (tabViewCenterY - contentHeight / 2).toFloat(),
                    (tabViewCenterX + tabContentWidth / 2).toFloat(),
                    (tabViewCenterY + contentHeight / 2).toFloat()
                )
            }
            return RectF(
                tab.left.toFloat(),
                tab.top.toFloat(),
                tab.right.toFloat(),
                tab.bottom.toFloat()
            )
        }

        /**
         * Reads the onedtid value and its refresh time from the "data" object of the payload.
         * Returns a result with -1 and an empty value when there is none.
         */
        @JvmStatic
        fun parseOneDtResponse(payload: String?): com.digitalturbine.ignite.authenticator.b {
            // A null or empty payload returns early with -1 and an empty value, without parsing.
            if (TextUtils.isEmpty(payload)) {
                de.pellatec.truth.F.s("%s : empty one dt", "OneDTParser")
                return com.digitalturbine.ignite.authenticator.b(-1L, "")
            }
            try {
                // A missing or non-object "data", or a propertyName other than onedtid in any
                // letter case, falls through to the default result at the end without logging.
                val onePayload: JSONObject? = JSONObject(payload).optJSONObject("data")
                if (onePayload != null &&
                    "onedtid".equals(onePayload.optString("propertyName", ""),
                        ignoreCase = true)) {
                    val value = onePayload.optString("propertyValue", "")

                    // refreshTime defaults to -1 when missing or not a number, just as the value
                    // defaults to an empty string.
                    val timeout = onePayload.optLong(
                        "refreshTime", -1L
                    )

                    return com.digitalturbine.ignite.authenticator.b(timeout, value)
                }
            } catch (e: Exception) {
                // Malformed JSON is reported as a ONE_DT_PARSE_ERROR event with the exception,
                // then logged, and the default result is returned.
                com.google.firebase.platforminfo.c.k(
                    com.digitalturbine.ignite.authenticator.events.c.ONE_DT_PARSE_ERROR,
                    e
                )
                de.pellatec.truth.F.s("%s : failed parse one dt", "OneDTParser")
            }

            return com.digitalturbine.ignite.authenticator.b(-1L, "")
        }

        @JvmStatic
        fun buildLatencyKey(seq: Int, append: String): String {
            // Case 13 of mapData takes its keys from here; d.g gets the index, the "SP_HTTP_LAT_"
            // prefix and the suffix.
            return android.support.v4.media.d.g(seq, "SP_HTTP_LAT_", append)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeAttachments(
            attachments: HashMap<String, com.facebook.j>,
            serializer: W0,
        ) {
            // Only entries whose b passes isBinaryAttachment are written, with the key, that value
            // and the entry's a; other entries are skipped.
            for ((key, value) in attachments) {
                if (isBinaryAttachment(value.b)) {
                    serializer.i(key, value.b, value.a)
                }
            }
        }

        /**
         * Serializes all the requests into the open connection
         *
         * @param requests    the requests to serialize
         * @param connection  the connection to write the requests to, must be open
         * @throws IOException
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun writeRequestBody(requests: com.facebook.p_2, connection: HttpURLConnection) {
            // requestOutputPlugin starts with a fresh StringBuilder and gets another once the body
            // is written.
            val requestOutputPlugin = com.facebook.internal.r()
            androidx.versionedparcelable.a_2.r("Request", "tag")
            requestOutputPlugin.a = StringBuilder()
            val numRequests = requests.c.size
            var shouldBatch = true

            // One binary parameter in any request switches the whole body from gzip-compressed
            // form encoding to multipart; the labelled break stops the scan there.
            outer@ for (request in requests) {
                request as com.facebook.n
                val bundle = request.d
                for (key in bundle.keySet()) {
                    if (isBinaryAttachment(
                            bundle[key]
                        )
                    ) {
                        shouldBatch = false
                        break@outer
                    }
                }
            }
            // A single request keeps its own method, or POST when it has none; a batch of several
            // is always sent as POST.
            var requestMethod = com.facebook.r.POST
            if (numRequests == 1) {
                val request: com.facebook.n = requests.c[0] as com.facebook.n
                requestMethod = request.h ?: com.facebook.r.POST
            }
            connection.requestMethod = requestMethod.name
            if (shouldBatch) {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.setRequestProperty("Content-Encoding", "gzip")
            } else {
                // Multipart uses the boundary string held in n.j_3.
                connection.setRequestProperty(
                    "Content-Type",
                    String.format("multipart/form-data; boundary=%s", com.facebook.n.j_3)
                )
            }
            val url = connection.url
            requestOutputPlugin.a()
            requestOutputPlugin.a()
            requestOutputPlugin.a()
            connection.requestMethod
            requestOutputPlugin.a()
            connection.getRequestProperty("User-Agent")
            requestOutputPlugin.a()
            connection.getRequestProperty("Content-Type")
            requestOutputPlugin.a()
            // Zero timeouts make HttpURLConnection wait without limit for both connect and read.
            connection.connectTimeout = 0
            connection.readTimeout = 0
            // Only POST writes a body; a single GET request ends here with only the headers set.
            if (requestMethod == com.facebook.r.POST) {
                connection.doOutput = true
                var outputStream: OutputStream? = null
                try {
                    outputStream = BufferedOutputStream(connection.outputStream)
                    if (shouldBatch) {
                        // Wrapping in GZIPOutputStream matches the gzip Content-Encoding set
                        // above; closing in the finally finishes the gzip stream and the stream
                        // beneath it.
                        outputStream = GZIPOutputStream(outputStream)
                    }
                    for (callback in requests.d) {
                    }
                    for (request in requests) {
                        request as com.facebook.n
                        request.g_3
                    }
                    // The W0 serializer gets the output stream in c, the plugin in d, shouldBatch
                    // in b and true in a.
                    val serializer = W0()
                    serializer.c = outputStream
                    serializer.d = requestOutputPlugin
                    serializer.a = true
                    serializer.b = shouldBatch
                    // A single request writes its simple parameters first, then its binary ones as
                    // attachments, then its graph object c through addParamsToBody with the URL
                    // path.
                    if (numRequests == 1) {
                        val request: com.facebook.n = requests.c[0] as com.facebook.n
                        val attachments = HashMap<String, com.facebook.j>()
                        for (key in request.d.keySet()) {
                            val value = request.d[key]
                            if (isBinaryAttachment(value)) {
                                attachments[key] = com.facebook.j(request, value)
                            }
                        }
                        requestOutputPlugin.a()
                        val parameters = request.d
                        for (key in parameters.keySet()) {
                            val v = parameters[key]
                            if (isSimpleValue(v)) {
                                serializer.i(
                                    key,
                                    v,
                                    request
                                )
                            }
                        }
                        requestOutputPlugin.a()
                        writeAttachments(attachments, serializer)

                        if (request.c != null) {
                            addParamsToBody(request.c!!, url.path, serializer)
                        }
                    } else {
                        // the first access token decides the app id, else the SDK's
                        val applicationId: String = run {
                            for (request in requests) {
                                request as com.facebook.n
                                val credentials: AccessToken? =
                                    request.a
                                if (credentials != null) {
                                    return@run credentials.j
                                }
                            }
                            com.facebook.i.b()
                        }
                        // An empty app id from both sources stops the batch with an exception
                        // before anything is written.
                        if (applicationId.isEmpty()) {
                            throw com.facebook.FacebookException("App ID was not specified at the request or Settings.")
                        }
                        // batch_app_id is written first, then the batch array as one JSON text,
                        // and the collected attachments last.
                        serializer.a("batch_app_id", applicationId)
                        val attachments = HashMap<String, com.facebook.j>()
                        val batch = JSONArray()
                        for (request in requests) {
                            request as com.facebook.n
                            val requestJsonObject = JSONObject()
                            val graphDomain = String.format("https://graph.%s", com.facebook.i.d())
                            // relative_url is path?query of the full URL returned by
                            // b(relativeURL, true), so the graph domain is left out.
                            val relativeURL = request.h(graphDomain)
                            request.a()
                            val urlString: String = request.b(relativeURL, true)
                            val uri = Uri.parse(urlString)
                            val inputRelativeURL = String.format("%s?%s", uri.path, uri.query)
                            requestJsonObject.put("relative_url", inputRelativeURL)
                            requestJsonObject.put("method", request.h)
                            val accessToken = request.a
                            if (accessToken != null) {
                                com.facebook.internal.r.b.J(
                                    accessToken.g_3
                                )
                            }
                            val attachmentNames: MutableList<String> = ArrayList()
                            for (key in request.d.keySet()) {
                                val value = request.d[key]
                                if (isBinaryAttachment(value)) {
                                    // Attachment names are numbered across the whole batch through
                                    // attachments.size, e.g. two files in the first request become
                                    // file0 and file1 and one in the next becomes file2;
                                    // attached_files lists a request's names joined by commas.
                                    val name = String.format(Locale.ROOT, "%s%d", "file", attachments.size)
                                    attachmentNames.add(name)
                                    attachments[name] = com.facebook.j(request, value)
                                }
                            }
                            if (!attachmentNames.isEmpty()) {
                                val attachmentNamesString = TextUtils.join(",", attachmentNames)
                                requestJsonObject.put("attached_files", attachmentNamesString)
                            }
                            if (request.c != null) {
                                // Encode all params into a JSON object
                                val params = ArrayList<String>()
                                // The graph object c is flattened through w into strings collected
                                // in params, then joined with & to form the entry's body.
                                val innerJsonBody = androidx.mediarouter.media.w()
                                innerJsonBody.a = params
                                addParamsToBody(request.c!!, inputRelativeURL, innerJsonBody)
                                val bodyValue = TextUtils.join("&", params)
                                requestJsonObject.put("body", bodyValue)
                            }
                            batch.put(requestJsonObject)
                        }
                        serializer.a("batch", batch.toString())
                        requestOutputPlugin.a()
                        writeAttachments(attachments, serializer)
                    }
                } finally {
                    // The stream is closed even when writing fails, and on success the close also
                    // flushes the buffered bytes.
                    if (outputStream != null) {
                        outputStream.close()
                    }
                }
            }
            synchronized(com.facebook.i.b) {}
            // The plugin's builder is replaced again after the body, so no text from this batch is
            // kept.
            requestOutputPlugin.a = StringBuilder()
        }

        /**
         * Writes a parameter value to the serializer, flattening JSON objects and arrays.
         *
         * @param key            the parameter key
         * @param value          the parameter value
         * @param out            the serializer to write to
         * @param allowJsonArray whether the keys of a JSON object are written one by one
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeParam(key: String, value: Any, out: com.facebook.m, allowJsonArray: Boolean) {
            // Dispatch uses the runtime class of value: JSON objects, JSON arrays, simple values
            // and dates are handled, and any other type writes nothing.
            val valueClass: Class<*> = value.javaClass
            if (JSONObject::class.java.isAssignableFrom(valueClass)) {
                val jsonObject = value as JSONObject
                // With the flag set each property becomes key[name], e.g. key image with property
                // url gives image[url], and nested values recurse with the same flag.
                if (allowJsonArray) {
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val propertyName = keys.next()
                        val subKey = String.format("%s[%s]", key, propertyName)
                        val jsonValue: Any = jsonObject.opt(propertyName)
                        writeParam(
                            subKey,
                            jsonValue,
                            out,
                            allowJsonArray
                        )
                    }
                } else if (jsonObject.has("id")) {
                    val jsonValue =
                        jsonObject.optString("id")
                    writeParam(key, jsonValue, out, allowJsonArray)
                } else if (jsonObject.has("url")) {
                    val jsonValue =
                        jsonObject.optString("url")
                    writeParam(key, jsonValue, out, allowJsonArray)
                } else if (jsonObject.has("fbsdk:create_object")) {
                    writeParam(key, jsonObject.toString(), out, allowJsonArray)
                }
            } else if (JSONArray::class.java.isAssignableFrom(valueClass)) {
                val jsonArray = value as JSONArray
                val length = jsonArray.length()
                // Elements become key[index] in order, e.g. tags[0] and tags[1]; an empty array
                // writes nothing.
                if (length > 0) {
                    for (i in 0 until length) {
                        val subKey = String.format(Locale.ROOT, "%s[%d]", key, i)
                        val jsonValue: Any = jsonArray.opt(i)
                        writeParam(
                            subKey,
                            jsonValue,
                            out,
                            allowJsonArray
                        )
                    }
                }
            } else if (String::class.java.isAssignableFrom(valueClass) ||
                Number::class.java.isAssignableFrom(valueClass) ||
                Boolean::class.javaObjectType.isAssignableFrom(valueClass)
            ) {
                // String, Number and Boolean values are written through out.a as their toString
                // text.
                out.a(key, value.toString())
            } else if (Date::class.java.isAssignableFrom(valueClass)) {
                val date = value as Date
                val iso8601DateFormat: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                out.a(
                    key,
                    iso8601DateFormat.format(date)
                )
            }
            // Explicitly skip parameters that are not a supported type.
        }

        @JvmStatic
        @Throws(IOException::class)
        fun addParamsToBody(
            dictionary: JSONObject,
            inputRelativeURL: String,
            serializer: com.facebook.m,
        ) {
            // When n.k matches, its first group is used as version; otherwise the whole relative
            // URL is tested.
            val m: Matcher = com.facebook.n.k.matcher(inputRelativeURL)
            val version = if (m.matches()) m.group(1) else inputRelativeURL
            // an action under "me/" whose ':' comes before any query string
            var isOGAction = false
            if (version.startsWith("me/") || version.startsWith("/me/")) {
                // The colon and question mark positions come from the full URL, not from version.
                // Example: me/app:cook?x=1 has the colon at 6 and ? at 11, so it counts as an
                // action.
                val colonLocation = inputRelativeURL.indexOf(":")
                val questionMarkLocation = inputRelativeURL.indexOf("?")
                isOGAction = colonLocation > 3 &&
                        (questionMarkLocation == -1 || colonLocation < questionMarkLocation)
            }
            val keysIter = dictionary.keys()
            while (keysIter.hasNext()) {
                val key: String = keysIter.next()
                val value: Any = dictionary.opt(key)
                // Only the image key of such an action is written with allowJsonArray true; other
                // keys, and all keys for other URLs, use the reduced JSON object form.
                writeParam(
                    key, value, serializer, isOGAction && key.equals("image", ignoreCase = true)
                )
            }
        }

        /**
         * Runs the callbacks of the given requests with their responses, on the batch's handler
         * when it has one, else right away.
         *
         * @param requests  the requests representing the batch
         * @param responses the responses corresponding to the requests
         */
        @JvmStatic
        fun runCallbacksOnMainThread(
            requests: com.facebook.p_2,
            responses: ArrayList<*>,
        ) {
            val numRequests = requests.c.size
            // Requests without a callback g_3 are skipped, and each pair takes the response at the
            // request's own index, so responses needs at least numRequests entries.
            val callbacks = ArrayList<Pair<com.facebook.k?, Any?>>()
            for (i in 0 until numRequests) {
                val request: com.facebook.n = requests.c[i] as com.facebook.n
                if (request.g_3 != null) {
                    val pair: Pair<com.facebook.k?, Any?> =
                        Pair(request.g_3, responses[i])
                    callbacks.add(pair)
                }
            }
            // With no callbacks nothing is scheduled.
            if (callbacks.size > 0) {
                val runnable = F8(6, callbacks, requests)
                val callbackHandler: Handler? = requests.b
                // The F8 runnable is posted to the batch handler b; only a null handler makes it
                // run here on the calling thread.
                if (callbackHandler?.post(runnable) == null) {
                    runnable.run()
                }
            }
        }

        /**
         * Opens an instrumented connection with the SDK user agent and the default locale.
         *
         * @param url the url to open
         * @return an HttpURLConnection with the headers already set.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openInstrumentedConnection(url: URL): HttpURLConnection {
            val connection =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            // The user agent string is built once and kept in n.l_3 for later connections.
            if (com.facebook.n.l_3 == null) {
                com.facebook.n.l_3 = String.format("%s.%s", "FBAndroidSDK", "17.0.0")
            }
            connection.setRequestProperty("User-Agent", com.facebook.n.l_3)
            connection.setRequestProperty("Accept-Language", Locale.getDefault().toString())
            // Chunk length 0 selects the connection's default chunk size, so the body is streamed
            // instead of buffered to learn its length.
            connection.setChunkedStreamingMode(0)
            return connection
        }

        @JvmStatic
        fun newPostGraphRequest(
            session: AccessToken?,
            graphPath: String,
            graphObject: JSONObject,
            callback: com.facebook.k?,
        ): com.facebook.n {
            val request: com.facebook.n = com.facebook.n(
                session, graphPath, null, com.facebook.r.POST, callback
            )
            // The graph object is stored in c; writeRequestBody later writes it through
            // addParamsToBody, straight into a single request or as the body of a batch entry.
            request.c = graphObject
            return request
        }
    }

}

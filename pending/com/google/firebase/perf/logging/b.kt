/*
 * Collects unrelated helpers in one class, b, whose instance methods satisfy many library callback
 * interfaces and whose companion holds static utilities. One path is an HTTP stack over
 * HttpURLConnection: performRequest merges headers and calls applyMethod, which calls
 * writeRequestBody; the response headers are then flattened by toHeaderList. Another path reads a
 * remote-config JSON in loadNotificationWidgetItems, which parses each position with
 * parseSuggestionKinds and isolates each failure with runCatchingSafely. The remaining code
 * handles emoji-aware deletion, Bundle and JSON conversions, one-time offset loading under two
 * locks, and creation of the shared AppCore through a mutex.
 */
package com.google.firebase.perf.logging

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.view.inputmethod.InputConnection

import androidx.cardview.widget.CardView
import androidx.emoji2.text.EmojiSpan
import androidx.media3.exoplayer.p_2
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import androidx.preference.EditTextPreference
import androidx.preference.Preference

import com.android.volley.AuthFailureError
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.HttpResponse
import com.garlano.coreprovider.ads.listeners.AdCallback
import com.garlano.ituner.usecases.playables.suggestions.CustomPlayable
import com.garlano.ituner.usecases.playables.suggestions.Favorites
import com.garlano.ituner.usecases.playables.suggestions.Recommendations
import com.garlano.ituner.usecases.playables.suggestions.SmartRecent
import com.garlano.ituner.usecases.playables.suggestions.SuggestionsRemoteData
import com.garlano.ituner.usecases.playables.suggestions.Tops
import com.garlano.mytunerlib.core.locator.ServiceLocator
import com.garlano.mytunerlib.core.locator.app.startup.AppCore
import com.garlano.mytunerlib.entities.flags.FeatureFlag
import com.garlano.mytunerlib.entities.flags.identity.IdentitySettings
import com.garlano.mytunerlib.entities.flags.identity.offsets.OffsetSettings
import com.garlano.mytunerlib.entities.flags.identity.offsets.optional.OptionalSettings
import com.garlano.mytunerlib.models.app.AppInfo
import com.garlano.mytunerlib.models.app.options.network.sync.retry.RetrySettings
import com.garlano.mytunerlib.settings.MeasurementSettings
import com.garlano.mytunerlib.settings.Settings
import com.garlano.mytunerlib.settings.scheduling.SchedulingSettings
import com.garlano.mytunerlib.sync.config.timing.TimingSettings
import com.garlano.mytunerlib.usecases.stats.model.StatsSettings
import com.garlano.mytunerlib.location.store.entry.meta.CounterEntry
import com.garlano.mytunerlib.store.errors.ErrorFilter
import com.tordato.radios.ve.R
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.y
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.util.pool.FactoryPools
import com.welnevo.G5
import com.welnevo.h
import com.welnevo.r3
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.sync.withLock

import org.json.JSONObject

/**
 * Most interface overrides are empty or return fixed values, so an instance holds no state of its
 * own; its real work is the request pipeline, load, the Bundle conversions, AppCore creation and
 * card padding.
 */
class b : androidx.lifecycle.viewmodel.b, Loader.Loadable, ExtractorOutput,
  Preference.SummaryProvider<EditTextPreference>, AdCallback, ErrorFilter, ModelLoaderFactory<Uri, InputStream>,
  Lifecycle, FactoryPools.Resetter<Any>, r3<h, Bundle> {

  companion object {
    @JvmField
    var instance: b? = null

    @JvmField
    var secondaryInstance: b? = null

    /**
     * Parses a comma-separated list of suggestion kinds ("recent", "top", "favorite",
     * "recommended" or a numeric playable id). Unrecognised entries fall back to top.
     */
    @JvmStatic
    fun parseSuggestionKinds(rawString: String): List<Any> {
      // Example: "recent, 42 ,bogus" becomes [SmartRecent, CustomPlayable(42), Tops]. An empty
      // string splits into one empty entry, which also maps to Tops.
      return rawString
        .split(",")
        .let { kindsRawSplit ->
          if (kindsRawSplit.isEmpty()) {
            listOf(Tops)
          } else {
            kindsRawSplit.map { kindRaw ->
              val kind = kindRaw.trim().lowercase()
              // Each entry is trimmed and lowercased first, so " TOP" matches Tops. A signed
              // number such as "-5" still parses through toLongOrNull and becomes
              // CustomPlayable(-5).
              when (kind) {
                "recent" -> SmartRecent
                "top" -> Tops
                "favorite" -> Favorites
                "recommended" -> Recommendations
                else -> kind.toLongOrNull()?.let { CustomPlayable(it) }
                  ?: Tops
              }
            }
          }
        }
    }

    /**
     * Has to run before the response code is read, because the output stream can only be opened
     * while the connection is still unconnected and doOutput is set.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeRequestBody(
      urlConnection: HttpURLConnection,
      request: Request<*>,
      body: ByteArray,
    ) {
      urlConnection.doOutput = true

      // A Content-Type header that performRequest already copied onto the connection wins over the
      // request's own body content type.
      if (!urlConnection.requestProperties.containsKey("Content-Type")) {
        urlConnection.setRequestProperty("Content-Type", request.bodyContentType)
      }

      // Closing the DataOutputStream also closes the connection's output stream, so the whole body
      // is sent before the response is read.
      val out = DataOutputStream(urlConnection.outputStream)
      out.write(body)
      out.close()
    }

    /**
     * Flattens the header map into a list of headers, skipping entries with a null key.
     */
    @JvmStatic
    fun toHeaderList(headersMap: Map<String?, List<String>>): ArrayList<Header> {
      // The initial capacity is only a hint from the key count. A key with several values adds one
      // Header per value, and the null key, which HttpURLConnection uses for the status line, is
      // skipped.
      val result = ArrayList<Header>(headersMap.size)
      for ((key, values) in headersMap) {
        if (key != null) {
          for (value in values) {
            result.add(Header(key, value))
          }
        }
      }
      return result
    }

    @JvmStatic
    fun serializeBundles(duration: Long, items: List<*>): ByteArray {
      // Each item is passed through the p_2 instance and cast to Bundle; a non-Bundle result
      // throws ClassCastException and aborts the whole serialization.
      val toBundle = p_2(10)
      val mappedBundles = ArrayList<Bundle>(items.size)
      for (item in items) {
        mappedBundles.add(toBundle.apply(item) as Bundle)
      }

      val bundle = Bundle()
      // Readers of the bytes must unmarshal a Bundle and look up the list under "c" and the
      // duration under "d".
      bundle.putParcelableArrayList("c", mappedBundles)
      bundle.putLong("d", duration)

      // The bytes are taken with marshall before recycle, because a recycled Parcel returns to the
      // pool and must not be read again.
      val parcel = Parcel.obtain()
      parcel.writeBundle(bundle)
      val bytes = parcel.marshall()
      parcel.recycle()
      return bytes
    }

    @JvmStatic
    fun loadNotificationWidgetItems(): SuggestionsRemoteData {
      val configValue = FirebaseRemoteConfig.getInstance().getValue("NOTIF_WIDGET_ITEMS")
      // The built-in configuration uses a delay of -1 and puts "recent" in all four positions; it
      // also serves as the fallback when asString fails.
      var remoteConfigJson =
        "{\n    \"schedule_delay\": -1,\n    \"pos_1\": \"recent\",\n    \"pos_2\": \"recent\",\n    \"pos_3\": \"recent\",\n    \"pos_4\": \"recent\"\n}"
      // Only values coming from the defaults or the backend replace the built-in configuration
      val source = configValue.source
      if (source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT || source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
        remoteConfigJson = runCatching { configValue.asString() }.getOrDefault(remoteConfigJson)
      }

      // These per-field defaults differ from the built-in JSON. If a fetched JSON lacks "pos_2",
      // that position becomes [Tops] rather than recent, and a missing or non-integer delay stays
      // -1.
      var scheduleDelay = -1
      var pos1: List<Any> = listOf(Tops)
      var pos2: List<Any> = listOf(Tops)
      var pos3: List<Any> = listOf(Tops)
      var pos4: List<Any> = listOf(Tops)

      // Each key is parsed in its own runCatchingSafely, so a bad key is reported and keeps its
      // default while the others still parse. Only malformed JSON reaches the catch. Example:
      // {"schedule_delay":"x","pos_1":"favorite"} gives delay -1, pos_1 [Favorites] and [Tops]
      // elsewhere.
      return try {
        val rcJson = JSONObject(remoteConfigJson)
        runCatchingSafely { scheduleDelay = rcJson.getInt("schedule_delay") }
        runCatchingSafely { pos1 = parseSuggestionKinds(rcJson.getString("pos_1")) }
        runCatchingSafely { pos2 = parseSuggestionKinds(rcJson.getString("pos_2")) }
        runCatchingSafely { pos3 = parseSuggestionKinds(rcJson.getString("pos_3")) }
        runCatchingSafely { pos4 = parseSuggestionKinds(rcJson.getString("pos_4")) }
        SuggestionsRemoteData(scheduleDelay, listOf(pos1, pos2, pos3, pos4))
      } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        SuggestionsRemoteData(scheduleDelay, listOf(pos1, pos2, pos3, pos4))
      }
    }

    /**
     * Returns true only when an EmojiSpan overlaps the requested range around a collapsed cursor
     * and the widened range was deleted. In every other case, including null inputs, negative
     * lengths, a range selection or no emoji nearby, it returns false and leaves the text
     * unchanged.
     */
    @JvmStatic
    fun deleteSurroundingSpans(
      connection: InputConnection?,
      editable: Editable?,
      beforeLength: Int,
      afterLength: Int,
      inCodePoints: Boolean
    ): Boolean {
      // Check for invalid inputs
      if (editable != null && connection != null && beforeLength >= 0 && afterLength >= 0) {
        // Retrieve current selection start and end positions
        val selectionStart = Selection.getSelectionStart(editable)
        val selectionEnd = Selection.getSelectionEnd(editable)

        // Check if there is a valid selection and it is not a range selection
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
          var surroundingTextIndexStart: Int
          var surroundingTextIndexEnd: Int

          // In code-point mode a surrogate pair counts as one unit. Example: with "a😀|" and
          // beforeLength 1, the start moves back two chars to index 1.
          if (inCodePoints) {
            // Walk backwards over beforeLength code points; a broken surrogate pair yields -1
            var charsToRemoveStart = max(beforeLength, 0)
            val editableLength = editable.length
            surroundingTextIndexStart = selectionStart
            if (surroundingTextIndexStart >= 0 && editableLength >= surroundingTextIndexStart && charsToRemoveStart >= 0) {
              var prevWasSurrogate = false
              while (true) {
                if (charsToRemoveStart == 0) {
                  break
                }
                surroundingTextIndexStart--
                if (surroundingTextIndexStart < 0) {
                  // Running off the start of the text with fewer code points than requested is
                  // allowed, and the start clamps to 0. Stopping just after a low surrogate with
                  // no high surrogate before it is malformed and gives -1.
                  surroundingTextIndexStart = if (prevWasSurrogate) -1 else 0
                  break
                }
                val ch = editable[surroundingTextIndexStart]
                if (prevWasSurrogate) {
                  if (!Character.isHighSurrogate(ch)) {
                    surroundingTextIndexStart = -1
                    break
                  }
                  charsToRemoveStart--
                  prevWasSurrogate = false
                } else if (!Character.isSurrogate(ch)) {
                  charsToRemoveStart--
                } else if (Character.isHighSurrogate(ch)) {
                  surroundingTextIndexStart = -1
                  break
                } else {
                  prevWasSurrogate = true
                }
              }
            } else {
              surroundingTextIndexStart = -1
            }

            // Walk forwards over afterLength code points; a broken surrogate pair yields -1
            var charsToRemoveEnd = max(afterLength, 0)
            val editableLength2 = editable.length
            surroundingTextIndexEnd = selectionEnd
            if (surroundingTextIndexEnd >= 0 && editableLength2 >= surroundingTextIndexEnd && charsToRemoveEnd >= 0) {
              var prevWasSurrogate = false
              while (true) {
                if (charsToRemoveEnd == 0) {
                  break
                }
                if (surroundingTextIndexEnd >= editableLength2) {
                  // Reaching the end of the text clamps to the text length, unless a high
                  // surrogate is still waiting for its low half.
                  surroundingTextIndexEnd = if (prevWasSurrogate) -1 else editableLength2
                  break
                }
                val ch = editable[surroundingTextIndexEnd]
                if (prevWasSurrogate) {
                  if (!Character.isLowSurrogate(ch)) {
                    surroundingTextIndexEnd = -1
                    break
                  }
                  charsToRemoveEnd--
                  surroundingTextIndexEnd++
                  prevWasSurrogate = false
                } else if (!Character.isSurrogate(ch)) {
                  charsToRemoveEnd--
                  surroundingTextIndexEnd++
                } else if (Character.isLowSurrogate(ch)) {
                  surroundingTextIndexEnd = -1
                  break
                } else {
                  // A high surrogate moves the index past itself but is not counted until the
                  // matching low surrogate follows.
                  surroundingTextIndexEnd++
                  prevWasSurrogate = true
                }
              }
            } else {
              surroundingTextIndexEnd = -1
            }

            // A malformed surrogate sequence on either side aborts without deleting anything.
            if (surroundingTextIndexStart == -1 || surroundingTextIndexEnd == -1) {
              return false
            }
          } else {
            // Adjust start and end positions based on character lengths
            surroundingTextIndexStart = max(selectionStart - beforeLength, 0)
            surroundingTextIndexEnd = min(selectionEnd + afterLength, editable.length)
          }

          // Get all emoji spans within the adjusted range
          val spans = editable.getSpans(surroundingTextIndexStart, surroundingTextIndexEnd, EmojiSpan::class.java)

          if (spans != null && spans.isNotEmpty()) {
            // Expand the deletion range to include whole emoji spans
            for (span in spans) {
              val spanStart = editable.getSpanStart(span)
              val spanEnd = editable.getSpanEnd(span)
              surroundingTextIndexStart = min(spanStart, surroundingTextIndexStart)
              surroundingTextIndexEnd = max(spanEnd, surroundingTextIndexEnd)
            }

            // Ensure the range is within the bounds of the editable
            val finalStart = max(surroundingTextIndexStart, 0)
            val finalEnd = min(surroundingTextIndexEnd, editable.length)

            // Apply the deletion
            connection.beginBatchEdit()
            editable.delete(finalStart, finalEnd)
            connection.endBatchEdit()

            return true
          }
        }
      }

      // Return false if no suitable range to delete was found
      return false
    }

    /**
     * Only the version name, package name, timestamp and the given extras vary between calls;
     * every other settings object is built from fixed literals.
     */
    @JvmStatic
    fun buildRequestInfo(
      context: Context,
      extras: StatsSettings,
    ): Settings {
      var versionEntry = ""

      // Any failure in the package lookup is swallowed, and the version entry stays empty.
      try {
        val pm = context.packageManager
        if (pm != null) {
          val packageInfo = com.criteo.publisher.util.p_2.p(pm, context.packageName, 0)

          if (packageInfo != null) {
            val versionName = packageInfo.versionName
            if (versionName != null) {
              versionEntry = versionName
            }
          }
        }
      } catch (ex: Exception) {
        // ignored
      }
      val packageName = context.packageName
      val appInfo = AppInfo(versionEntry, packageName)
      // The timestamp is taken on each call, so two Settings built from the same extras still
      // differ.
      val currentTimeMillis = System.currentTimeMillis()
      val featureFlag = FeatureFlag(true)
      val schedulingSettings = SchedulingSettings(2, 88777320L, null, true)
      val identitySettings = IdentitySettings(
        null, null, null, null, null, null, null, null, null, null, packageName,
      )
      val measurementSettings = MeasurementSettings(
        true, 5671249L, false, 89786451L, 11250L, 624202L, 0.0f, 102, 606355L, 3644801L, null, null,
        624202L, 0.0f, 624202L, 0.0f, 606355L, 102, false, 624202L, 606355L, 102, 21696244L,
      )
      val optionalSettings = OptionalSettings(
        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
      )
      val retrySettings = RetrySettings(true, 53023891L, true, 7, 26477L, false, false)
      val offsetSettings = OffsetSettings(-78L, 178833403L, true)
      val timingSettings = TimingSettings(
        true, 2256304L, false, 13082L, 1831797L, 11384L, 1836481L, -1L, 14969L, 925979L, -1L, -1L,
        542769676L, -1L, 681761L, 1825173L, 43298880L,
      )
      return Settings(
        currentTimeMillis,
        appInfo,
        featureFlag,
        schedulingSettings,
        identitySettings,
        measurementSettings,
        optionalSettings,
        retrySettings,
        offsetSettings,
        timingSettings,
        extras,
      )
    }

    /**
     * Writes one object per entry with the keys "chant", "artists" and "local". fromJsonArray
     * reads the same keys back, although CounterEntry's constructor takes them in the order chant,
     * local, artists.
     */
    @JvmStatic
    fun toJsonString(
      list: List<CounterEntry>,
    ): String {
      val jsonArray = JsonArray()

      list.forEach { entry ->
        val jsonObject = JsonObject().apply {
          addProperty("chant", entry.chant)
          addProperty("artists", entry.artists)
          addProperty("local", entry.local)
        }
        jsonArray.add(jsonObject)
      }

      return jsonArray.toString()
    }

    @JvmStatic
    fun parseIntList(input: String): ArrayList<Int> {
      // Entries that are not integers after trimming are dropped. Example: "1, x,3" gives [1, 3].
      val list = input
        .split(*charArrayOf(',')).toTypedArray()
        .mapNotNull { s ->
          s.trim()
            .toIntOrNull()
        }
      return ArrayList(list)
    }

    @JvmStatic
    fun fromJsonArray(jsonString: String): ArrayList<CounterEntry> {
      // The input must be a JSON array of objects. A missing key or a wrongly typed value throws
      // instead of skipping that entry.
      val jsonArray = JsonParser.parseString(jsonString).asJsonArray

      return jsonArray.map { jsonElement ->
        val jsonObject = jsonElement.asJsonObject
        val chant = jsonObject["chant"].asInt
        val artists = jsonObject["artists"].asString
        val local = jsonObject["local"].asInt
        CounterEntry(chant, local, artists)
      }.let(::ArrayList)
    }

    /**
     * Catches every Throwable, including Errors, and reports it to Crashlytics without rethrowing,
     * so the caller keeps going as if the block had finished.
     */
    @JvmStatic
    fun runCatchingSafely(block: () -> Unit) {
      @Suppress("TooGenericExceptionCaught")
      try {
        block()
      } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
      }
    }

    @JvmStatic
    @Throws(AuthFailureError::class, IOException::class)
    fun applyMethod(connection: HttpURLConnection, request: Request<*>) {
      // Only POST, PUT, PATCH and DEPRECATED_GET_OR_POST can write a body, and only when the body
      // is not null. When DEPRECATED_GET_OR_POST has no post body, the connection keeps its
      // default method.
      when (request.method) {
        Request.Method.DEPRECATED_GET_OR_POST -> {
          val postBody = request.postBody

          if (postBody != null) {
            connection.requestMethod = "POST"
            writeRequestBody(connection, request, postBody)
          }
        }
        Request.Method.DELETE -> connection.requestMethod = "DELETE"
        Request.Method.GET -> connection.requestMethod = "GET"
        Request.Method.POST -> {
          connection.requestMethod = "POST"
          val body = request.body
          if (body != null) {
            writeRequestBody(connection, request, body)
          }
        }
        Request.Method.PUT -> {
          connection.requestMethod = "PUT"
          val body = request.body
          if (body != null) {
            writeRequestBody(connection, request, body)
          }
        }
        Request.Method.HEAD -> connection.requestMethod = "HEAD"
        Request.Method.OPTIONS -> connection.requestMethod = "OPTIONS"
        Request.Method.TRACE -> connection.requestMethod = "TRACE"
        Request.Method.PATCH -> {
          connection.requestMethod = "PATCH"
          val body = request.body
          if (body != null) {
            writeRequestBody(connection, request, body)
          }
        }
        else -> throw IllegalStateException("Unknown method type.")
      }
    }
  }

  /**
   * Pairs with b(Bundle). Only the pipeline id, the task name and six numbers from the c field
   * survive the round trip.
   */
  override fun a(input: h): Bundle {
    val bundle = Bundle()
    bundle.putLong("com.welnevo.sdk.data.receiver.SDK_INTENT_EXTRA_PIPELINE_ID", input.a)
    bundle.putString("com.welnevo.sdk.data.receiver.SDK_INTENT_EXTRA_PIPELINE_TASK", input.b)
    val taskParams = input.c
    bundle.putLong("key_initial_delay", taskParams.c)
    bundle.putLong("key_repeat_period", taskParams.d)
    bundle.putLong("key_last_successful_execution_time", taskParams.g)
    bundle.putInt("key_repeat_count", taskParams.e)
    bundle.putLong("key_schedule_execution_time", taskParams.h)
    bundle.putInt("key_current_execution_count", taskParams.j)
    return bundle
  }

  /**
   * A missing task name becomes empty. If "key_initial_delay" is absent, the whole parameter set
   * falls back to G5.n; otherwise G5 is rebuilt with null, 0L and false for the values a never
   * writes.
   */
  override fun b(input: Bundle): h {
    val pipelineId = input.getLong("com.welnevo.sdk.data.receiver.SDK_INTENT_EXTRA_PIPELINE_ID")
    val pipelineTaskName =
      input.getString("com.welnevo.sdk.data.receiver.SDK_INTENT_EXTRA_PIPELINE_TASK").orEmpty()
    val pipelineTaskParams: G5 = if (input.containsKey("key_initial_delay")) {
      G5(
        null,
        input.getLong("key_initial_delay"),
        input.getLong("key_repeat_period"),
        input.getInt("key_repeat_count"),
        input.getLong("key_last_successful_execution_time"),
        input.getLong("key_schedule_execution_time"),
        0L,
        input.getInt("key_current_execution_count"),
        false,
        false,
      )
    } else {
      G5.n
    }
    return h(pipelineId, pipelineTaskName, pipelineTaskParams)
  }

  override fun removeListener(listener: LifecycleListener) {}

  override fun onAdClosed() {}

  override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
    // Uri models are served by passing the GlideUrl-to-InputStream loader from the multi factory,
    // together with 1, to y.
    return y(multiFactory.build(GlideUrl::class.java, InputStream::class.java), 1)
  }

  /**
   * Every listener is started at once and nothing is kept, so removeListener has nothing to undo.
   */
  override fun addListener(listener: LifecycleListener) {
    listener.onStart()
  }

  override fun cancelLoad() {}

  override fun provideSummary(preference: EditTextPreference): CharSequence? {
    // A null or empty text shows the not_set string instead of a blank summary.
    return if (TextUtils.isEmpty(preference.text)) {
      preference.context.getString(R.string.not_set)
    } else
      preference.text
  }

  override fun endTracks() {}

  override fun teardown() {}

  @Throws(AuthFailureError::class, IOException::class)
  fun performRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
    val requestUrl = request.url

    // Request headers are added second, so they override additionalHeaders that share a name.
    val aggregator = HashMap<String, String>()
    aggregator.putAll(additionalHeaders)
    aggregator.putAll(request.headers)

    val url = URL(requestUrl)
    // The connection is wrapped for Firebase Performance monitoring. Redirect following copies the
    // process-wide HttpURLConnection default, and the connect and read timeouts share one value.
    val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
    urlConnection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()

    val timeoutMs = request.timeoutMs
    urlConnection.connectTimeout = timeoutMs
    urlConnection.readTimeout = timeoutMs
    // Records whether the open connection was handed to the returned response. Any exception or
    // bodiless result leaves it false, and the finally block then disconnects.
    var status = false
    urlConnection.useCaches = false
    urlConnection.doInput = true

    "https" == url.protocol

    try {
      // Initialize HttpUrlConnection.
      for (headerName in aggregator.keys) {
        urlConnection.setRequestProperty(headerName, aggregator[headerName])
      }
      applyMethod(urlConnection, request)
      val responseCode = urlConnection.responseCode
      if (responseCode == -1) {
        // -1 is returned by getResponseCode() if the response code could not be retrieved.
        throw IOException("Could not retrieve response code from HttpUrlConnection.")
      }
      // HEAD, 1xx, 204 and 304 responses carry no body and get length -1 with no stream. Example:
      // a 200 returns a stream, while a 204 returns headers only and disconnects.
      if (request.method != Request.Method.HEAD &&
        (100 > responseCode || responseCode >= 200) &&
        responseCode != HttpURLConnection.HTTP_NO_CONTENT &&
        responseCode != HttpURLConnection.HTTP_NOT_MODIFIED
      ) {
        status = true
        // The connection stays open until the caller has consumed the stream.
        return HttpResponse(
          responseCode,
          toHeaderList(urlConnection.headerFields),
          urlConnection.contentLength,
          com.android.volley.toolbox.f(urlConnection, 0),
        )
      }

      return HttpResponse(
        responseCode,
        toHeaderList(urlConnection.headerFields),
        -1,
        null,
      )
    } finally {
      if (!status) {
        urlConnection.disconnect()
      }
    }
  }

  override fun reset(item: Any) {}

  override fun load() {
    // The outer lock makes sure only one caller computes the offset. The inner lock guards c and
    // d_3, so readers holding only the inner lock see the flag and the offset change together.
    synchronized(androidx.media3.exoplayer.util.a_2.a) {
      val valueLock = androidx.media3.exoplayer.util.a_2.b
      synchronized(valueLock) {
        if (androidx.media3.exoplayer.util.a_2.c) {
          return
        }
      }
      // Load the time offset once and publish it together with the initialized flag
      val offset = androidx.media3.exoplayer.util.a_2.a()
      synchronized(valueLock) {
        androidx.media3.exoplayer.util.a_2.d_3 = offset
        androidx.media3.exoplayer.util.a_2.c = true
      }
    }
  }

  /**
   * runWithDefaults may return an instance whose initialization is still running, so create waits
   * for it before handing the instance out.
   */
  suspend fun create(context: Context): AppCore {
    val core = runWithDefaults(context)
    core.initialization.await()
    return core
  }

  suspend fun runWithDefaults(
    context: Context,
    trackInitStep: Boolean = true,
    serviceLocator: ServiceLocator = ServiceLocator(
      context.applicationContext,
      true,
      true,
      com.google.firebase.heartbeatinfo.e(),
    ),
  ): AppCore {
    // The lock-free fast path returns an existing instance. The second check inside the mutex
    // ensures that concurrent first callers build only one AppCore.
    AppCore.instance?.let { return it }
    val mutex = AppCore.mutex
    return mutex.withLock {
      AppCore.instance
        ?: AppCore(context.applicationContext, false, trackInitStep, serviceLocator).also { AppCore.instance = it }
    }
  }

  override fun seekMap(seekMap: SeekMap) {}

  override fun accept(error: Throwable): Boolean {
    return false
  }

  /**
   * Each call creates a new DiscardingTrackOutput, so samples for every track are dropped.
   */
  override fun track(id: Int, type: Int): TrackOutput = DiscardingTrackOutput()

  fun updateCardPadding(objectHolder: com.airbnb.lottie.network.d, padding: Float) {
    val background = objectHolder.b_3 as androidx.cardview.widget.a_2
    val cardView = objectHolder.c_3 as CardView

    val useCompatPadding = cardView.useCompatPadding
    val preventCornerOverlap = cardView.preventCornerOverlap

    // The drawable is rebuilt and invalidated only when the padding or one of the two card flags
    // changed since the last call.
    if (padding != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
      background.e = padding
      background.f = useCompatPadding
      background.g = preventCornerOverlap
      background.b(null)
      background.invalidateSelf()
    }

    // Without compat padding the insets are zero. With it, the horizontal and vertical offsets are
    // rounded up to whole pixels, so 3.2 becomes 4, and applied as left/right and top/bottom
    // respectively.
    if (!cardView.useCompatPadding) {
      objectHolder.v(0, 0, 0, 0)
    } else {
      val background2 = objectHolder.b_3 as androidx.cardview.widget.a_2

      val maxRadius = background2.e
      val elevation = background2.a

      val hOffset = ceil(
        androidx.cardview.widget.b.a(maxRadius, elevation, cardView.preventCornerOverlap).toDouble(),
      ).toInt()
      val vOffset = ceil(
        androidx.cardview.widget.b.b(maxRadius, elevation, cardView.preventCornerOverlap).toDouble(),
      ).toInt()

      objectHolder.v(hOffset, vOffset, hOffset, vOffset)
    }
  }
}

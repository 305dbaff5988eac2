/*
 * Acts as the single gateway for catalog, search, statistics and device calls, backed by one
 * pinned OkHttp client that three Retrofit services share. initialize must run before any call
 * that touches the client or the services: it stores a weak context reference and builds them.
 * Many methods either return a Guava ListenableFuture, or block on one with a timeout and turn
 * interruption, failure or timeout into a null or empty result. updateStatistics reads local
 * greenDAO history tables, sends them, and clears them only after the server answers with error
 * code 0. updateData fetches a catalog delta over raw OkHttp and parses it into in-memory lists,
 * then rewrites the catalog tables inside one SQLite transaction.
 */
package com.garlano.mytuner.dataprovider.api

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.WindowManager
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession
import com.garlano.mytuner.dataprovider.db.objects.CachedMetadata
import com.garlano.mytuner.dataprovider.db.objects.DbEntityWrapper
import com.garlano.mytuner.dataprovider.db.objects.PlaybackSessionItem
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.SettingsHelper
import com.garlano.mytuner.dataprovider.db.objects.ZappingItem
import com.garlano.mytuner.dataprovider.helpers.openudid.UdidFuture
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseStatement
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.model.l0
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlin.NoWhenBranchMatchedException
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.guava.GuavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

/**
 * As a Kotlin object this is a process-wide singleton. Its init block runs on first access, and
 * every lateinit field below is set by initialize. Calling initialize again replaces the client
 * and all three services.
 */
object ApiClient2 {
    /**
     * The same client backs the three Retrofit instances and the raw catalog request in
     * updateData. Pinning, the network interceptor and the disk cache therefore apply to every
     * request made here.
     */
    private lateinit var okHttpClient: OkHttpClient
    internal lateinit var mainApi: MainApi
    private lateinit var statsApi: StatisticsApi
    private lateinit var searchApi : SearchApi
    /**
     * This is a weak reference, so holding it does not keep the context alive. fetchDeviceToken
     * dereferences it with !!, which throws if initialize was never called or the context has
     * since been collected.
     */
    private var contextRef: WeakReference<Context?>? = null

    // Podcast info cache: at most 200 entries, kept for one hour
    private val podcastCache: com.google.common.cache.LoadingCache<Long, PodcastInfo>

    /**
     * The cache is built once, when the object is first loaded. A miss in podcastCache.get runs
     * PodcastLookup's load for that id. Entries expire one hour after they are written, and once
     * more than 200 ids are held, older ones are evicted.
     */
    init {
        val cacheBuilder = com.google.common.cache.CacheBuilder.newBuilder()
        cacheBuilder.maximumSize(200L)
        cacheBuilder.expireAfterWrite(1L, TimeUnit.HOURS)
        val podcastLookup = PodcastLookup()
        podcastCache = cacheBuilder.build(podcastLookup)
    }

    // Binds the values to the statement's parameters, last one first
    fun bindAllArgsAsStrings(statement: DatabaseStatement, args: Array<out String?>) {
        // Statement parameters are 1-based, so index runs from args.size down to 1 and reads
        // args[index - 1]. For example, ["7", null] binds NULL to parameter 2 and then "7" to
        // parameter 1. Each call rebinds every position covered by args. When args has one entry
        // per placeholder, no value from the previous row can survive into the next execute.
        for (index in args.size downTo 1) {
            args[index - 1]?.let { statement.bindString(index, it) } ?: statement.bindNull(index)
        }
    }

    private fun checkInit() {
        // The double negation reduces to "mainApi and okHttpClient are both initialized";
        // otherwise check throws IllegalStateException with this message. statsApi and searchApi
        // are not tested here, but initialize assigns them in the same call.
        check(!(!::mainApi.isInitialized || !::okHttpClient.isInitialized)) { "init must be called first!"}
    }

    fun initialize(context: Context) {
        contextRef = WeakReference(context)

        // Each pin applies only to its own host name. TLS connections to these hosts fail unless
        // the server's certificate chain matches the listed hash, while connections to other hosts
        // are not pinned.
        val certificatePinner = CertificatePinner.Builder()
            .add("api.streamhub.example", "sha256//vbFgDdFjrNm+76BzieSksFFj4zAiQ5onsm0PSNNuX8=")
            .add("stats.streamhub.example", "sha256/pzc5eBCerZRrfWgqj7HwMYG5WICDnTMnYRzHgg35HTE=")
            .add("search.streamhub.example", "sha256/eXSL5wjjcUAsMlohXlW3ZK5hdrt2/4Kgxb5p2gIvKbY=")
            .build()

        // The response cache lives in the "http" folder under the context's cache directory. Its
        // limit is 10 * 1024 * 1024 = 10,485,760 bytes.
        okHttpClient = OkHttpClient.Builder()
            .addNetworkInterceptor(NetworkInterceptor())
            .certificatePinner(certificatePinner)
            .cache(Cache(File(context.cacheDir, "http"), 10 * 1024 * 1024.toLong()))
            .build()

        // When the system property mytuner.backend_url is set, it overrides the default base URL.
        // The same property is read for the stats and search builders below, so setting it sends
        // all three services to one URL. Retrofit requires a base URL that ends in '/'.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("mytuner.backend_url", "https://api.streamhub.example/api/"))
            .client(okHttpClient)
            .addCallAdapterFactory(GuavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // The Guava call adapter lets the StatisticsApi methods return ListenableFuture, and Gson
        // converts the JSON bodies. The same pairing is used for all three services.
        val statsRetrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("mytuner.backend_url", "https://stats.streamhub.example/api/"))
            .client(okHttpClient)
            .addCallAdapterFactory(GuavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val searchRetrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("mytuner.backend_url", "https://search.streamhub.example/api/"))
            .client(okHttpClient)
            .addCallAdapterFactory(GuavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // The services are created last, after both Retrofit instances and the client exist. This
        // keeps them consistent with what checkInit tests.
        mainApi = retrofit.create(MainApi::class.java)
        statsApi = statsRetrofit.create(StatisticsApi::class.java)
        searchApi = searchRetrofit.create(SearchApi::class.java)
    }

    /**
     * Returns the registration future without waiting for the server. The future is null only when
     * InterruptedException or ExecutionException escapes while the body is being built. Any other
     * exception propagates to the caller, including the NullPointerException from a missing
     * context.
     */
    fun fetchDeviceToken(appCodename: String, appVersion: String): ListenableFuture<RegisterDeviceResponse>? {
        checkInit()

        try {
            // Initialization
            val context = contextRef?.get()!!
            // The get() call on UdidFuture is the step inside this try whose exceptions the two
            // catch clauses below are written for. Its result is cast straight to String.
            val udid = UdidFuture(context).get() as String
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val size = Point()
            // getSize fills size in pixels for the default display. x becomes screenWidth and y
            // becomes screenHeight in the body.
            wm.defaultDisplay.getSize(size)
            val locale = context.resources.configuration.locale

            // Create details to be sent
            val osVersion = Build.VERSION.RELEASE
            // The result of this call, not the Locale object itself, is what the body's locale
            // field carries.
            val userAgent = com.google.firebase.b.b(locale)
            // Manufacturer and model are joined with a single space. For example, manufacturer
            // "Acme" and model "X1" give "Acme X1".
            val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"
            val screenHeight = size.y
            val screenWidth = size.x
            // countryCode is the Locale's region code and may be empty when the configuration
            // locale has no region.
            val countryCode = locale.country

            // Create request object
            val body = RegisterDeviceBody(
                udid,
                osVersion = osVersion,
                locale = userAgent,
                hwModel = deviceModel,
                screenWidth = screenWidth,
                screenHeight = screenHeight,
                countryCode = countryCode,
                appCodename = appCodename,
                appVersion = appVersion
            )

            // Send
            return mainApi.registerDevice(body)
        } catch (e: InterruptedException) {
            // After printing, control falls through to the null return below.
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the future directly, so the caller decides whether to wait. A null appCodename is
     * sent as an empty string.
     */
    fun sendPushToken(appCodename: String?, deviceToken: String, firebasePushToken: String?): ListenableFuture<*> {
        checkInit()

        val body = RegisterPushTokenBody(appCodename.orEmpty(), deviceToken, firebasePushToken = firebasePushToken)

        return mainApi.sendPushToken(body)
    }

    fun fetchHomeTabs(
        appCodename: String,
        countryCode: String,
        locale: String,
        deviceToken: String,
        topType: String
    ): ListenableFuture<HomeTabsResponse> {
        // There is no checkInit here. Before initialize has run, reading mainApi throws
        // UninitializedPropertyAccessException rather than the IllegalStateException from
        // checkInit.
        return mainApi.getHomeTabs(HomeBody(appCodename, countryCode, locale, deviceToken = deviceToken, topType = topType))
    }

    fun searchPodcasts(countryCode: String?): List<PodcastSearchResult>? {
        try {
            // The Kotlin index operator maps to Future.get(30, SECONDS), so the calling thread
            // blocks for up to 30 seconds waiting for the tops of countryCode.
            val response: TopsResponse? = mainApi.getTops(countryCode)[30, TimeUnit.SECONDS]
            // A null response or a null tops field both give null, the same result as a caught
            // exception.
            return response?.tops
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }
        return null
    }

    fun getPodcastEpisodes(podcastId: Long): List<MediaItem>? {
        try {
            // Blocks for up to 30 seconds in the same way as searchPodcasts. A TimeoutException is
            // printed and turns into a null result.
            val response: EpisodesResponse? = mainApi.getPodcastEpisodes(podcastId)[30, TimeUnit.SECONDS]
            return response?.episodes
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Hands back whatever mainApi.getGeolocation returns, with no waiting, checkInit or exception
     * handling.
     */
    fun fetchGeolocation(ip: String?) = mainApi.getGeolocation(ip)

    // Search -------------------------------------------------------------------------------------
    fun globalSearch(query: String, appCodename: String, countryCode: String, locale: String, deviceToken: String) : GlobalSearchResult? {
        // The search body carries the caller's device token. searchStations builds the same body
        // type without one.
        val body = SearchBody(appCodename, query, countryCode, locale, deviceToken)

        val future = searchApi.search(body)

        try {
            // Radio ids are deduplicated. The first occurrence keeps its place, so results [5, 9,
            // 5] give [5, 9].
            val radios: LinkedHashSet<Long> = LinkedHashSet()
            val podcasts: LinkedHashSet<PodcastEpisode> = LinkedHashSet()
            // Search waits only 5 seconds, compared with 30 seconds for the other blocking calls
            // here.
            val response: SearchResponse? = future[5, TimeUnit.SECONDS]
            // index counts podcast results only. For results [radio 5, podcast 9, radio 6, podcast
            // 11], the podcasts get positions 0 and 1.
            var index = 0

            response?.searchResults?.forEach {
                when {
                    "radio".equals(it.type, ignoreCase = true) -> {
                        radios.add(it.id)
                    }
                    "podcast".equals(it.type, ignoreCase = true) -> {
                        val podcastEpisode = PodcastEpisode()
                        podcastEpisode.podcastId = it.id
                        podcastEpisode.name = it.name
                        podcastEpisode.artistName = it.artistName
                        podcastEpisode.artworkUrl = it.artworkUrl
                        podcastEpisode.position = index++

                        // Use LinkedHashSet here to (1) avoid duplicates and (2) maintain relative order
                        podcasts.add(podcastEpisode)
                    }
                    else -> {
                        /* Do nothing */
                    }
                }

            }

            // With a null response, this still returns a result: a null search uuid and two empty
            // lists. null is returned only from the catch paths.
            return GlobalSearchResult(response?.searchUuid, radios.toList(), podcasts.toList())

        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }

        return null
    }

    fun trackClick(position: Int, appCodename: String, objectType: Int, searchUuid: String, objectId: Long) {
        // Only 1 and 2 map to a type (the type's ordinal plus one). Any other value throws
        // NoWhenBranchMatchedException, which is not caught in this method.
        val type = when (objectType - 1) {
            0 -> "radio"
            1 -> "podcast"
            else -> throw NoWhenBranchMatchedException()
        }

        // The feedback body is built before any network work. An invalid objectType has therefore
        // already thrown before a request is sent.
        val body = SearchFeedbackBody(position, objectId, appCodename, searchUuid, type)

        val future = searchApi.sendSearchFeedback(body)

        try {
            // Blocks for up to 30 seconds. A success is only logged, and nothing is reported back
            // to the caller for a non-zero error code, a null response or a caught exception.
            val response = future[30, TimeUnit.SECONDS]

            if (response != null && response.errorCode == 0) {
                timber.log.Timber.d("Search feedback success (position=$position)")
            }

        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }

    }

    /**
     * Returns a mixed list, hence the Any? element type. Radios are resolved from the local
     * database and podcasts are built from the result fields. On a 5-second timeout, interruption
     * or failure, the list comes back empty, because only the future's get throws the caught
     * exceptions and that happens before any element is added.
     */
    fun searchStations(daoSession: DaoSession, query: String, appCodename: String, countryCode: String, locale: String): ArrayList<Any?> {
        val body = SearchBody(appCodename, query, countryCode, locale, "")

        val radios: LinkedHashSet<Any?> = LinkedHashSet()
        val future = searchApi.search(body)

        try {
            val response: SearchResponse? = future[5, TimeUnit.SECONDS]
            response?.searchResults?.forEach {
                if ("radio".equals(it.type, true)) {
                    // A radio id with no matching row in the local database is skipped silently,
                    // so the list can be shorter than the server's results.
                    Radio.findById(daoSession, it.id)?.let { radios.add(it) }
                } else if("podcast".equals(it.type, true)) {
                    // Null name, artist and artwork fields become empty strings, and null is
                    // passed as the third constructor argument.
                    radios.add(Podcast(it.id, it.name.orEmpty(), null, it.artistName.orEmpty(), it.artworkUrl.orEmpty()))
                }
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }

        // Copying the LinkedHashSet keeps first-seen order with duplicates removed.
        return ArrayList(radios)
    }

    fun getPodcastInfo(podcastId: Long): PodcastInfo? {
        try {
            // On a miss, LoadingCache.get runs the loader and stores the result. If the loader
            // fails, get throws, nothing is cached, and the next call for the same id tries again.
            return podcastCache.get(podcastId)
        } catch (e: Exception) {
            // Catching Exception covers both the checked ExecutionException and the unchecked
            // wrappers Guava throws for loader failures. Each of them yields null.
            e.printStackTrace()
        }

        return null
    }

    // Statistics ---------------------------------------------------------------------------------

    fun updateStatistics(daoSession: DaoSession, appCodename: String, appVersion: String, deviceToken: String) {
        checkInit()

        val extras = try {
            // Any Throwable from this call falls back to an empty list. That list is non-null, but
            // the emptiness check before sending still treats it as "nothing to send".
            l0.c(daoSession)
        } catch (e: Throwable) {
            emptyList()
        }

        // Add radio plays
        val radioPlays = daoSession.streamHistoryDao.loadAll().filterNotNull().map(::DbEntityWrapper)

        // Each history section becomes null when its table is empty, rather than an empty list.
        // Every row turns into a map whose keys are the JSON field names sent to the stats
        // service.
        val radioPlayList = if (radioPlays.isEmpty()) {
            null
        } else {
            val list: ArrayList<HashMap<String, Any?>> = ArrayList()
            for (a in radioPlays) {
                val map: HashMap<String, Any?> = HashMap()
                // The ids are widened to Long for the map. Each wrapper's entity must be non-null,
                // or the !! throws and the whole sync aborts before any request is made.
                map["radio_id"] = a.entity!!.radioId.toLong()
                map["stream_id"] = a.entity!!.streamId.toLong()
                map["success"] = a.entity!!.success
                map["start_date"] = a.entity!!.startDate
                map["end_date"] = a.entity!!.endDate
                map["connecting_date"] = a.entity!!.connectingDate
                map["error_description"] = a.entity!!.errorDescription
                map["has_metadata"] = a.entity!!.hasMetadata
                map["source"] = a.entity!!.source
                list.add(map)
            }
            list
        }

        // Add song plays
        val songPlays = daoSession.zappingDao.loadAll().map(::ZappingItem)

        // Unlike the other three tables, rows from zappingDao are not passed through filterNotNull
        // before wrapping.
        val songPlayList = if (songPlays.isEmpty()) {
            null
        } else {
            val list: ArrayList<HashMap<String, Any?>> = ArrayList()
            for (c in songPlays) {
                val map: HashMap<String, Any?> = HashMap()
                map["radio_id"] = c.getEntity().radioId.toLong()
                map["song_id"] = c.getEntity().songId.toLong()
                map["start_date"] = c.getEntity().startTime
                map["end_date"] = c.getEntity().endTime
                map["was_zapping"] = c.getEntity().actionTaken
                map["metadata"] = c.getEntity().rawMetadata
                map["increased_volume"] = c.getEntity().increasedVolume
                list.add(map)
            }
            list
        }

        // Add sessions
        val sessionEvents = daoSession.playRecordDao.loadAll().filterNotNull().map(::PlaybackSessionItem)

        // Start and end events are merged per identifier. Events [A start 100, A end 160, B end
        // 200, C start 300, C end "0"] give A {start 100, end 160} and C {start 300, end null},
        // while B is dropped for lacking a start. A start with no end event has no end_date key at
        // all. Repeated events of one kind for one identifier overwrite each other, so the last
        // loaded wins.
        val sessions = if(sessionEvents.isNotEmpty()) {
            val paired = HashMap<String, HashMap<String, Any?>>()

            for(e in sessionEvents) {
                val key = e.getEntity().identifier
                val map = paired[key]?: HashMap()

                if (e.getEntity().isStart) {
                    map["start_date"] = e.getEntity().date
                } else {
                    // An end date of the string "0" is sent as an explicit JSON null instead of
                    // the string.
                    if(e.getEntity().date == "0") {
                        map["end_date"] = null
                    } else {
                        map["end_date"] = e.getEntity().date
                    }
                }

                paired[key] = map
            }

            val sessions = ArrayList<HashMap<String, Any?>>()
            // HashMap values come out in no particular order, so session order in the request is
            // not the table order.
            for(session in paired.values) {
                if(session.containsKey("start_date")) {
                    sessions.add(session)
                }
            }

            sessions
        } else null

        // Add podcast history
        val podcasts = daoSession.podcastHistoryDao.loadAll().filterNotNull().map(::CachedMetadata)

        // Map values are read from the CachedMetadata fields key, parentId, title, subtitle,
        // ownerId and enabled, under the JSON keys shown.
        val podcastPlayList = if (podcasts.isEmpty()) null else {
            podcasts.map {
                val map = HashMap<String, Any?>()
                map["podcast_id"] = it.key
                map["episode_id"] = it.parentId
                map["start_date"] = it.title
                map["connecting_date"] = it.subtitle
                map["time_played"] = it.ownerId
                map["success"] = it.enabled
                map
            }
        }

        // Send request
        val body = SyncStatsBody(appCodename, appVersion, deviceToken, playbackStats = radioPlayList, songStats = songPlayList,
            usageStats = sessions, podcastStats = podcastPlayList, volumeChangeStats = extras)
        // Each check passes when its list is null or empty. When all five pass, no request is
        // made.
        if ((body.playbackStats?.isEmpty() != false)
            && (body.volumeChangeStats?.isEmpty() != false)
            && (body.usageStats?.isEmpty() != false)
            && (body.podcastStats?.isEmpty() != false)
            && (body.songStats?.isEmpty() != false)) {
            return
        }

        // The statistics go through statsApi, whose base URL is separate from the main and search
        // services unless the system property overrides all of them.
        val future = statsApi.sendStatistics(body)

        try {
            val response = future[30, TimeUnit.SECONDS]

            // Local rows are deleted only after a non-null response with error code 0. On any
            // other outcome they stay in place and are loaded and sent again on the next call.
            if (response != null && response.errorCode == 0) {
                // Clear activity data
                daoSession.streamHistoryDao.deleteAll()
                daoSession.playRecordDao.deleteAll()
                daoSession.zappingDao.deleteAll()
                daoSession.podcastHistoryDao.deleteAll()

                // Clear extra data
                try {
                    // Clearing the extra table may fail on its own without affecting the other
                    // deletes, matching the fallback used when its data is loaded.
                    daoSession.extraDao.deleteAll()
                } catch (e: Throwable) {
                }
            }

        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }
    }

    // Radio Update -------------------------------------------------------------------------------
    fun updateData(
        daoSession: DaoSession,
        timestamp: Long,
        appCodename: String,
        appVersion: String,
        initialLocale: String
    ) {
        // Progress messages in updateData are written at error level, so they show up under the
        // strictest log filters.
        android.util.Log.e("API:updateRadios()", "Started radio update...")
        checkInit() // SETUP
        // A null database throws Error, not Exception, so it escapes this method. The same is true
        // of the zero-timestamp pre-check just below, which runs before the try block.
        val dbClient: Database = daoSession.database ?:
        throw Error("Something went wrong! The database should not be null at this point!")
        // The raw Android SQLiteDatabase is used to begin the transaction and mark it successful,
        // while the wrapper ends it in the finally block.
        val db = dbClient.rawDatabase as SQLiteDatabase

        // Pre-Checks
        if (timestamp == 0L) throw Error("Cannot invoke updateRadios(), database timestamp is zero (database might be corrupted)")

        // Database queries preparation
        val radioInsertQuery = dbClient.compileStatement(
            "INSERT OR REPLACE INTO radio (id, name, ord, country, image_url, has_metadata, hidden, ignore_metadata, " +
                    "geolocation_codes, regional_slug, status) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        )
        // Each statement is compiled once and then executed repeatedly with fresh bindings for
        // every row. Each bind call supplies one value per placeholder, so no parameter keeps a
        // value from the previous row.
        val streamInsertQuery =
            dbClient.compileStatement("INSERT OR REPLACE INTO stream(id, radio, quality, url, rank) VALUES(?, ?, ?, ?, ?)")
        val radioCityLinkStatement =
            dbClient.compileStatement("INSERT OR REPLACE INTO radios_cities(radio, city, frequency) VALUES(?, ?, ?)")
        val radioGenreLinkStatement =
            dbClient.compileStatement("INSERT OR REPLACE INTO radios_genres(radio, genre) VALUES(?, ?)")
        // This is an UPDATE, not an insert. Its parameter order is hidden, ord, id, and the
        // global-op loop binds in that order.
        val globalOpInsertQuery =
            dbClient.compileStatement("UPDATE radio SET hidden=(?),ord=(?) WHERE id=(?)")
        val radioListQuery =
            dbClient.compileStatement("INSERT OR REPLACE INTO radio_list (id, name, rank) VALUES (?,?,?)")
        val radioListDetailQuery =
            dbClient.compileStatement("INSERT OR REPLACE INTO radio_list_detail (radio_list, radio, rank) VALUES (?,?,?)")
        val cityInsertStatement =
            dbClient.compileStatement("INSERT OR REPLACE INTO city (id, name, state, country, latitude, longitude) VALUES (?,?,?,?,?,?)")
        val countryInsertStatement =
            dbClient.compileStatement("INSERT OR REPLACE INTO country (id, name, flag_url, code, use_states, show_in_list) VALUES (?,?,?,?,?,?)")
        val genreInsertStatement =
            dbClient.compileStatement("INSERT OR REPLACE INTO genre (id, name) VALUES (?,?)")
        val stateInsertStatement =
            dbClient.compileStatement("INSERT OR REPLACE INTO state (id, name, country) VALUES (?,?,?)")

        // Detect if full update needed
        val updateStr = SettingsHelper.getStringSetting(daoSession, "setting_key.current_locale")
        // A full refresh is requested only when a locale was stored earlier and differs from
        // initialLocale. For example, stored "en_US" with initialLocale "pt_PT" sends full=1. On
        // the first run, with no stored value, it sends full=0.
        val isFullUpdate = updateStr != null && updateStr != initialLocale

        // #################### API DATA FETCHING ####################

        var transactionStarted = false
        try {
            android.util.Log.e("API:updateRadios()", "Update request starting...")
            // appendEncodedPath adds the path as is, while appendQueryParameter percent-encodes
            // each value. The result has the form
            // base/v2/ituner/radios?timestamp=...&app_codename=...&app_version=...&locale=...&full=0
            // or 1.
            val url =
                Uri.parse(System.getProperty("mytuner.backend_url", "https://api.streamhub.example/api/"))
                    .buildUpon()
                    .appendEncodedPath("v2/ituner/radios")
                    .appendQueryParameter("timestamp", timestamp.toString())
                    .appendQueryParameter("app_codename", appCodename)
                    .appendQueryParameter("app_version", appVersion)
                    .appendQueryParameter("locale", initialLocale)
                    .appendQueryParameter("full", if (isFullUpdate) "1" else "0") // Full refresh if locale changed
                    .build().toString()
            val request: Request =
                Request.Builder().url(url).build()
            // The call executes synchronously on the calling thread, through the Firebase
            // Performance wrapper so that it is timed. It uses the pinned client with its cache.
            val response: Response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
            val jsonSrc = response.use {
                // use closes the response even when the 404 check throws. The body is read before
                // that check. A 404 throws Error, which the catch(Exception) below does not
                // handle, so it reaches the caller. Every other status code goes on to JSON
                // parsing.
                val bodyString = it.body!!.string()
                if (it.code == 404) throw Error("Server returned 404 for an invalid timestamp in updateRadios() request (timestamp=$timestamp)")
                bodyString
            }

            // #################### API DATA PARSING (AND HANDLING POSSIBLE ERRORS FROM SERVER) ####################
            val errorCode: Int
            val serverTimestamp: Long
            val cities: JSONArray?
            val countries: JSONArray?
            val genres: JSONArray?
            val globalOps: JSONArray?
            val radios: JSONArray?
            val states: JSONArray?
            val radioAppList: JSONArray?
            val radioAppListDetail: JSONArray?

            val json = JSONObject(jsonSrc)
            // Text that is not a JSON object makes the JSONObject constructor throw JSONException.
            // That is caught below and reported, and nothing has been written to the database at
            // that point.
            android.util.Log.e("API:updateRadios()", "Response received and parsed!")

            // ######## SAVE AS LAST REQUESTED TIME ########
            SettingsHelper.setStringSetting(
                daoSession,
                "setting_key.network_requests.last_requested",
                (System.currentTimeMillis() / 1000L).toString()
            )

            // ######## GET ERROR CODE AND HANDLE ERROR ########
            errorCode = json.optInt("error_code", -1)
            // The last-requested time, in seconds since the epoch, was saved before this check, so
            // it is recorded even when the server reports an error. A missing error_code reads as
            // -1 and also returns early.
            if (errorCode != 0) {
                android.util.Log.e(
                    "API:updateRadios()",
                    "Response error: ($errorCode) " + json.optString("error_message")
                )
                return
            }

            // ######## GET TIMESTAMP AND HANDLE ERROR ########
            serverTimestamp = json.optLong("timestamp")
            // A missing timestamp reads as 0 and stops the update. An equal timestamp goes ahead:
            // with old 1000, new 1000 applies while new 999 returns.
            if (serverTimestamp == 0L || serverTimestamp < timestamp) {
                android.util.Log.e(
                    "API:updateRadios()",
                    "Incorrect timestamp: nothing to update (old: $timestamp, new: $serverTimestamp)."
                )
                return
            }

            // ######### GET ALL ARRAYS FROM RESPONSE JSON #########
            cities = json.optJSONArray("cities")
            // optJSONArray gives null for a missing key or a non-array value, and each section
            // below is then skipped.
            countries = json.optJSONArray("countries")
            genres = json.optJSONArray("genres")
            globalOps = json.optJSONArray("global_ops")
            radios = json.optJSONArray("radios")
            states = json.optJSONArray("states")
            radioAppList = json.optJSONArray("radio_app_list")
            radioAppListDetail = json.optJSONArray("radio_app_list_detail")


            // #################### POPULATE LISTS, HANDLE ENABLED/DISABLED RADIOS AND PREPARE FOR DATABASE UPDATE ####################
            // Lists for item insertion
            val cityInsertList = ArrayList<City>()
            // The insert lists hold every parsed item, and the enabled check is repeated when
            // inserting. The delete lists hold only the ids of disabled items.
            val cityDeleteList = ArrayList<Long>()
            val countryInsertList = ArrayList<Country>()
            val countryDeleteList = ArrayList<Long>()
            val genreInsertList = ArrayList<Genre>()
            val genreDeleteList = ArrayList<Long>()
            val stateInsertList = ArrayList<State>()
            val stateDeleteList = ArrayList<Long>()
            val radioInsertList = ArrayList<RadioUpdate>()
            val radioDeleteList = ArrayList<Long>()
            val globalOpsInsertList = ArrayList<GlobalOp>()
            val radioListInsertList =
                ArrayList<RadioList>()
            val radioListDetailInsertList =
                ArrayList<RadioListDetail>()

            // Lists for changes propagation
            val changedRadios = ArrayList<Long>()

            // Cities
            var city: City
            // Entries that are not objects are skipped. optBoolean("enabled") defaults to false,
            // so a city, country, genre or state without that field is deleted. Radios instead
            // default to enabled.
            if (cities != null) {
                for (i in 0 until cities.length()) {
                    val cityJson = cities.optJSONObject(i) ?: continue
                    city = City()
                    city.id = cityJson.optLong("id")
                    city.name = cityJson.optString("name")
                    city.stateId = cityJson.optLong("state_id")
                    city.countryId = cityJson.optLong("country_id")
                    // A missing latitude or longitude reads as NaN, which is later bound as the
                    // string "NaN".
                    city.latitude = cityJson.optDouble("latitude")
                    city.longitude = cityJson.optDouble("longitude")
                    city.enabled = cityJson.optBoolean("enabled")

                    cityInsertList.add(city)
                    if (!city.enabled) cityDeleteList.add(city.id)
                }
            }

            // Countries
            var country: Country
            if (countries != null) {
                for (i in 0 until countries.length()) {
                    val countryJson = countries.optJSONObject(i) ?: continue
                    country = Country()
                    country.id = countryJson.optLong("id")
                    country.name = countryJson.optString("name")
                    country.flagUrl = countryJson.optString("flag_url")
                    country.code = countryJson.optString("country_code")
                    country.showInList = countryJson.optBoolean("show_in_list")
                    country.useStates = countryJson.optBoolean("use_states")
                    country.enabled = countryJson.optBoolean("enabled")

                    countryInsertList.add(country)
                    if (!country.enabled) countryDeleteList.add(country.id)
                }
            }

            // Genres
            var genre: Genre
            if (genres != null) {
                for (i in 0 until genres.length()) {
                    val genreJson = genres.optJSONObject(i) ?: continue
                    genre = Genre()
                    genre.id = genreJson.optLong("id")
                    genre.name = genreJson.optString("name")
                    genre.enabled = genreJson.optBoolean("enabled")

                    genreInsertList.add(genre)
                    if (!genre.enabled) genreDeleteList.add(genre.id)
                }
            }

            // States
            var state: State
            if (states != null) {
                for (i in 0 until states.length()) {
                    val stateJson = states.optJSONObject(i) ?: continue
                    state = State()
                    state.id = stateJson.optLong("id")
                    state.name = stateJson.optString("name")
                    state.countryId = stateJson.optLong("country_id")
                    state.enabled = stateJson.optBoolean("enabled")

                    stateInsertList.add(state)
                    if (!state.enabled) stateDeleteList.add(state.id)
                }
            }

            if (radios != null) {
                for (i in 0 until radios.length()) {
                    // Unlike the other sections, a non-object radio entry throws. The whole update
                    // is then abandoned before the transaction starts.
                    val radio = radios.optJSONObject(i)
                        ?: throw JSONException("Malformed radio object")

                    // Variables setup required for radio table
                    val radioUpdateObject = RadioUpdate()
                    radioUpdateObject.id = radio.optLong("id")
                    radioUpdateObject.name = radio.optString("name")
                    radioUpdateObject.ord = radio.optInt("n_ord")
                    radioUpdateObject.countryId = radio.optLong("country_id")
                    radioUpdateObject.imageUrl = radio.optString("image_url")
                    radioUpdateObject.hasMetadata = radio.optBoolean("has_metadata", false)
                    radioUpdateObject.hidden = radio.optBoolean("hidden", false)
                    radioUpdateObject.enabled = radio.optBoolean("enabled", true)
                    radioUpdateObject.ignoreMetadata = radio.optBoolean("ignore_metadata", false)
                    radioUpdateObject.regionalSlug = radio.optString("regional_slug")
                    radioUpdateObject.geolocationCodes = radio.optString("geolocation_codes")
                    radioUpdateObject.status = radio.optString("status")

                    // Add the radioUpdateObject to the general radio insertion list
                    radioInsertList.add(radioUpdateObject)

                    // Add the station to the list of changed radios (possibly disabled or enabled now)
                    changedRadios.add(radioUpdateObject.id)

                    // Only enabled radios have their cities, genres and streams collected. A
                    // disabled radio contributes just its id to the delete list. changedRadios
                    // holds every radio in the response, whichever it is.
                    if (radioUpdateObject.enabled) {
                        // Variables setup from currently enabled radio stations (not needed for disabled stations)
                        val citiesJson = radio.optJSONArray("cities")
                        val genresJson = radio.optJSONArray("genres")
                        val streamsJson = radio.optJSONArray("streams")

                        // Handle the cities belonging to the currently-focused radio station
                        if (citiesJson != null) {
                            for (j in 0 until citiesJson.length()) {
                                val cityOfRadioObject =
                                    citiesJson.optJSONObject(j) ?: continue

                                // Add city to list of current radio
                                val city_cityUpdate = RadioCity()
                                city_cityUpdate.cityId = cityOfRadioObject.optLong("city_id")
                                city_cityUpdate.frequency = cityOfRadioObject.optString("frequency")
                                radioUpdateObject.cities.add(city_cityUpdate)
                            }
                        }

                        // Handle the genres belonging to the currently-focused radio station
                        if (genresJson != null) {
                            for (j in 0 until genresJson.length()) {
                                // Entries that cannot be read as a number default to -1 and are
                                // skipped.
                                val genreOfRadio = genresJson.optLong(j, -1)
                                if (genreOfRadio != (-1).toLong()) radioUpdateObject.genres.add(
                                    genreOfRadio
                                )
                            }
                        }

                        // Handle the streams belonging to the currently-focused radio station
                        if (streamsJson != null) {
                            for (j in 0 until streamsJson.length()) {
                                val stream = streamsJson.optJSONObject(j) ?: continue
                                val radioStream = RadioStream()
                                radioStream.id = stream.optLong("id")
                                // The stream's n_ord value is stored later in the stream table's
                                // rank column.
                                radioStream.ord = stream.optInt("n_ord")
                                radioStream.quality = stream.optInt("quality")
                                radioStream.url = stream.optString("stream_url")
                                radioUpdateObject.streams.add(radioStream)
                            }
                        }
                    } else {
                        // Add this radio to the disabled list
                        radioDeleteList.add(radioUpdateObject.id)
                    }
                }
            }


            // Global_Ops
            if (globalOps != null) {
                // Global ops are collected here and applied after the radio inserts, so they
                // override the hidden and ord values just written. An id with no radio row changes
                // nothing.
                for (i in 0 until globalOps.length()) {
                    val globalOp = globalOps.optJSONObject(i) ?: continue

                    val globalOpObject = GlobalOp()
                    globalOpObject.id = globalOp.optLong("id")
                    globalOpObject.ord = globalOp.optInt("n_ord")
                    globalOpObject.hidden = globalOp.optBoolean("hidden")

                    globalOpsInsertList.add(globalOpObject)
                }
            }

            // Radio_list
            if (radioAppList != null) {
                // Radio lists and their details are not merged with earlier data. Both tables are
                // emptied inside the transaction and refilled from these lists.
                for (i in 0 until radioAppList.length()) {

                    val radioListObject =
                        radioAppList.optJSONObject(i) ?: continue
                    val radioList =
                        RadioList()
                    radioList.id = radioListObject.optLong("id")
                    radioList.name = radioListObject.optString("name")
                    radioList.rank = radioListObject.optInt("rank")
                    radioListInsertList.add(radioList)
                }
            }

            // Radio_list_detail
            if (radioAppListDetail != null) {
                for (i in 0 until radioAppListDetail.length()) {
                    val radioListDetailObject =
                        radioAppListDetail.optJSONObject(i) ?: continue

                    val radioListDetail =
                        RadioListDetail()
                    radioListDetail.radioAppListId = radioListDetailObject.optLong(
                        "radio_app_list_id"
                    )
                    radioListDetail.radioId = radioListDetailObject.optLong("radio_id")
                    radioListDetail.rank = radioListDetailObject.optInt("rank")
                    radioListDetailInsertList.add(radioListDetail)
                }
            }


            // #################### DATABASE UPDATE ####################
            // Delete disabled radios and other items
            val toDeleteRadioIds = TextUtils.join(",", changedRadios)
            // Ids are joined with commas, so [3, 7, 12] gives "3,7,12". An empty list gives an
            // empty IN (), which SQLite accepts and which matches no rows.
            val toDeleteRadioIdsDisabled = TextUtils.join(",", radioDeleteList)
            val toDeleteCityIds = TextUtils.join(",", cityDeleteList)
            val toDeleteCountryIds = TextUtils.join(",", countryDeleteList)
            val toDeleteGenreIds = TextUtils.join(",", genreDeleteList)
            val toDeleteStateIds = TextUtils.join(",", stateDeleteList)

            // START TRANSACTION
            android.util.Log.e("API:updateRadios()", "Beginning transaction...")
            // The flag is set just before beginTransaction, and the finally block checks it before
            // calling endTransaction.
            transactionStarted = true
            dbClient.execSQL("PRAGMA synchronous=OFF;")
            // Every delete and insert below belongs to this one transaction. Unless
            // setTransactionSuccessful is reached, endTransaction rolls all of them back.
            db.beginTransaction()

            // Delete old unnecessary values, required for updating
            dbClient.execSQL("DELETE FROM radios_cities WHERE radio IN ($toDeleteRadioIds)")
            // Links and streams are cleared for every radio in the response, enabled or not, so
            // they are rebuilt only from this response. Radio rows themselves are deleted only for
            // disabled radios, since enabled ones are replaced by INSERT OR REPLACE.
            dbClient.execSQL("DELETE FROM radios_genres WHERE radio IN ($toDeleteRadioIds)")
            dbClient.execSQL("DELETE FROM stream WHERE radio IN ($toDeleteRadioIds)")
            dbClient.execSQL("DELETE FROM radio WHERE id IN ($toDeleteRadioIdsDisabled)")
            // Entries of type 0 in user_selected_entities are removed for disabled radios,
            // alongside their radio rows.
            dbClient.execSQL("DELETE FROM user_selected_entities WHERE type=0 AND id IN ($toDeleteRadioIdsDisabled)")
            dbClient.execSQL("DELETE FROM radio_list")
            dbClient.execSQL("DELETE FROM radio_list_detail")
            // A full response replaces all cities, countries, genres and states
            val isFullResponse = json.optBoolean("is_full", false)
            // This depends on the response's is_full flag, not on the full parameter sent in the
            // request. A partial response deletes only the disabled ids.
            if (isFullResponse) {
                dbClient.execSQL("DELETE FROM city")
                dbClient.execSQL("DELETE FROM country")
                dbClient.execSQL("DELETE FROM genre")
                dbClient.execSQL("DELETE FROM state")
            } else {
                dbClient.execSQL("DELETE FROM city WHERE id IN ($toDeleteCityIds)")
                dbClient.execSQL("DELETE FROM country WHERE id IN ($toDeleteCountryIds)")
                dbClient.execSQL("DELETE FROM genre WHERE id IN ($toDeleteGenreIds)")
                dbClient.execSQL("DELETE FROM state WHERE id IN ($toDeleteStateIds)")
            }

            // INSERT DATA USING PREPARED QUERIES
            // Insert cities, countries, genres, and states
            for (c in cityInsertList) {
                // Disabled items were already deleted above, so only enabled ones are written.
                // Because the inserts use INSERT OR REPLACE, an existing id is overwritten.
                if (c.enabled) {
                    bindAllArgsAsStrings(
                        cityInsertStatement,
                        arrayOf(
                            c.id.toString(), c.name, c.stateId.toString(), c.countryId.toString(),
                            c.latitude.toString(), c.longitude.toString()
                        )
                    )
                    cityInsertStatement.execute()
                }
            }
            for (c in countryInsertList) {
                if (c.enabled) {
                    bindAllArgsAsStrings(
                        countryInsertStatement,
                        arrayOf(
                            c.id.toString(), c.name, c.flagUrl, c.code, if (c.useStates) "1" else "0",
                            if (c.showInList) "1" else "0"
                        )
                    )
                    countryInsertStatement.execute()
                }
            }
            for (g in genreInsertList) {
                if (g.enabled) {
                    bindAllArgsAsStrings(genreInsertStatement, arrayOf(g.id.toString(), g.name))
                    genreInsertStatement.execute()
                }
            }
            for (s in stateInsertList) {
                if (s.enabled) {
                    bindAllArgsAsStrings(stateInsertStatement, arrayOf(s.id.toString(), s.name, s.countryId.toString()))
                    stateInsertStatement.execute()
                }
            }

            // Loop over the radio update object list
            for (r in radioInsertList) {
                // The argument order matches the insert's column list, from id through status,
                // including geolocation_codes placed before regional_slug.
                if (r.enabled) {
                    // Execute the statement to insert the radio into the database
                    bindAllArgsAsStrings(
                        radioInsertQuery,
                        arrayOf(
                            r.id.toString(),
                            r.name,
                            r.ord.toString(),
                            r.countryId.toString(),
                            r.imageUrl,
                            if (r.hasMetadata) "1" else "0",
                            if (r.hidden) "1" else "0",
                            if (r.ignoreMetadata) "1" else "0",
                            r.geolocationCodes,
                            r.regionalSlug,
                            r.status
                        )
                    )
                    radioInsertQuery.execute()

                    // Execute the statements to link the cities
                    for (c in r.cities) {
                        // Each city link stores the radio id, the city id and the frequency
                        // string.
                        bindAllArgsAsStrings(radioCityLinkStatement, arrayOf(r.id.toString(), c.cityId.toString(), c.frequency))
                        radioCityLinkStatement.execute()
                    }

                    // Execute the statements to insert the streams
                    for (c in r.streams) {
                        bindAllArgsAsStrings(
                            streamInsertQuery,
                            arrayOf(c.id.toString(), r.id.toString(), c.quality.toString(), c.url, c.ord.toString())
                        )
                        // Arguments follow the stream column order id, radio, quality, url, rank,
                        // with the stream's ord bound as rank.
                        streamInsertQuery.execute()
                    }

                    // Execute the statements to link the genres
                    for (c in r.genres) {
                        bindAllArgsAsStrings(radioGenreLinkStatement, arrayOf(r.id.toString(), c.toString()))
                        radioGenreLinkStatement.execute()
                    }
                }
            }

            // Insert global_ops
            for (r in globalOpsInsertList) {
                // Binds hidden, ord and then id, matching the UPDATE's placeholders.
                bindAllArgsAsStrings(
                    globalOpInsertQuery,
                    arrayOf(
                        if (r.hidden) "1" else "0",
                        r.ord.toString(),
                        r.id.toString()
                    )
                )
                globalOpInsertQuery.execute()
            }

            // Insert radio_lists
            for (r in radioListInsertList) {
                // The radio list tables were emptied earlier in this transaction, so these rows
                // make up the whole new content.
                bindAllArgsAsStrings(radioListQuery, arrayOf(r.id.toString(), r.name, r.rank.toString()))
                radioListQuery.execute()
            }

            // Insert radio_list_details
            for (r in radioListDetailInsertList) {
                bindAllArgsAsStrings(
                    radioListDetailQuery,
                    arrayOf(
                        r.radioAppListId.toString(),
                        r.radioId.toString(),
                        r.rank.toString()
                    )
                )
                radioListDetailQuery.execute()
            }

            // FINISH AND COMMIT THE DATABASE TRANSACTION
            if (isFullResponse) {
                // The locale is stored only when the response was full. Until then, every later
                // call with a different locale keeps requesting full=1.
                SettingsHelper.setStringSetting(
                    daoSession,
                    "setting_key.current_locale",
                    initialLocale
                )
            }
            SettingsHelper.setStringSetting(
                daoSession,
                "setting_key.network_requests.last_received",
                (System.currentTimeMillis() / 1000L).toString()
            )
            // The server's timestamp is saved only on a path that reaches the commit, so a failed
            // update leaves the previous value.
            SettingsHelper.setStringSetting(
                daoSession,
                "setting_key.server_timestamp",
                serverTimestamp.toString()
            )
            android.util.Log.e("API:updateRadios()", "Successfully changed timestamp to $serverTimestamp")
            // Marks the transaction as successful. Without this, the endTransaction in finally
            // would roll back all the changes made above.
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            // This catches JSON, I/O and SQL exceptions alike. The method then returns normally
            // and, since the transaction was not marked successful, it is rolled back.
            android.util.Log.e("API:updateRadios()", "Error when updating", e)
            reportError(e)
        } finally {
            // endTransaction commits if the transaction was marked successful and rolls back
            // otherwise. It is skipped when the failure or early return happened before the
            // transaction began.
            if (transactionStarted) dbClient.endTransaction()
            android.util.Log.e("API:updateRadios()", "Finished transaction!")
            // This runs on every exit, including the two early returns and the 404 Error, even
            // though synchronous was set to OFF only once the transaction step was reached.
            dbClient.execSQL("PRAGMA synchronous=NORMAL;")
        }
    }
    // Error Reporting -------------------------------------------------------------------------------
    // Network and TLS errors are common and not reported
    private fun reportError(e1: Exception) {
        // Timeouts, unknown hosts, refused or reset connections and TLS failures are dropped here.
        // Every other exception is recorded. This method is called only from updateData's catch
        // block.
        if (!(e1 is SocketTimeoutException || e1 is UnknownHostException || e1 is ConnectException || e1 is SocketException || e1 is SSLHandshakeException || e1 is SSLException)) {
            // Wrapping the exception means every record carries the same message, with the actual
            // failure kept as its cause.
            val ex = RuntimeException("Unknown error when calling updateRadios()", e1)
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

}

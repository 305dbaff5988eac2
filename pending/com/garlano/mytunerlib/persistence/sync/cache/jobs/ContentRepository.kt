/*
 * Coordinates syncing between a local source delegate and a remote sync client, with one Mutex
 * serializing the steps that open a database Session. warmUp runs the startup path: parser
 * initialization, a config step through fetchWithRetry, then syncLocked, and completes the
 * initialization deferred with the outcome. syncLocked and loadPage both get the stored Profile
 * through loadCachedItem, bind it to the local source, run the client and pass its outcome to
 * applyResult, which branches on the result status. prefetch sets a sync-disabled preference that
 * syncLocked checks and loadPage clears. getOrFetchEntry keeps a SyncConfig as JSON in preferences
 * until its ttl elapses.
 */
package com.garlano.mytunerlib.persistence.sync.cache.jobs

import android.content.Context
import com.garlano.ituner.LazyInitTask
import com.garlano.mytunerlib.TrackingDefaults
import com.garlano.mytunerlib.coroutines.EmptyResult
import com.garlano.mytunerlib.coroutines.ErrorReporter
import com.garlano.mytunerlib.model.Profile
import com.garlano.mytunerlib.model.data.source.DataAvailability
import com.garlano.mytunerlib.persistence.AppScopes
import com.garlano.mytunerlib.persistence.RegionCodeRequiredException
import com.garlano.mytunerlib.persistence.RegionRequiredException
import com.garlano.mytunerlib.persistence.config.keys.parts.KeyFragments
import com.garlano.mytunerlib.persistence.sync.LocalSourceDelegate
import com.garlano.mytunerlib.persistence.sync.cache.ComponentsUnavailableException
import com.garlano.mytunerlib.persistence.sync.cache.SyncDisabledException
import com.garlano.mytunerlib.remote.config.model.SyncConfig
import com.garlano.mytunerlib.cache.Failure
import com.garlano.mytunerlib.result.Outcome
import com.garlano.mytunerlib.cache.Success
import com.garlano.mytunerlib.result.sync.SyncResult
import com.garlano.mytunerlib.session.Session
import com.garlano.mytunerlib.storage.db.playback.PlaybackSyncTask
import com.garlano.mytunerlib.repository.context.AppContextHolder
import com.garlano.player.playlist.parser.ParserSupport
import com.tordato.countryradios.screens.regions.detail.RegionLookup
import com.google.gson.JsonObject
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * offlineMode makes a profile region mandatory, or a region code in loadPage, raising
 * RegionRequiredException or RegionCodeRequiredException when it is missing; cacheEnabled decides
 * whether currentState starts the background CacheSyncTask.
 */
class ContentRepository(
    private val context: Context,
    private val offlineMode: Boolean,
    private val cacheEnabled: Boolean,
    private val localSource: LocalSourceDelegate
) {
    companion object {
        @Volatile private var instance: ContentRepository? = null
        val appHelpers = com.google.firebase.perf.logging.b()
        private val mutex = Mutex()
    }

    /**
     * Holds the CacheSyncTask job started by currentState; while it is non-null, this instance
     * launches no further task.
     */
    @Volatile private var syncJob: Job? = null

    /**
     * Runs before the later property initializers. It sets the global context and the
     * DataAvailability provider that currentState reads, so the provider is in place before any
     * method of this instance can call currentState.
     */
    init {
        AppContextHolder.context = context.applicationContext
        DataAvailability.provider = LazyInitTask.mapProvider
    }

    /**
     * Shared by syncLocked, fetchWithRetry and loadPage, so their Session work does not overlap;
     * prefetch does not take it. kotlinx Mutex is not reentrant, so code inside withLock must not
     * call another of these three methods.
     */
    private val lock = Mutex()
    /**
     * Completed by warmUp. Only the first complete call takes effect; later calls return false and
     * leave the earlier outcome, so a failure recorded after parser initialization is not replaced
     * by a later sync result.
     */
    val initialization = CompletableDeferred<Outcome<SyncResult>>()

    /**
     * The result depends only on whether the provider's map has any key. An empty map gives
     * Failure(EmptyResult), and so does a provider that throws, because runCatching yields a
     * failure and getOrNull gives null.
     */
    fun currentState(): Outcome<Unit> {
        if (cacheEnabled && syncJob == null) {
            syncJob = AppScopes.applicationScope().launch(block = CacheSyncTask(this, null))
        }
        val hasData = kotlin.runCatching { DataAvailability.provider.invoke().keys.isNotEmpty() }
        return if (hasData.getOrNull() == true) {
            Success(Unit)
        } else {
            Failure(EmptyResult())
        }
    }

    /**
     * A Failure input is returned unchanged and trackEvent is not called; for a Success,
     * syncResult.status selects the follow-up.
     */
    fun applyResult(
        request: Profile,
        result: Outcome<SyncResult>,
        trackEvent: (Int) -> Unit
    ): Outcome<SyncResult> {
        return when (result) {
            is Failure -> result
            is Success -> {
                val syncResult = result.value
                // Status 0 only reports event 7. Status 1 starts a storage reset and reports 3.
                // Status 2 binds and imports the request profile through the local source and
                // reports 5. Any other status becomes Failure(UnexpectedStatusException) without
                // calling trackEvent.
                when (syncResult.status) {
                    0 -> {
                        trackEvent(7)
                        Success(syncResult)
                    }
                    1 -> {
                        val databaseResult = localSource.databaseResult
                        val database = if (databaseResult != null) com.facebook.appevents.ml.f.f0(databaseResult) else null
                        // The reset is launched on the IO scope and not joined, so Success is
                        // returned while StorageResetTask may still be running; if databaseResult
                        // was null, the task receives null.
                        AppScopes.ioScope().launch(block = StorageResetTask(database, null))
                        trackEvent(3)
                        Success(result.value)
                    }
                    // The five local-source calls run in the order shown inside runCatching, so an
                    // exception from any of them is captured as a result instead of propagating
                    // out of applyResult.
                    2 -> com.facebook.appevents.ml.f.e0(kotlin.runCatching {
                        com.facebook.appevents.ml.f.d0(com.facebook.appevents.ml.f.e0(kotlin.runCatching<Unit> {
                            localSource.bindProfile(request)
                            localSource.importFavorites(request)
                            localSource.importAccount(request)
                            localSource.importHistory(request)
                            localSource.importPreferences(request)
                        }))
                        trackEvent(5)
                        com.facebook.appevents.ml.f.d0(Success(syncResult))
                    })
                    else -> Failure(UnexpectedStatusException())
                }
            }
        }
    }

    /**
     * Step order matters: ParserSupport is initialized from the local source context before the
     * config step, and the config step runs before syncLocked, which reads the stored profile.
     */
    suspend fun warmUp(): Outcome<SyncResult> {
        val initResult = com.facebook.appevents.ml.f.e0(kotlin.runCatching<Unit> {
            ParserSupport.initialize(localSource.context)
        })
        if (initResult is Failure) {
            initialization.complete(Failure(initResult.error))
        }
        com.facebook.appevents.ml.f.d0(initResult)

        // The outcome of the config step is not examined here; syncLocked runs next whatever it
        // returned.
        fetchWithRetry(SyncConfigLoader(this, null, 0))

        val result = syncLocked()
        if (result is Success) {
            val syncResult = result.value
            initialization.complete(Success(syncResult))
            // Playback sync starts only after a successful sync. A null components value throws
            // ComponentsUnavailableException inside runCatching, so a failed playback launch does
            // not change the returned result.
            com.facebook.appevents.ml.f.e0(kotlin.runCatching<Unit> {
                val components = localSource.components ?: throw ComponentsUnavailableException()
                val syncer = com.facebook.appevents.ml.f.d0(components).playbackSyncer.value
                AppScopes.applicationScope().launch(syncer.dispatcher.value, block = PlaybackSyncTask(syncer, null))
            })
        }
        // The error is stored in initialization and also passed to ErrorReporter; the same Failure
        // is returned to the caller.
        if (result is Failure) {
            val error = result.error
            initialization.complete(Failure(error))
            ErrorReporter.report(error)
        }
        return result
    }

    /**
     * Every exception thrown while the lock is held is caught by runCatching. The profile is bound
     * before the offline region check, so a profile that is then rejected is still bound to the
     * local source.
     */
    suspend fun syncLocked(): Outcome<SyncResult> = com.facebook.appevents.ml.f.e0(kotlin.runCatching {
        lock.withLock {
            val session = Session(com.facebook.appevents.ml.f.d0(localSource.database()))
            val preferences = session.preferences
            // The flag defaults to false when absent. prefetch sets it to true and loadPage clears
            // it, so after a prefetch this method keeps failing with SyncDisabledException until a
            // loadPage call gets past its checks.
            if (preferences.sharedPreferences.getBoolean(preferences.syncDisabledKey.value, false)) {
                throw SyncDisabledException()
            }
            val profile = loadCachedItem(session, null)
            localSource.bindProfile(profile)
            if (offlineMode && profile.region == null) {
                throw RegionRequiredException()
            }
            // currentState runs before the client sync, and this is where the CacheSyncTask may be
            // started for the first time.
            com.facebook.appevents.ml.f.d0(currentState())
            val client = com.facebook.appevents.ml.f.d0(localSource.syncClient(profile))
            val syncOutcome = client.synchronize(false)
            com.facebook.appevents.ml.f.d0(applyResult(profile, syncOutcome, TrackingDefaults.defaultTracker))
        }
    })

    /**
     * Runs the caller's block once under the lock with the profile and session. The body has no
     * loop, so a failing block makes the whole call a failure, captured by runCatching.
     */
    suspend fun fetchWithRetry(block: suspend (Profile, Session) -> SyncConfig) =
        com.facebook.appevents.ml.f.e0(kotlin.runCatching {
            lock.withLock {
                val session = Session(com.facebook.appevents.ml.f.d0(localSource.database()))
                // Uses the same fixed id as loadCachedItem, so both methods read one stored
                // profile; a profile created here when none is stored is not saved by this method.
                var settings = session.store.profiles.find(1156L)
                if (settings == null) {
                    settings = com.google.firebase.perf.logging.b.n(context, null)
                }
                if (offlineMode && settings.region == null) {
                    throw RegionRequiredException()
                }
                // The SyncConfig returned by block goes straight to localSource.startSync together
                // with the profile it was built for.
                val config = block(settings, session)
                com.facebook.appevents.ml.f.d0(localSource.startSync(settings, config))
            }
        })

    /**
     * Not guarded by lock. The cache is cleared first. The flag is then written with commit, which
     * writes synchronously, so it is stored before the reset starts. join waits for
     * StorageResetTask to finish before returning.
     */
    suspend fun prefetch(): Outcome<Unit> = com.facebook.appevents.ml.f.e0(kotlin.runCatching {
        val database = com.facebook.appevents.ml.f.d0(localSource.database())
        database.cache.clear()
        val preferences = database.preferences
        preferences.sharedPreferences.edit().putBoolean(preferences.syncDisabledKey.value, true).commit()
        AppScopes.ioScope().launch(block = StorageResetTask(database, null)).join()
    })

    /**
     * pageIndex must be 1 or 2, and in offline mode restoredHash must be non-null; restoredHash
     * also serves as the region code for loadCachedItem. trackEvent receives 6 on entry, 4 before
     * submit, then whatever applyResult reports, and 1 on any failure. Example: pageIndex 3 throws
     * InvalidModeException before the flag is touched, so trackEvent receives 6, then 1.
     */
    suspend fun <K> loadPage(
        source: List<K?>,
        pageIndex: Int,
        timestampMs: Long,
        restoredHash: String?,
        trackEvent: (Int) -> Unit
    ): Outcome<SyncResult> {
        val nameRes = com.facebook.appevents.ml.f.e0(kotlin.runCatching {
            // Reported before waiting for the lock, so it fires even when the call later fails.
            trackEvent(6)
            lock.withLock {
                if (offlineMode && restoredHash == null) throw RegionCodeRequiredException()
                if (pageIndex !in listOf(2, 1)) {
                    throw InvalidModeException()
                }
                val session = Session(com.facebook.appevents.ml.f.d0(localSource.database()))
                val preferences = session.preferences
                // Cleared before loadCachedItem and submit run, so the flag stays cleared even if
                // those steps fail.
                preferences.sharedPreferences.edit().putBoolean(preferences.syncDisabledKey.value, false).commit()
                val profile = loadCachedItem(session, restoredHash)
                localSource.bindProfile(profile)
                val client = com.facebook.appevents.ml.f.d0(localSource.syncClient(profile))
                trackEvent(4)
                // source is passed on unchanged to the client's submit, together with pageIndex
                // and timestampMs.
                val submitOutcome = client.submit(source, pageIndex, timestampMs)
                com.facebook.appevents.ml.f.d0(applyResult(profile, submitOutcome, trackEvent))
            }
        })

        if (nameRes is Failure) {
            trackEvent(1)
        }

        return nameRes
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Returns the stored profile when it is recent and not invalidated; otherwise it asks a region
     * updater for a newer one and saves it. A non-null region from RegionLookup that differs from
     * the stored one is saved before the age check, so it is kept even when the profile is
     * otherwise reused.
     */
    suspend fun loadCachedItem(session: Session, regionCode: String?): Profile {
        var settings = session.store.profiles.find(1156L)
        if (settings != null) {
            val freshCoord = RegionLookup.find(regionCode)
            if (freshCoord != null && freshCoord != settings.region) {
                settings = settings.copy(
                    region = freshCoord
                )
                session.store.profiles.save(settings)
            }
        }

        // lazy evaluates its initializer at most once, and only on the paths that read
        // region.value: the refresh and creation paths, not the early return. It captures settings
        // after any region update above.
        val region = lazy(androidx.datastore.preferences.b(10, regionCode, settings))

        if (settings != null) {
            val updatedAt = settings.updatedAt
            val timeElapsed = System.currentTimeMillis() - updatedAt
            // A stored timestamp newer than the profile marks it as outdated.
            val preferences = session.preferences
            val invalidatedAt = preferences.sharedPreferences.getLong(preferences.invalidatedAtKey.value, Long.MAX_VALUE)
            // Long.MAX_VALUE is the default and means no invalidation was recorded. Example:
            // updatedAt 1000 with a stored invalidatedAt of 2000 marks the profile invalidated, so
            // it skips the early return even when it is recent.
            val invalidated = invalidatedAt != Long.MAX_VALUE && invalidatedAt > updatedAt
            // A negative timeElapsed, from an updatedAt later than the current clock, also passes
            // this check, so such a profile is returned as is.
            if (timeElapsed < 259402371L && !invalidated) {
                return settings
            }
            // With no updater, or with an updater that returns null, the stored profile is
            // returned unchanged and nothing is saved.
            val updater = com.facebook.appevents.ml.f.f0(localSource.regionUpdater(settings)) ?: return settings
            val freshItem = updater.updateRegion(region.value) ?: return settings
            session.store.profiles.save(freshItem)
            return freshItem
        }

        // When no profile is stored, a new one is created with the resolved region. It is saved
        // only if the updater returns a replacement; otherwise it is returned unsaved, so the next
        // call creates one again.
        val created = com.google.firebase.perf.logging.b.n(context, region.value)
        val updater = com.facebook.appevents.ml.f.f0(localSource.regionUpdater(created)) ?: return created
        val freshItem = updater.updateRegion(region.value)
        if (freshItem != null) {
            session.store.profiles.save(freshItem)
            return freshItem
        }

        return created
    }

    /**
     * A cached entry is reused only if it parses, has a fetchedAt and is younger than its ttl.
     * Example: with fetchedAt 5000 ms ago and a ttl of 10000, the cache is returned; with a ttl of
     * 4000, or a null fetchedAt, fetch is called.
     */
    suspend fun getOrFetchEntry(session: Session, fetch: suspend () -> SyncConfig?): SyncConfig {
        var cached: SyncConfig? = null
        val cachePreferences = session.preferences
        val cacheNamespace = cachePreferences.syncConfigKey.value
        val rawCache = cachePreferences.sharedPreferences.getString(cacheNamespace, null)

        if (rawCache != null) {
            cached = ParserSupport.parseSyncConfig(rawCache)
        }

        if (cached != null) {
            val s = cached.fetchedAt
            if (s != null && System.currentTimeMillis() - s < cached.ttl) {
                return cached
            }
        }

        var freshRes = fetch()
        if (freshRes != null) {
            val preferences = session.preferences
            val key = preferences.syncConfigKey.value
            val json = JsonObject()

            // Property names are assembled from fragments at runtime.
            val alpha = KeyFragments.alpha
            val beta = KeyFragments.beta
            val separator = KeyFragments.separator
            // Each addProperty pairs one SyncConfig field with a property name assembled from
            // KeyFragments pieces. The string stored below is read back through
            // ParserSupport.parseSyncConfig.
            json.addProperty(alpha + beta + separator + KeyFragments.tau(), freshRes.syncInterval)

            val gamma = KeyFragments.gamma
            val delta = KeyFragments.delta
            val zeta = KeyFragments.zeta
            val limitKey = StringBuilder()
            limitKey.append(alpha + beta)
            limitKey.append(separator)
            limitKey.append(gamma)
            limitKey.append(beta)
            limitKey.append(delta)
            android.support.v4.media.d.x(limitKey, KeyFragments.epsilon, beta, delta)
            json.addProperty(limitKey.append(zeta).append(KeyFragments.eta).toString(), freshRes.limit)

            // factor, retryDelay, ttl and fetchedAt take their property names from ParserSupport
            // functions instead of having them assembled from fragments.
            json.addProperty(ParserSupport.factorKey(), freshRes.factor)
            json.addProperty(ParserSupport.retryDelayKey(), freshRes.retryDelay)

            val theta = KeyFragments.theta
            val iota = KeyFragments.iota
            val longHead = androidx.constraintlayout.core.g.d(zeta, delta).append(theta).append(iota).toString()
            val kappa = KeyFragments.kappa
            val lambda = KeyFragments.lambda
            val mu = KeyFragments.mu
            json.addProperty(
                longHead + separator + iota + alpha + kappa + gamma + lambda + iota + mu + separator + KeyFragments.tau(),
                freshRes.longInterval
            )

            val nu = KeyFragments.nu
            val shortHead = androidx.constraintlayout.core.g.d(lambda, iota).append(nu).append(mu).toString()
            val shortMiddle = KeyFragments.upsilon()
            val xi = KeyFragments.xi
            val omicron = KeyFragments.omicron
            val shortTail = StringBuilder()
            shortTail.append(xi)
            android.support.v4.media.d.x(shortTail, omicron, kappa, nu)
            val pi = KeyFragments.pi
            json.addProperty(
                shortHead + separator + shortMiddle + separator + shortTail.append(pi).append(iota).toString() +
                    separator + KeyFragments.phi(),
                freshRes.shortInterval
            )

            val backoffKey = StringBuilder()
            backoffKey.append(lambda + iota + nu + mu)
            backoffKey.append(separator)
            backoffKey.append(zeta + delta + theta + iota)
            backoffKey.append(separator)
            backoffKey.append(iota)
            androidx.media3.exoplayer.mediacodec.t.w(backoffKey, alpha, kappa, gamma, lambda)
            json.addProperty(
                backoffKey.append(iota).append(mu).append(separator).append(KeyFragments.phi()).toString(),
                freshRes.backoffInterval
            )

            val minHead = lambda + iota + nu + mu
            val rho = KeyFragments.rho
            val minTail = StringBuilder()
            androidx.media3.exoplayer.mediacodec.t.w(minTail, xi, omicron, kappa, nu)
            json.addProperty(
                minHead + separator + rho + gamma + nu + separator + minTail.append(pi).append(iota).toString() +
                    separator + KeyFragments.phi(),
                freshRes.minInterval
            )

            json.addProperty(ParserSupport.ttlKey(), freshRes.ttl)

            val enabledKey = StringBuilder()
            enabledKey.append(delta)
            androidx.media3.exoplayer.mediacodec.t.w(enabledKey, lambda, separator, iota, nu)
            json.addProperty(
                androidx.exifinterface.media.a_2.n(enabledKey.append(kappa), KeyFragments.sigma, alpha, iota, mu),
                freshRes.enabled
            )

            // fetchedAt is written only when present. A config stored without it fails the
            // freshness check above, so fetch runs on every call.
            val fetchedAt = freshRes.fetchedAt
            if (fetchedAt != null) {
                json.addProperty(ParserSupport.fetchedAtKey(), fetchedAt)
            }

            // commit writes synchronously, so the entry is stored before this method returns.
            preferences.sharedPreferences.edit().putString(key, json.toString()).commit()
        } else {
            // Fallback configuration when nothing could be fetched.
            freshRes = SyncConfig(
                false, 21901903L, 102, 2068.0F, 188584L, 43240480L,
                21602670L, 42731957L, 7205454L, 259306029L, null
            )
        }
        // The fallback values are returned but not written to preferences, and their fetchedAt is
        // null, so the next call without a fresh cache calls fetch again.
        return freshRes
    }
}

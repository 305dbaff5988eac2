/*
 * Exposes location data as a PlaylistRepository: getAll reads stored rows by type, fetch and
 * registerPendingUpdate delegate to the persistence object built in the constructor, observe
 * builds a flow of location updates, and refresh registers every lazily computed index/config pair
 * concurrently. When isAutoLaunch is true, init queues a refresh task on the primary cache under
 * its lock and launches coroutines on it. One of them merges two flows, drops repeats and runs a
 * mutex-guarded load for the latest value with retry, but only when the seed check passes.
 */
package com.garlano.mytunerlib.items.fetch

import android.content.Context
import com.garlano.mytunerlib.coroutines.RetryErrorHandler
import com.garlano.mytunerlib.data.SettingsSnapshot
import com.garlano.mytunerlib.player.MappedFlow
import com.garlano.mytunerlib.player.context.FlowSource
import com.garlano.mytunerlib.item.ItemQuery
import com.garlano.mytunerlib.items.PlaylistRepository
import com.garlano.mytunerlib.location.LocationListJob
import com.garlano.mytunerlib.location.LocationProvider
import com.garlano.mytunerlib.location.LocationUpdatesJob
import com.garlano.mytunerlib.location.TaskChannelProducer
import com.garlano.mytunerlib.fetch.config.LocationRequestConfig
import com.garlano.mytunerlib.playlist.CacheHolder
import com.garlano.mytunerlib.stations.key.CoroutineTask
import com.garlano.mytunerlib.scheduler.MediaSessionAdapter
import com.tordato.countryradios.screens.regions.detail.TaskUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class LocationRepository2(
    val context: Context,
    val settings: SettingsSnapshot,
    private val locationDb: ItemQuery,
    private val preferences: MediaSessionAdapter,
    isAutoLaunch: Boolean
) : PlaylistRepository {
    /**
     * Built before lazyLocations and handed this repository through ItemMapper, so its
     * construction must not depend on lazyLocations already being set.
     */
    private val persistence =
        com.google.firebase.crashlytics.internal.persistence.b(context, settings, isAutoLaunch, ItemMapper(this, 2))
    /**
     * The initializer runs once, on the first read of value in refresh, and the result is reused
     * by later refreshes.
     */
    private val lazyLocations = lazy(SettingsPairsFactory(this, 1))

    init {
        val scheduler = CacheHolder.getPrimaryCache()
        if (isAutoLaunch) {
            val task = CoroutineTask(
                RefreshCoroutine(this)
            )
            // Adding under scheduler.lock keeps this insertion from interleaving with other access
            // to pendingTasks that holds the same lock.
            synchronized(scheduler.lock) {
                scheduler.pendingTasks.add(task)
            }

            scheduler.launch {
                launch(block = SyncCoroutine(this@LocationRepository2))

                // Child of the outer launch, so it runs alongside SyncCoroutine and is cancelled
                // with it.
                this@launch.launch {
                    val count = settings.count
                    val settingsFlow = SettingsPairsFactory(this@LocationRepository2, 0)
                    val firstMapper = ItemMapper(this@LocationRepository2, 0)
                    val secondMapper = ItemMapper(this@LocationRepository2, 1)
                    val forwardItem = ForwardItemCoroutine(this@LocationRepository2)

                    val seed = settings.seed
                    // When the seed check fails, this coroutine ends without building or
                    // collecting the pipeline.
                    if (androidx.versionedparcelable.a_2.m(seed)) {
                        // The single mutex is shared by every run of guardedLoad, so loads for
                        // successive values can be kept from overlapping.
                        val mutex = Mutex()
                        // Consecutive equal values from either source are dropped, so a repeated
                        // value does not restart the load.
                        val mergedFlow = merge(settingsFlow(), firstMapper(10475L)).distinctUntilChanged()
                        val sourceFlow = FlowSource(mergedFlow, 1)

                        val guardedLoad =
                            GuardedLoadCoroutine(mutex, this@LocationRepository2, seed, forwardItem, secondMapper, count)

                        // A new value cancels the guarded load still running for the previous one.
                        val transformed = sourceFlow.transformLatest(guardedLoad)
                        val retryHandler = RetryErrorHandler(3, 1, null)
                        val withRetry = MappedFlow(transformed, retryHandler, 7)
                        // Collecting without an action runs the pipeline only for its side effects
                        // and suspends until the flow ends or fails despite the retry handler.
                        withRetry.collect()
                    }
                }
            }
        }
    }

    override fun getAll(): List<*> {
        return this.locationDb.sessionDao.listByType(55)
    }

    suspend fun registerPendingUpdate(index: Int, params: LocationRequestConfig): Result<Unit> {
        // Any Throwable, including cancellation, becomes a failed Result instead of propagating.
        return runCatching {
            val content = TaskUtils.autoStartPendingIntent(context, index)
            persistence.N0(params, content, settings.delay)
        }
    }

    override suspend fun fetch() {
        persistence.L0(5060L)
    }

    override fun observe(config: LocationRequestConfig): Flow<Any?> {
        // Only a SecurityException raised while building the flow is caught; errors raised later
        // during collection reach the collector.
        return try {
            val lightDao = persistence.g_3 as LocationProvider

            val source = if (lightDao.lightweightLocation) {
                val criteria = LocationProvider.buildCriteria(config.priority)
                val bestProvider =
                    lightDao.locationSource.locationManager?.getBestProvider(criteria, true)
                // If there is no location manager or no enabled provider matches the criteria,
                // updates is null and an empty flow is used.
                val updates = bestProvider?.let {
                    LocationUpdatesJob(
                        lightDao, it, config.intervalMillis, config.accuracy
                    )
                }
                FlowSource(updates?.let { callbackFlow(it) } ?: emptyFlow(), 2)
            } else {
                callbackFlow(
                    TaskChannelProducer(
                        lightDao,
                        config
                    )
                )
            }

            // Each new update from either branch cancels the list job still running for the
            // previous one.
            FlowSource(source.transformLatest(LocationListJob(lightDao)), 3)
        } catch (e: SecurityException) {
            emptyFlow()
        }
    }

    override suspend fun refresh() {
        coroutineScope {
            // Converting to a map keeps only the last pair for a duplicated index.
            val indexPairs = lazyLocations.value.toMap()
            val deferred =
                indexPairs.map { (index, params) ->
                    async {
                        registerPendingUpdate(
                            index,
                            params
                        )
                    }
                }
            // Results are discarded, and because each one is wrapped, a single failed registration
            // does not cancel the others.
            deferred.awaitAll()
        }
    }

}

package com.pelmelix.m2sdk.logger.monitor_stats

import android.content.Context
import com.pelmelix.m2sdk.database.daos.CounterDao
import com.pelmelix.m2sdk.network.NetworkClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** Events the SDK counts for its monitor stats. */
enum class LoggingEvents {
    SDK_COLLECTION_STARTED,
}

/** Counts SDK events in memory until the monitor stats are sent. */
object MonitorStatsLogger {
    private val counters = ConcurrentHashMap<LoggingEvents, AtomicLong>()

    @JvmStatic
    fun increment(event: LoggingEvents, count: Int) {
        counters.getOrPut(event) { AtomicLong() }.addAndGet(count.toLong())
    }

    @JvmStatic
    fun count(event: LoggingEvents): Long = counters[event]?.get() ?: 0L
}

/** Keeps the monitor stats counters (MonitorStatsModule). */
class MonitorStatsManager(val context: Context, val counterDao: CounterDao)

/** Sends monitor stats through the SDK's shared [NetworkClient]. */
class MonitorStatsLoggerApiClient(val networkClient: NetworkClient, val appContext: Context)

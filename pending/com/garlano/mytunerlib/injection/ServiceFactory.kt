/*
 * Picks and builds one dependency of a RadioRepository by an integer index. Because it is a () ->
 * Any?, an instance can also be handed out as a lazy provider, as branch 9 does for indices 7 and
 * 8. Most branches read an interval pair from prefsSource, take a data source from getRepository()
 * or getSession(), and pass both to a state constructor. Branch 11 fills a csm client field by
 * field before building a PurchaseVerifier around it. Nothing is cached, so every invoke call
 * reruns its branch.
 */
package com.garlano.mytunerlib.injection

import android.os.HandlerThread
import androidx.datastore.core.z
import com.garlano.mytunerlib.CellInfoMapper
import com.garlano.mytunerlib.alarmsync.SharedValueFactory
import com.garlano.mytunerlib.billing.PurchaseVerifier
import com.garlano.mytunerlib.billing.SettingsStore
import com.garlano.mytunerlib.flow.RadioState
import com.garlano.mytunerlib.item.TimedItemSource
import com.garlano.mytunerlib.network.NetworkMonitor
import com.garlano.mytunerlib.sync.EqualizerState
import com.garlano.mytunerlib.player.context.QueueState
import com.garlano.mytunerlib.player.context.UserProfile
import com.garlano.mytunerlib.player.context.events.ArtistState
import com.garlano.mytunerlib.player.context.events.ChartState
import com.garlano.mytunerlib.player.context.events.GenreState
import com.garlano.mytunerlib.player.context.events.PodcastState
import com.garlano.mytunerlib.settings3.UncaughtHandlerThreadFactory
import com.criteo.publisher.csm.w
import com.criteo.publisher.util.p_2
import java.util.concurrent.Executors

/** Creates the dependency of [component] selected by [index]. */
class ServiceFactory(
    val component: RadioRepository,
    val index: Int,
) : () -> Any? {
    /**
     * Each call evaluates the chosen branch again, so the constructor branches return a new
     * instance per call and read prefsSource, getRepository() or getSession() again each time.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            val prefs = component.prefsSource
            QueueState(prefs.queueInterval, prefs.queueMaxInterval, component.getRepository())
        }

        1 -> {
            val prefs = component.prefsSource
            GenreState(prefs.genreInterval, prefs.genreMaxInterval, component.getRepository())
        }

        2 -> SettingsStore(component.appContext)

        // This branch takes its source from getSession() rather than getRepository(), as do
        // branches 4, 6 and 12 and the fallback.
        3 -> {
            val prefs = component.prefsSource
            val session = component.getSession()
            PodcastState(prefs.podcastInterval, prefs.podcastMaxInterval, session.podcastSource)
        }

        4 -> {
            val prefs = component.prefsSource
            val session = component.getSession()
            EqualizerState(prefs.equalizerInterval, prefs.equalizerInterval, session.equalizerSource)
        }

        5 -> {
            val prefs = component.prefsSource
            ChartState(prefs.chartInterval, prefs.chartMaxInterval, component.getRepository())
        }

        6 -> {
            val prefs = component.prefsSource
            val session = component.getSession()
            // This branch reads the same chart interval fields as branch 5 and the same
            // session.userSource as branch 12.
            UserProfile(prefs.chartInterval, prefs.chartMaxInterval, session.userSource)
        }

        // Passes the app context and a permission name string to p_2.r, and the branch yields
        // whatever that call returns.
        7 -> p_2.r(component.appContext, "android.permission.ACCESS_NETWORK_STATE")

        8 -> p_2.r(component.appContext, "android.permission.ACCESS_WIFI_STATE")

        // Indices 7 and 8 are handed over as new ServiceFactory objects, not as their results, so
        // those branches run only if and when NetworkMonitor invokes them.
        9 -> {
            NetworkMonitor(
                component.appContext,
                ServiceFactory(component, 7),
                ServiceFactory(component, 8),
                component.networkOptions, component.isEnabled
            )
        }

        10 -> {
            val prefs = component.prefsSource
            RadioState(
                prefs.radioInterval,
                prefs.radioMaxInterval,
                component.getRepository(),
                component.moduleDispatcher
            )
        }

        11 -> {
            // This throws ClassCastException if stationList holds anything other than a
            // SettingsStore, and the same holds for fallbackStation and HandlerThread below.
            val settingsHandle = com.android.billingclient.api.c(component.stationList.value as SettingsStore, 15)
            val workHandle = androidx.work.impl.model.c(component.appContext, 11)
            val repository = component.getRepository()
            val queryHandle = com.android.billingclient.api.q(component.appContext, 12)
            // By the Android API, getLooper returns null when the HandlerThread is not alive, so
            // this value depends on the thread having been started.
            val looper = (component.fallbackStation.value as HandlerThread).looper
            val callback = component.callback
            val workRecord = component.workRecord
            // Every field of csmClient is assigned before PurchaseVerifier receives it at the end
            // of this branch.
            val csmClient = w()
            csmClient.b_3 = workRecord
            csmClient.c_3 = callback
            csmClient.d_3 = looper
            csmClient.f_3 = kotlin.l(z(csmClient, 28))
            // Creates a pool of two threads, each made through UncaughtHandlerThreadFactory with
            // the three CellInfoMapper values; every call to this branch creates another pool.
            csmClient.g_3 = Executors.newFixedThreadPool(
                2,
                UncaughtHandlerThreadFactory(
                    CellInfoMapper.UNCAUGHT_HANDLER_2, CellInfoMapper.IS_NPE, CellInfoMapper.IGNORE_THROWABLE_2,
                )
            )
            // The SharedValueFactory version flags are copied at build time, so later reads of
            // csmClient see these values.
            csmClient.h_3 = SharedValueFactory.isAndroidQOrLater
            csmClient.i = SharedValueFactory.isAndroidSOrLater
            PurchaseVerifier(settingsHandle, workHandle, repository, queryHandle, csmClient)
        }

        12 -> {
            val prefs = component.prefsSource
            val session = component.getSession()
            ArtistState(prefs.artistInterval, prefs.artistInterval, session.userSource)
        }

        else -> {
            // Any index outside 0 to 12, including a negative one, lands here and builds a
            // TimedItemSource.
            val prefs = component.prefsSource
            val session = component.getSession()
            TimedItemSource(prefs.itemInterval, prefs.itemInterval, session.itemSource)
        }
    }
}

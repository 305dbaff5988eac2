/*
 * Supplies the home screen's tab list and holds several unrelated routines that share two untyped
 * fields. initTabs fills cache once, from the locally saved JSON if it parses or from four
 * built-in tabs if not, and findTab then searches that result. The other methods give cache and
 * context different roles: getDiskCache expects a c in context and stores an a_2, getTransport
 * expects an O0 in context, and gotoState stores a ConnectivityState and treats context as a list.
 * An instance should therefore only be used with the methods that match what its fields hold.
 */
package com.garlano.ituner.repositories.hometabs

import android.app.Application
import android.content.Context
import androidx.work.impl.model.l
import com.garlano.mytuner.dataprovider.api.HomeTab
import com.tordato.radios.ve.R
import com.google.common.base.Preconditions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.grpc.ConnectivityState
import io.grpc.internal.K
import io.grpc.internal.O0
import io.grpc.internal.h0
import io.grpc.internal.k1
import io.grpc.internal.z
import java.io.File

// -------------------------------------------------------------------------------------------
// HomeTabsRepository

class HomeTabsRepository {

    /**
     * Volatile so the unlocked null checks in getDiskCache and initTabs see a value that another
     * thread set inside the lock.
     */
    @Volatile
    @JvmField
    var cache: Any? = null

    @JvmField
    var context: Any? = null

    constructor(context: Any?) {
        this.context = context
    }

    constructor()

    /**
     * The four tabs share one empty item list. Their type keys are fixed strings, and only the
     * display names depend on the locale.
     */
    fun getDefaultTabs(): List<HomeTabInfo> {
        val application: Context = context as Application
        val items = emptyList<HomeTabItem>()
        return listOf(
            HomeTabInfo(application.getString(R.string.TRANS_HOME_HEADER_RECENTS), "RECENTS", items),
            HomeTabInfo(application.getString(R.string.TRANS_HOME_HEADER_FAVORITES), "FAVORITES", items),
            HomeTabInfo(application.getString(R.string.TRANS_HOME_HEADER_TOP), "REGIONAL_APP_COUNTRY_TOP", items),
            HomeTabInfo(application.getString(R.string.TRANS_HOME_HEADER_NEAR_ME), "NEAR_ME", items),
        )
    }

    /**
     * Double-checked lazy setup: the directory is the context's cache directory, or a subdirectory
     * of it when a name is set.
     */
    fun getDiskCache(): com.bumptech.glide.load.engine.cache.a_2 {
        if (cache == null) {
            synchronized(this) {
                if (cache == null) {
                    val cacheDirectoryGetter = (context as com.google.firebase.platforminfo.c).c_3 as l
                    var cacheDir: File? = (cacheDirectoryGetter.c_3 as Context).cacheDir
                    if (cacheDir != null) {
                        val diskCacheName = cacheDirectoryGetter.d as String?
                        if (diskCacheName != null) {
                            cacheDir = File(cacheDir, diskCacheName)
                        }
                    }
                    // The cache directory is used if mkdirs creates it, or if it already exists as
                    // a directory. Otherwise cache stays null here.
                    cache = if (cacheDir != null && (cacheDir.mkdirs() || cacheDir.exists() && cacheDir.isDirectory)) {
                        androidx.work.impl.background.greedy.d(cacheDir)
                    } else {
                        null
                    }
                }
                // Runs while the lock is still held, so a failed directory setup still leaves a
                // non-null cache and the cast on return succeeds.
                if (cache == null) {
                    // Fallback when no cache directory could be created
                    cache = io.valnetra.c()
                }
            }
        }
        return cache as com.bumptech.glide.load.engine.cache.a_2
    }

    // ---- Local cache --------------------------------------------------------------

    fun loadCachedTabs(): ArrayList<HomeTabInfo>? {
        // Any exception from the cast, the preference read or the JSON parse is caught here and
        // makes the method return null.
        val result = runCatching {
            val application = context as Application
            // The anonymous subclass keeps the List<HomeTab> element type at runtime, so Gson
            // builds HomeTab objects.
            val listType = object : TypeToken<List<HomeTab>>() {}
            val raw = org.chromium.support_lib_boundary.util.a_2.l(application, R.string.pref_key_home_config, "")
            Gson().fromJson<List<HomeTab>>(raw, listType.type)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            timber.log.d.a.d(error, "Home tabs: local cache error")
        }
        // A null parse result is treated like a failure. A parsed list, even an empty one, is
        // converted one element at a time.
        val localTabs = result.getOrNull() ?: return null
        return localTabs.mapTo(ArrayList(localTabs.size)) { tab -> com.facebook.appevents.iap.l.b(tab) }
    }

    // ---- Find tab by type ----------------------------------------------------------

    fun findTab(type: String): HomeTabInfo? {
        // If several tabs share a type, the first one in list order is returned. If none matches,
        // the result is null.
        initTabs()
        return (cache as HomeTabsResult).tabs.firstOrNull { it.type == type }
    }

    /**
     * Returns channel.D whenever F is set, no picker exists yet or the pick yields no transport.
     */
    fun getTransport(args: k1): z {
        val channel = context as O0
        val picker = channel.x
        if (channel.F.get()) {
            return channel.D
        }
        if (picker == null) {
            // With no picker, it schedules a task on the channel's executor and returns at once
            // without waiting.
            channel.m_3.execute(K(this, 3))
            return channel.D
        }
        val pickResult = picker.f(args)
        val callOptions = args.a
        // The flag passed on is true only when h is Boolean true, so a null h counts as false.
        val transport = h0.f(pickResult, true.equals(callOptions.h))
        if (transport != null) {
            return transport
        }
        return channel.D
    }

    fun gotoState(newState: ConnectivityState) {
        Preconditions.checkNotNull(newState, "newState")
        // A repeated state is ignored, and once SHUTDOWN is stored no further state is accepted.
        if (cache != newState && cache != ConnectivityState.SHUTDOWN) {
            cache = newState
            if ((context as ArrayList<*>).isEmpty()) {
                return
            }
            val listeners = context as ArrayList<*>
            // The old list is swapped for a new empty one before it is iterated.
            context = ArrayList<Any?>()
            val iterator = listeners.iterator()
            if (iterator.hasNext()) {
                android.support.v4.media.d.w(iterator.next())
                throw NullPointerException()
            }
        }
    }

    /** Loads the tabs once: local cache first, otherwise the static defaults. */
    fun initTabs() {
        // The unlocked check avoids locking after the first load, and the check inside the lock
        // stops a second load by a racing thread.
        if (cache == null) {
            synchronized(this) {
                if (cache != null) {
                    return
                }
                // A parseable saved list is preferred even if it is empty, so SOURCE_DEFAULT
                // appears only when loading fails.
                val cachedTabs = loadCachedTabs()
                cache = if (cachedTabs != null) {
                    HomeTabsResult(cachedTabs, HomeTabsResult.SOURCE_CACHED)
                } else {
                    HomeTabsResult(getDefaultTabs(), HomeTabsResult.SOURCE_DEFAULT)
                }
            }
        }
    }
}

/*
 * One class holds state for three unrelated roles picked by constructor, so source, primary,
 * secondary, tertiary and flag mean different things in each. The banner constructor stores
 * network configs, an AppHarbr provider and the collapsible flag for createBanner. The stream
 * constructor backs the d0 methods: c serializes one message into tertiary and reports its size to
 * the tracers, and close hands headers and payload to the stream, so c must run before close.
 * syncTabs reads what the three-argument constructor stores, plus source as the view adapter.
 */
package com.garlano.coreprovider.ads.banners.factory

import android.text.TextUtils
import androidx.recyclerview.widget.S
import androidx.viewpager2.widget.ViewPager2
import com.garlano.coreprovider.ads.banners.BannerAdLoader
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration
import com.tordato.countryradios.screens.home.HomeCallbackAdapter
import com.tordato.countryradios.screens.home.HomeFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.j
import com.google.common.io.f
import io.grpc.Z
import io.grpc.i
import io.grpc.internal.W1
import io.grpc.internal.d0
import io.grpc.okhttp.k
import java.io.IOException
import kotlin.NoWhenBranchMatchedException

/**
 * Its fields serve three uses, depending on the constructor: the banner factory,
 * the syncing of the home tabs and a framer that sends the payload of a GET request.
 */
class BannerAdFactory : d0 {

    var source: Any? = null
    var primary: Any? = null
    /**
     * The only val, so every constructor assigns it.
     */
    val secondary: Any?
    var tertiary: Any? = null
    var flag = false

    /**
     * syncTabs casts these as TabLayout, ViewPager2 and HomeCallbackAdapter; source is not set
     * here, so until it is assigned, syncTabs only calls tabLayout.j() and adds no tabs.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(
        networks: List<BannerAdsConfiguration>,
        nicknames: List<String>,
        enabledProvider: () -> Boolean,
        collapsible: Boolean
    ) {
        primary = networks
        secondary = nicknames
        tertiary = nicknames
        for (nickname in nicknames) {
            networks.any { it.nickname == nickname }
        }
        // createBanner invokes this provider on each call, so the AppHarbr setting is read per
        // banner, not fixed at construction.
        source = enabledProvider
        flag = collapsible
    }

    /**
     * tertiary is left null here, the state c checks for before storing a payload.
     */
    constructor(stream: io.grpc.internal.b, headers: Z, tracers: W1) {
        source = stream
        com.google.common.base.b.h(headers, "headers")
        primary = headers
        secondary = tracers
    }

    /**
     * Creates the banner loader for the network with the given nickname
     */
    @Suppress("UNCHECKED_CAST")
    fun createBanner(nickname: String): BannerAdLoader {
        // Lookup uses the exact nickname; the first match wins if nicknames repeat, and an unknown
        // one throws IllegalArgumentException naming it.
        val networks = primary as List<BannerAdsConfiguration>
        val config = networks.firstOrNull {
            it.nickname == nickname
        } ?: throw IllegalArgumentException("Unknown network '$nickname'")
        // The banner type is always ADMOB
        return when (androidx.constraintlayout.core.g.e(1)) {
            // appHarbrEnabled comes from the provider at creation time, while collapsible is the
            // value fixed at construction.
            0 -> BannerAdLoader(
                config = config,
                appHarbrEnabled = (source as () -> Boolean)(),
                collapsible = flag
            )
            1 -> throw IllegalArgumentException(
                "Network '${config.nickname}' with type=ADMOB isn't supported by this factory"
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns this same framer and ignores the argument.
     */
    override fun b(value: i): d0 {
        return this
    }

    override fun c(message: io.grpc.protobuf.lite.a_2) {
        // The check is passed true only while no payload is stored yet.
        com.google.common.base.b.k("writePayload should not be called multiple times", tertiary as ByteArray? == null)

        try {
            // An IOException from serializing is rethrown unchecked, and the assignment never
            // happens, so tertiary stays null.
            tertiary = f.b(message)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }

        // Each tracer gets i(0), then j(0, size, size), k(size) and l(size); a 120-byte payload
        // gives j(0, 120, 120), k(120) and l(120).
        val tracers = secondary as W1
        for (tracer in tracers.a) {
            tracer.i(0)
        }
        val payload = tertiary as ByteArray
        val bytes = payload.size.toLong()
        val total = payload.size.toLong()

        for (tracer in tracers.a) {
            tracer.j(0, bytes, total)
        }
        val size = (tertiary as ByteArray).size.toLong()
        for (tracer in tracers.a) {
            tracer.k(size)
        }
        val finalSize = (tertiary as ByteArray).size.toLong()
        for (tracer in tracers.a) {
            tracer.l(finalSize)
        }
    }

    override fun close() {
        // flag is set before the check, so isClosed reports true even if no payload was written.
        flag = true
        com.google.common.base.b.k(
            "Lack of request message. GET request is only supported for unary requests",
            tertiary as ByteArray? != null
        )
        (source as k).q.v(primary as Z, tertiary as ByteArray?)
        // Dropping the payload after handing it to the stream returns tertiary to null, the state
        // c accepts.
        tertiary = null
        primary = null
    }

    /**
     * The argument is ignored.
     */
    override fun d(value: Int) {
    }

    /**
     * Nothing is buffered besides the single payload that close sends, so there is no work here.
     */
    override fun flush() {
    }

    override fun isClosed(): Boolean {
        return flag
    }

    companion object {
        @JvmStatic
        fun getSplashTimeout(): Long {
            val config = com.google.firebase.remoteconfig.b.e()
            val remoteValue = config.h.d("MAX_TIME_SPLASH")
            // Only when b is 1 or 2 is the remote value used, multiplied by 1000: a remote 8 gives
            // 8000; otherwise the result is 5000.
            val hasValue = remoteValue.b == 1 || remoteValue.b == 2
            return if (hasValue) {
                // Return remote config value
                remoteValue.c() * 1000L
            } else {
                // Return fallback value
                5000L
            }
        }
    }

    fun syncTabs() {
        val tabLayout = primary as TabLayout
        tabLayout.j()
        // With a null adapter only tabLayout.j() runs and no tabs are added.
        val viewAdapter = source as S<*>?

        if (viewAdapter != null) {
            val itemCount = viewAdapter.itemCount

            for (index in 0 until itemCount) {
                val tab = tabLayout.h()
                // Names come from the home fragment's tab list by index; a null tabsAdapter, tabs
                // list or name gives an empty string.
                val tabName: String =
                    ((tertiary as HomeCallbackAdapter).fragment as HomeFragment).tabsAdapter?.tabs?.get(index)?.name
                        ?: ""
                if (TextUtils.isEmpty(tab.c) && !TextUtils.isEmpty(tabName)) {
                    tab.g.setContentDescription(tabName)
                }
                tab.b = tabName
                val view: j? = tab.g
                view?.d()
                tabLayout.b(tab, false)
            }

            // Selection is clamped to the last tab: pager item 7 with 5 tabs gives position 4, and
            // it is changed only when that differs from the current selection.
            if (itemCount > 0) {
                val maxTabPosition = tabLayout.tabCount - 1
                val position = Math.min((secondary as ViewPager2).currentItem, maxTabPosition)
                if (position != tabLayout.selectedTabPosition) {
                    tabLayout.k(tabLayout.g(position), true)
                }
            }
        }
    }
}

/*
 * Zero-argument function objects that produce the services used by the near-me screens, chosen by
 * the source number; the companion holds one instance per source for use with lazy and viewModels.
 */
package com.tordato.countryradios.screens.home.nearme

import com.garlano.ituner.repositories.LibrarySortRepository
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.CountryRadiosApplication

import kotlin.jvm.internal.Lambda

/** Lazy initializers for the services used by the near-me screens, chosen by [source]. */
class ServiceFactory(arity: Int, private val source: Int) : Lambda<Any?>(arity), Function0<Any?> {

    public override fun invoke(): Any? {
        // Sources 0, 1, 3, 5 and 6 read from the application or SpeedTestListener instances, while
        // 2 and 4 build a new object on every call; 3 and 5 both return analytics, and any other
        // number falls to the games API.
        return when (source) {
            0 -> {
                SpeedTestListener.getInstance().billingManager
            }
            1 -> {
                CountryRadiosApplication.instance.remoteConfig
            }
            2 -> {
                androidx.loader.app.b(2)
            }
            3 -> {
                SpeedTestListener.getInstance().analytics
            }
            4 -> {
                LibrarySortRepository()
            }
            5 -> {
                SpeedTestListener.getInstance().analytics
            }
            else -> {
                SpeedTestListener.getInstance().gamesApi
            }
        }
    }

    /**
     * Each field pairs arity 0 with a distinct source from 0 to 6.
     */
    companion object {
        @JvmField
        val billingSource: ServiceFactory = ServiceFactory(0, 0)
        @JvmField
        val remoteConfigSource: ServiceFactory = ServiceFactory(0, 1)
        @JvmField
        val loaderSource: ServiceFactory = ServiceFactory(0, 2)
        @JvmField
        val analyticsSource: ServiceFactory = ServiceFactory(0, 3)
        @JvmField
        val repositorySource: ServiceFactory = ServiceFactory(0, 4)
        @JvmField
        val analyticsSourceAlt: ServiceFactory = ServiceFactory(0, 5)
        @JvmField
        val gamesApiSource: ServiceFactory = ServiceFactory(0, 6)
    }
}

package com.tordato.countryradios.screens.home.recents

import com.garlano.ituner.repositories.LibrarySortRepository
import com.garlano.player.playlist.parser.SpeedTestListener

/**
 * Supplies the billing manager, the event logger or a new sort repository, depending on [kind].
 */
class RecentsProvider(private val kind: Int) : () -> Any? {
    /**
     * Kinds 0 and 1 read from the shared SpeedTestListener instance. Any other kind builds a new
     * LibrarySortRepository on every call.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> SpeedTestListener.getInstance().billingClient
        1 -> SpeedTestListener.getInstance().analytics
        else -> LibrarySortRepository()
    }

    /**
     * Shared instances, so callers can pass these straight to lazy.
     */
    companion object {
        val BILLING_CLIENT = RecentsProvider(0)
        val ANALYTICS = RecentsProvider(1)
        val LIBRARY_SORT = RecentsProvider(2)
    }
}

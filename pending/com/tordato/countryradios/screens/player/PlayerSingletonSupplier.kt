/*
 * Supplies objects through a function type: kind 0 returns the billing manager held by the
 * SpeedTestListener singleton, and any other kind builds a new SessionItemResolver on every call.
 */
package com.tordato.countryradios.screens.player

import com.garlano.ituner.repositories.SessionItemResolver
import com.garlano.player.playlist.parser.SpeedTestListener

class PlayerSingletonSupplier(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> SpeedTestListener.getInstance().billingManager
        else -> SessionItemResolver()
    }

    companion object {
        @JvmField
        val playerSessionInstance = PlayerSingletonSupplier(0)

        @JvmField
        val repositoryInstance = PlayerSingletonSupplier(1)
    }
}

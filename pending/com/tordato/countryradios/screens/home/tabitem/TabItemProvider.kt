/*
 * Supplies values for lazy fields: kind 0 returns SpeedTestListener's analytics and any other kind
 * its billingClient, with one shared instance for each.
 */
package com.tordato.countryradios.screens.home.tabitem

import com.garlano.player.playlist.parser.SpeedTestListener

internal class TabItemProvider(val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> SpeedTestListener.getInstance().analytics
        else -> SpeedTestListener.getInstance().billingClient
    }

    companion object {
        val ANALYTICS = TabItemProvider(0)
        val BILLING = TabItemProvider(1)
    }
}

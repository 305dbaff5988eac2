/*
 * Picks an action by kind when invoked: 0 shows the tops menu dialog; any other value shows the
 * consent form.
 */
package com.tordato.countryradios.screens.main

import com.garlano.player.playlist.parser.SpeedTestListener

class MainActivityCallbacks(private val activity: MainActivity, private val kind : Int) : Function0<Unit> {

    override operator fun invoke() {
        when(kind) {
            0 -> activity.showTopsMenuDialogOnce()
            else -> SpeedTestListener.getInstance()!!.consentManager!!.showConsentForm(activity, false)
        }
    }

}

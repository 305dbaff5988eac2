/*
 * Applies the consent flag through ConsentSettingAction, run via FragmentUtils.runAndReportCrash.
 */
package com.garlano.ituner

import com.tordato.countryradios.fragments.FragmentUtils

/**
 * Setzt die DSGVO-Einwilligung fuer Unity Ads.
 */
class ConsentCoroutine(private val host: MyApplication, private val consent: Boolean) {

    fun run() {
        // Kind 2 selects the MetaData branch of that action.
        FragmentUtils.runAndReportCrash(
            ConsentSettingAction(host, consent, 2)
        )
    }
}

/*
 * Hands the host and the bid object e to ConsentUpdater with kind 2, run through
 * FragmentUtils.runAndReportCrash.
 */
package com.garlano.ituner

import com.tordato.countryradios.fragments.FragmentUtils
import com.criteo.publisher.model.e

class CriteoConsentCoroutine(private val host: MyApplication, private val bid: e) {

    fun run() {
        FragmentUtils.runAndReportCrash(
            ConsentUpdater(host, bid, 2)
        )
    }
}

/*
 * Runs AdSdkInitializer with the host and kind 4 through FragmentUtils.runAndReportCrash.
 */
package com.garlano.ituner

import com.tordato.countryradios.fragments.FragmentUtils

class FragmentUpdateCoroutine(private val host: MyApplication) {

    fun run() {
        FragmentUtils.runAndReportCrash(AdSdkInitializer(host, 4))
    }
}

/*
 * Captures the first session's timestamp and app version: if the other-sessions count is low and
 * the first_session_properties_complete entry read through a_2.f is false, both values are written
 * through a_2.z and a_2.A and sent as user properties to the analytics sinks.
 */
package com.garlano.ituner

import com.tordato.countryradios.screens.regions.detail.TaskUtils
import com.tordato.radios.ve.R

import java.time.Instant

import org.chromium.support_lib_boundary.util.a_2

class FirstSessionCoroutine(private val host: MyApplication) {

    fun run() {
        // A count of 0 or 1 passes; 2 or more skips everything.
        if (host.applicationComponent!!.getOtherSessionsCount() <= 1) {
            val isFirstSessionSet = a_2.f(host.applicationComponent!!.application, R.string.first_session_properties_complete, false)

            if (!isFirstSessionSet) {
                // Whole seconds since the Unix epoch, sent to analytics as a decimal string.
                val firstSessionTimestamp = Instant.now().epochSecond
                val application = host.applicationComponent!!.application
                val firstSessionVersionName = host.getVersionName()
                a_2.z(application, R.string.first_session_timestamp, firstSessionTimestamp)
                a_2.A(application, R.string.first_session_version_name, firstSessionVersionName)
                TaskUtils.setUserPropertyOnAll(
                    "FIRST_SESSION_TIMESTAMP", firstSessionTimestamp.toString(), host.analytics!!.sinks)
                TaskUtils.setUserPropertyOnAll(
                    "FIRST_SESSION_VERSION", host.getVersionName(), host.analytics!!.sinks)
            }
        }
    }
}

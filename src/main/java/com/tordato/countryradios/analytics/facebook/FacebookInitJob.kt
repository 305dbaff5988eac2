/*
 * Initializes the Facebook SDK with the application unless it is already initialized, then enables
 * automatic app-event logging and advertiser ID collection on every run.
 */
package com.tordato.countryradios.analytics.facebook

import android.app.Application
import com.facebook.FacebookSdk

class FacebookInitJob(private val application: Application) {
    fun run() {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(application)
        }
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
    }
}

/*
 * Wraps FirebaseAnalytics and, on construction, sets the DEVICE_PLATFORM user property to google.
 */
package com.garlano.coreprovider.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsTracker {

    public final Context context;
    public final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker(Context context) {
        this.context = context;
        // getInstance returns the shared per-app instance, so every tracker created writes the
        // same property again.
        FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(context);
        this.firebaseAnalytics = firebaseAnalyticsInstance;
        firebaseAnalyticsInstance.setUserProperty("DEVICE_PLATFORM", "google");
    }
}

/*
 * Opens the private preferences file that holds the personalized-ads consent flag and keeps the
 * key that flag is stored under.
 */
package com.garlano.coreprovider.preferences;

import android.app.Application;
import android.content.SharedPreferences;

public final class ConsentPreferences {
    public final String key;
    public final SharedPreferences prefs;

    public ConsentPreferences(Application application) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = application.getSharedPreferences(androidx.preference.v.b(application), 0);
        this.key = "pref_other_consent_personalized_ads";
    }
}

/*
 * Wraps a SharedPreferences instance and writes each value under the keyName of a PreferenceKey,
 * choosing the typed setter from the value's runtime type.
 */
package com.pelmelix.m2sdk.core;

import android.content.SharedPreferences;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SharedPreferencesStore {
    public final SharedPreferences preferences;

    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    /**
     * Each write opens its own editor and calls apply, so the value is visible in memory at once
     * while the disk write happens asynchronously. Doubles are narrowed to float, and lists are
     * stored as one string joined with ", ". Anything else, including null, goes through
     * String.valueOf, so null becomes the text "null".
     */
    public final void putValue(PreferenceKey key, Object value) {
        String string = key.keyName;
        if (value instanceof Boolean) {
            this.preferences.edit().putBoolean(string, (Boolean) value).apply();
        } else if (value instanceof Double) {
            this.preferences.edit().putFloat(string, (float) ((Number) value).doubleValue()).apply();
        } else if (value instanceof Integer) {
            this.preferences.edit().putInt(string, ((Number) value).intValue()).apply();
        } else if (value instanceof Float) {
            this.preferences.edit().putFloat(string, ((Number) value).floatValue()).apply();
        } else if (value instanceof Long) {
            this.preferences.edit().putLong(string, ((Number) value).longValue()).apply();
        } else if (value instanceof List) {
            this.preferences.edit().putString(string, CollectionsKt.joinToString((List) value, ", ", "", "", -1, "...", null)).apply();
        } else {
            this.preferences.edit().putString(string, String.valueOf(value)).apply();
        }
    }

    public SharedPreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}

/*
 * Hands out one EncryptedSharedPreferences per name and caches it in a static map for the life of
 * the process. Each instance is built over the private platform preferences file of that name,
 * with a namespace obtained from v.J.
 */
package com.garlano.mytunerlib.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.impl.v;

import java.util.LinkedHashMap;

public abstract class SharedPreferencesProvider {
    public static final LinkedHashMap cache = new LinkedHashMap();
    public static final Object lock = new Object();

    public static SharedPreferences getPreferences(Context context, String name) {
        SharedPreferences sharedPreferences;
        LinkedHashMap map = cache;
        SharedPreferences cached = (SharedPreferences) map.get(name);
        if (cached != null) {
            return cached;
        }
        // Re-reading under the lock means that two threads that both missed the first lookup still
        // create only one instance per name.
        synchronized (lock) {
            sharedPreferences = (SharedPreferences) map.get(name);
            if (sharedPreferences == null) {
                String namespace = v.J(context, name);
                sharedPreferences = new EncryptedSharedPreferences(context.getSharedPreferences(name, 0), namespace, context);
                map.put(name, sharedPreferences);
            }
        }
        return sharedPreferences;
    }
}

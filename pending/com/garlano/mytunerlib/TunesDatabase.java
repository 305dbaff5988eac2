/*
 * Abstract Room database that exposes a file DAO and two stores backed by shared preferences. The
 * stores are built only by initialize, so navigationStore and settingsStore stay null until it has
 * been called with a context.
 */
package com.garlano.mytunerlib;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.garlano.mytunerlib.cache2.SharedPrefsRecordStore;
import com.garlano.mytunerlib.prefs.SharedPreferencesProvider;
import com.garlano.mytunerlib.file.dao.FileDao;
import com.garlano.mytunerlib.cache.PreferencesNavigationStore;

public abstract class TunesDatabase extends RoomDatabase {
    public static volatile TunesDatabase instance;
    public static final Object lock = new Object();

    public PreferencesNavigationStore navigationStore;
    public SharedPrefsRecordStore settingsStore;

    public abstract FileDao fileDao();

    public final void initialize(Context context){
        PreferencesNavigationStore navigation = new PreferencesNavigationStore();
        navigation.preferences = SharedPreferencesProvider.getPreferences(context, "navigation");
        navigationStore = navigation;
        SharedPrefsRecordStore settings = new SharedPrefsRecordStore();
        // The settings store supplies its own preferences file name through preferencesName, so
        // the store object must exist before its preferences can be attached.
        settings.preferences = SharedPreferencesProvider.getPreferences(context, (String) settings.preferencesName.getValue());
        settingsStore = settings;
    }
}

/*
 * Storage2 implementation over a SharedPreferences that exposes twelve l holders: two built from
 * NameJoinFunction with this store and the rest from shared LazyInitTask objects. buildKey
 * combines a key's c_3 value with the String from the shuffle holder.
 */
package com.garlano.mytunerlib.repository.context.prefs;

import android.content.SharedPreferences;

import androidx.media3.exoplayer.mediacodec.t;

import com.garlano.ituner.LazyInitTask;
import com.garlano.mytunerlib.repository.radio.context.prefs.storage.Storage2;

import kotlin.l;

public final class PreferenceStore implements Storage2 {
    public static final l defaultKeyValue = new l(LazyInitTask.unit);
    public final SharedPreferences preferences;
    public final l lastSync;
    public final l lastBackup;
    public final l volume;
    public final l quality;
    public final l crossfade;
    public final l theme;
    public final l language;
    public final l equalizerPreset;
    public final l autoplay;
    public final l sleepTimerMinutes;
    public final l shuffle;
    public final l repeat;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;

        this.lastSync = new l(LazyInitTask.radios);
        // NameJoinFunction gets this store and 1 here, and 0 for quality; these two holders are
        // the only ones tied to this instance.
        this.lastBackup = new l(new NameJoinFunction(this, 1));
        this.volume = new l(LazyInitTask.playing);
        this.quality = new l(new NameJoinFunction(this, 0));
        this.crossfade = new l(LazyInitTask.extraCalendar);
        this.theme = new l(LazyInitTask.osPushTokenFallback);
        this.language = new l(LazyInitTask.artist);
        this.equalizerPreset = new l(LazyInitTask.sampleOne);
        this.autoplay = new l(LazyInitTask.sampleTwo);
        this.sleepTimerMinutes = new l(LazyInitTask.sampleThree);
        this.shuffle = new l(LazyInitTask.sampleFour);
        this.repeat = new l(LazyInitTask.sampleFive);
    }

    public final String buildKey(androidx.media3.decoder.a_2 key) {
        // The shuffle holder must yield a String, or this cast throws ClassCastException.
        String platformName = (String) this.shuffle.getValue();
        // Passes c_3, that String and the separator "_" to t.f, and returns its result unchanged.
        return t.f(key.c_3, platformName, "_");
    }
}

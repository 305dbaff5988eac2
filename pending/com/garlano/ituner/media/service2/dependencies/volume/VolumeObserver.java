/*
 * Reacts to content changes by reading the music stream volume. When the level differs from the
 * last one seen, it launches a coroutine on the service's playback presenter, passing whether the
 * volume rose and the new level as a fraction of the maximum. The AudioManager comes lazily
 * through a provider built from the application. The starting level and the maximum are read once,
 * at construction.
 */
package com.garlano.ituner.media.service2.dependencies.volume;

import android.app.Application;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.garlano.coreprovider.billing.MultiTypeListener;
import com.garlano.coreprovider.consent.ConsentServiceProvider;
import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.ituner.media.service2.PlaybackPresenter;
import com.garlano.ituner.media.service2.VolumeCoroutine;

import kotlin.l;

import kotlinx.coroutines.E;

public final class VolumeObserver extends ContentObserver {
    public final l audioManager;
    public int lastVolume;
    public final float maxVolume;
    public final MultiTypeListener serviceHolder;

    public VolumeObserver(Handler handler, Application application, MultiTypeListener serviceHolder) {
        super(handler);
        this.serviceHolder = serviceHolder;
        l lazyAudioManager = new l(new ConsentServiceProvider(application, 1));
        this.audioManager = lazyAudioManager;
        // Seeding the last level here means the first callback reports only a real change since
        // construction.
        this.lastVolume = ((AudioManager) lazyAudioManager.getValue()).getStreamVolume(3);
        this.maxVolume = ((AudioManager) lazyAudioManager.getValue()).getStreamMaxVolume(3);
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange) {
        int streamVolume = ((AudioManager) this.audioManager.getValue()).getStreamVolume(3);
        int previousVolume = this.lastVolume;
        // A callback with an unchanged level returns early and leaves lastVolume as it was.
        if (streamVolume == previousVolume) {
            return;
        }
        boolean increased = streamVolume > previousVolume;
        // Float division gives a fraction of the maximum; for example, level 5 with a maximum of
        // 15 gives about 0.333.
        float fraction = streamVolume / this.maxVolume;
        // serviceHolder.delegate must be a MediaService2, or this cast throws.
        PlaybackPresenter playbackPresenter = ((MediaService2) this.serviceHolder.delegate).presenter;
        if (playbackPresenter != null) {
            E.A(playbackPresenter, null, 0, new VolumeCoroutine(playbackPresenter, increased, fraction, null), 3);
        }
        // The level is recorded even when no presenter exists, so that change is not sent again
        // later.
        this.lastVolume = streamVolume;
    }
}

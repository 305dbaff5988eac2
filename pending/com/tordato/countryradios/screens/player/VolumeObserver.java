/*
 * Keeps the player's volume SeekBar in step with the system music volume. Whenever the observed
 * content changes, it reads the current stream volume from the activity's AudioManager and sets it
 * as the bar's progress. The one-argument onChange forwards to the two-argument form with a null
 * URI, so both entry points behave the same and the URI is never inspected.
 */
package com.tordato.countryradios.screens.player;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.widget.SeekBar;

import com.tordato.countryradios.databinding.PlayerBinding;

public final class VolumeObserver extends ContentObserver {
    public final SlidingPlayerActivity activity;

    public VolumeObserver(SlidingPlayerActivity slidingPlayerActivity, Handler handler) {
        super(handler);
        this.activity = slidingPlayerActivity;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange, Uri uri) {
        SlidingPlayerActivity slidingPlayerActivity = this.activity;
        PlayerBinding playerBinding = slidingPlayerActivity.binding;
        if (playerBinding == null) {
            playerBinding = null;
        }
        SeekBar seekBar = (SeekBar) playerBinding.volumeSeekBar;
        AudioManager audioManager = slidingPlayerActivity.audioManager;
        if (audioManager == null) {
            audioManager = null;
        }
        // 3 = AudioManager.STREAM_MUSIC
        seekBar.setProgress(audioManager.getStreamVolume(3));
    }
}

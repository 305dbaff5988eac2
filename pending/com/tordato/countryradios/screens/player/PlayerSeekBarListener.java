/*
 * One SeekBar listener serves three targets, chosen by the type given at construction: the
 * player's position bar, its volume bar, and a SeekBarPreference. For the position bar, user drags
 * are stored in positionMs while the finger is down. isAnimating is set when the touch starts and
 * cleared when it ends, and the seek goes to the media controller only when the finger lifts. The
 * volume bar writes every progress change straight to the music stream. For the preference, the
 * bar's progress is offset by its P field before being passed to F or written into the text view
 * U.
 */
package com.tordato.countryradios.screens.player;

import android.media.AudioManager;
import android.net.Uri;
import android.support.v4.media.session.l;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    // 0: playback position, 1: volume, otherwise: SeekBarPreference
    public final int type;
    /**
     * Cast in each callback to SlidingPlayerActivity for types 0 and 1, and to SeekBarPreference
     * for any other type, so a mismatched pair throws ClassCastException on the first event.
     */
    public final Object target;

    public PlayerSeekBarListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Only user-driven changes are recorded; setProgress calls from code arrive with
                // fromUser false and leave positionMs as it is.
                if (fromUser) {
                    ((SlidingPlayerActivity) obj).positionMs = progress;
                    return;
                }
                return;
            case 1:
                // Every progress change, including one set from code, is applied at once as the
                // stream volume with no flags.
                AudioManager audioManager = ((SlidingPlayerActivity) obj).audioManager;
                if (audioManager == null) {
                    audioManager = null;
                }
                // 3 = AudioManager.STREAM_MUSIC
                audioManager.setStreamVolume(3, progress, 0);
                return;
            default:
                SeekBarPreference seekBarPreference = (SeekBarPreference) obj;
                // During a drag the value is committed here only if X is set or S is false. With X
                // unset and S true (S is set in onStartTrackingTouch), the code falls through to
                // the label update and leaves the commit to onStopTrackingTouch.
                if (fromUser && (seekBarPreference.X || !seekBarPreference.S)) {
                    int min = seekBarPreference.P;
                    // Example: with P = 5 and bar progress 10 the candidate is 15, and it is
                    // passed to F only when it differs from O.
                    int newValue = seekBar.getProgress() + min;
                    if (newValue != seekBarPreference.O) {
                        seekBarPreference.F(newValue, false);
                        return;
                    }
                    return;
                }
                // Shows progress plus P in U when that view exists; when U is null, nothing is
                // shown.
                int value = progress + seekBarPreference.P;
                TextView textView = seekBarPreference.U;
                if (textView != null) {
                    textView.setText(String.valueOf(value));
                    return;
                }
                return;
        }
    }

    private final void onTrackingStart(SeekBar seekBar) {
    }

    private final void onTrackingEnd(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                ((SlidingPlayerActivity) this.target).isAnimating = true;
                return;
            case 1:
                return;
            default:
                ((SeekBarPreference) this.target).S = true;
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                Uri uri = SlidingPlayerActivity.musicVolumeUri;
                SlidingPlayerActivity slidingPlayerActivity = (SlidingPlayerActivity) obj;
                androidx.work.impl.model.e mediaController = slidingPlayerActivity.getMediaController();
                if (mediaController != null) {
                    // Set only when a controller exists; with a null controller the seek is
                    // skipped, but isAnimating is still cleared below.
                    slidingPlayerActivity.isFirstLaunch = true;
                    l transportControls = mediaController.v();
                    // The bar's progress is passed unchanged as the seek position, with no
                    // scaling.
                    long position = seekBar.getProgress();
                    transportControls.a.seekTo(position);
                }
                slidingPlayerActivity.isAnimating = false;
                return;
            case 1:
                return;
            default:
                SeekBarPreference seekBarPreference = (SeekBarPreference) obj;
                // S is cleared before the comparison, so later onProgressChanged calls from the
                // user take the direct commit path again.
                seekBarPreference.S = false;
                int progress = seekBar.getProgress();
                int min = seekBarPreference.P;
                if (progress + min != seekBarPreference.O) {
                    int newValue = seekBar.getProgress() + min;
                    if (newValue != seekBarPreference.O) {
                        seekBarPreference.F(newValue, false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

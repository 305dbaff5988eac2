/*
 * Routes Android audio-focus changes to one of two owners, chosen by kind. For kind 0, losses are
 * logged and passed to the owner's d method as 3 (duck), 2 (transient) or 1 (permanent). A gain
 * launches OnFocusGainedCoroutine on the PlaybackPresenter held in the owner's d_3 field. Any
 * other kind casts the owner to Z6 and forwards the raw focus code.
 */
package com.garlano.ituner.media.service2.dependencies.audiofocus;

import com.garlano.ituner.media.service2.OnFocusGainedCoroutine;
import com.garlano.ituner.media.service2.PlaybackPresenter;
import com.inmobi.media.Z6;

// kind selects how the owner object handles the focus change
public final class AudioFocusHandler implements android.media.AudioManager.OnAudioFocusChangeListener {

    public final Object owner;
    public final int kind;

    /**
     * kind must match the owner's runtime type, because onAudioFocusChange casts owner without
     * checking and a mismatch throws ClassCastException.
     */
    public AudioFocusHandler(Object object, int kind) {
        this.kind = kind;
        owner = object;
    }

    @Override
    public final void onAudioFocusChange(final int focusChange) {
        switch (kind) {
            case 0:
                final androidx.appcompat.widget.a_2 audioFocusInfo = (androidx.appcompat.widget.a_2) owner;
                // Focus codes not listed here, such as AUDIOFOCUS_GAIN_TRANSIENT, fall through and
                // are ignored for kind 0.
                switch (focusChange) {
                    case android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        timber.log.d.a.a("on focus lost (duck)");
                        audioFocusInfo.d(3);
                        break;
                    case android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        timber.log.d.a.a("on focus lost (transient)");
                        audioFocusInfo.d(2);
                        break;
                    case android.media.AudioManager.AUDIOFOCUS_LOSS:
                        timber.log.d.a.a("on focus lost (permanent)");
                        audioFocusInfo.d(1);
                        break;
                    case android.media.AudioManager.AUDIOFOCUS_GAIN:
                        timber.log.d.a.a("on focus gained");
                        final PlaybackPresenter presenter = (PlaybackPresenter) audioFocusInfo.d_3;
                        kotlinx.coroutines.E.A(presenter, null, 0, new OnFocusGainedCoroutine(audioFocusInfo, presenter, null), 3);
                        break;
                }
                break;
            default:
                Z6.a((Z6) owner, focusChange);
                break;
        }
    }
}

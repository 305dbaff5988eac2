/*
 * Sends MediaPlayer completion events to one of two handlers, chosen by kind: a Kotlin no-argument
 * function, which ignores the player, or a static f8 call that also receives the finished player.
 * The target is cast on every completion, so it must match the kind given to the constructor.
 */
package com.garlano.ituner.media.service2.dependencies.unavailable;

import android.media.MediaPlayer;

import com.inmobi.media.f8;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    // 0 wraps a Kotlin callback; any other value forwards to an f8 instance.
    public final int kind;

    public final Object target;

    public PlaybackCompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                Object listener = this.target;
                ((kotlin.jvm.functions.Function0) listener).invoke();
                break;
            default:
                Object owner = this.target;
                f8.a((f8) owner, mediaPlayer);
                break;
        }
    }
}

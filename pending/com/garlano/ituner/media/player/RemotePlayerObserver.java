/*
 * A single class fills three callback roles for one MediaPlayerController, and callbackType
 * chooses the role when used as a Consumer. Type 0 reacts to cast states, saving or restoring
 * playback state. Any other type treats the value as an error and falls back to local playback. As
 * a source, c() wraps each new emitter in a MetadataKey, and run() clears the metadata. It reads
 * and writes the owner's paused and lastPosition fields directly.
 */
package com.garlano.ituner.media.player;

import android.util.Log;

import com.android.billingclient.api.d;
import com.garlano.ituner.cast.CastState;
import com.garlano.ituner.media.service2.dependencies.metadata.MetadataKey;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.i;
import io.reactivex.n;

public final class RemotePlayerObserver implements Consumer, n, Action {
    // 0 handles cast state updates, any other value handles observation errors
    public final int callbackType;
    public final MediaPlayerController owner;

    public RemotePlayerObserver(MediaPlayerController mediaPlayerController, int callbackType) {
        this.callbackType = callbackType;
        this.owner = mediaPlayerController;
    }

    @Override
    public final void accept(Object obj) {
        MediaPlayerController mediaPlayerController = this.owner;
        d playerListener;
        switch (this.callbackType) {
            case 0:
                CastState castState = (CastState) obj;
                if (castState != null) {
                    // The cases use CastState ordinals: 0 NOT_CONNECTED, 1 CONNECTING, 2
                    // CONNECTED, 3 DISCONNECTING. Reordering the enum would silently change which
                    // branch runs.
                    switch (castState.ordinal()) {
                        case 0:
                            mediaPlayerController.switchPlayer(1);
                            playerListener = mediaPlayerController.listener;
                            if (playerListener != null) {
                                // The listener gets the saved paused flag before it is cleared;
                                // false reports local playback and true reports cast playback.
                                playerListener.S(false, mediaPlayerController.paused);
                            }
                            mediaPlayerController.paused = false;
                            mediaPlayerController.lastPosition = -1L;
                            return;
                        case 1:
                        case 3:
                            // The snapshot is taken from the still-active player before any
                            // switch, so switchPlayer can seek the new player to it.
                            mediaPlayerController.paused = mediaPlayerController.isPlaying2();
                            mediaPlayerController.lastPosition = mediaPlayerController.getCurrentPosition2();
                            return;
                        case 2:
                            mediaPlayerController.switchPlayer(2);
                            playerListener = mediaPlayerController.listener;
                            if (playerListener != null) {
                                playerListener.S(true, mediaPlayerController.paused);
                            }
                            mediaPlayerController.paused = false;
                            mediaPlayerController.lastPosition = -1L;
                            return;
                        default:
                            return;
                    }
                }
                // A null state is ignored and leaves the saved state untouched.
                return;
            default:
                Throwable t = (Throwable) obj;
                Log.e(PlayerConstants.TAG, "Error while observing remote player connection", t);
                // On error the controller returns to the local player and then does the same
                // listener call and reset as NOT_CONNECTED.
                mediaPlayerController.switchPlayer(1);
                playerListener = mediaPlayerController.listener;
                if (playerListener != null) {
                    playerListener.S(false, mediaPlayerController.paused);
                }
                mediaPlayerController.paused = false;
                mediaPlayerController.lastPosition = -1L;
                return;
        }
    }

    @Override
    public void c(i emitter) {
        MetadataKey metadataKey = new MetadataKey(emitter);
        this.owner.updateMetadata(metadataKey);
    }

    @Override
    public void run() {
        // Clears the owner's metadata, so later updateMetadata calls have no emitter to push into.
        this.owner.updateMetadata(null);
    }
}

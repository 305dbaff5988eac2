/*
 * Runnable that pauses the remote media client when kind is 0 and plays it for any other kind. The
 * client must be non-null, because run calls it without a check.
 */
package com.garlano.coreprovider.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class PlaybackToggleTask implements Runnable {
    public final int kind;
    public final RemoteMediaClient client;

    public PlaybackToggleTask(RemoteMediaClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.client.pause();
                return;
            default:
                this.client.play();
                return;
        }
    }
}

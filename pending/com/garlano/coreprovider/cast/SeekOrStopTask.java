/*
 * Runnable whose behaviour is picked by the order of the constructor arguments. Calling it with
 * (client, manager) builds kind 0, which unregisters the manager's status callback and stops the
 * client. Calling it with (manager, client) builds kind 1, which sets loading and seeks to the end
 * of the stream. SeekResultCallback then clears loading when the seek succeeds.
 */
package com.garlano.coreprovider.cast;

import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class SeekOrStopTask implements Runnable {
    public final int kind;
    public final CastManager manager;
    public final RemoteMediaClient client;

    public SeekOrStopTask(CastManager manager, RemoteMediaClient client) {
        this.kind = 1;
        this.manager = manager;
        this.client = client;
    }

    public SeekOrStopTask(RemoteMediaClient client, CastManager manager) {
        this.kind = 0;
        this.client = client;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RemoteStatusCallback statusCallback = this.manager.statusCallback;

                this.client.unregisterCallback(statusCallback);
                this.client.stop();
                return;
            default:
                this.manager.loading = true;

                // A seek to infinite moves to the end of the seekable range, the live edge of a
                // live stream, and keeps the current play or pause state.
                MediaSeekOptions mediaSeekOptions = new MediaSeekOptions.Builder()
                        .setIsSeekToInfinite(true)
                        .setResumeState(MediaSeekOptions.RESUME_STATE_UNCHANGED)
                        .setCustomData(null)
                        .build();
                this.client.seek(mediaSeekOptions)
                        .setResultCallback(new SeekResultCallback(this.manager));
                return;
        }
    }
}

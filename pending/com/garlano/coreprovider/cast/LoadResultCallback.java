/*
 * Receives the result of the load issued by MediaLoadTask and passes it on to the manager's
 * listener. On success it clears loading, calls y() and then x() on the listener's session, and
 * sends play when the load options asked for autoplay. On failure it passes the Cast status code,
 * with 0 and the tag REMOTE, to the playback listener of the session's controller. Each step reads
 * manager.listener again and checks it for null, so a listener removed in between is skipped.
 */
package com.garlano.coreprovider.cast;

import androidx.appcompat.app.x;

import com.garlano.ituner.media.player.MediaPlayerController;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class LoadResultCallback implements ResultCallback {
    public final CastManager manager;
    public final MediaLoadOptions options;
    public final RemoteMediaClient client;

    @Override
    public final void onResult(Result result) {
        Status status = ((RemoteMediaClient.MediaChannelResult) result).getStatus();
        if (status.isSuccess()) {
            // Cleared before the listener calls, so a PAUSED status arriving after this point is
            // forwarded again by RemoteStatusCallback.
            this.manager.loading = false;
            x listener = this.manager.listener;
            if (listener != null)
            {
                com.airbnb.lottie.network.c session =
                        (com.airbnb.lottie.network.c) ((androidx.work.impl.x) listener.c).j;

                if (session != null) {
                    session.y();
                }

            }

            listener = this.manager.listener;
            if (listener != null) {
                com.airbnb.lottie.network.c session =
                        (com.airbnb.lottie.network.c) ((androidx.work.impl.x) listener.c).j;
                if (session != null) {
                    session.x();
                }
            }
            // options is the same object MediaLoadTask passed to load, so play is sent only when
            // the load was requested with autoplay.
            if (this.options.getAutoplay()) {
                this.client.play();
            }
        } else {
            x listener = this.manager.listener;
            if (listener != null) {
                // The real status code of the failed load is sent. RemoteStatusCallback sends 0 in
                // the same position for an idle error.
                int statusCode = status.getStatusCode();
                com.airbnb.lottie.network.c session =
                        (com.airbnb.lottie.network.c) ((androidx.work.impl.x) listener.c).j;
                if (session != null) {
                    com.android.billingclient.api.c playbackListener =
                            ((MediaPlayerController) session.c_3).playbackListener;
                    if (playbackListener != null) {
                        playbackListener.w(statusCode, 0, "REMOTE");
                    }
                }
            }
        }
    }

    public LoadResultCallback(CastManager manager, MediaLoadOptions options,
                              RemoteMediaClient client) {
        this.manager = manager;
        this.options = options;
        this.client = client;
    }
}

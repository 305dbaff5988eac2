/*
 * Result callback that calls z() on the session held by the manager's listener when a media
 * channel request succeeds. Failures are ignored.
 */
package com.garlano.coreprovider.cast;

import androidx.appcompat.app.x;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public final class MediaChannelCallback implements ResultCallback {
    public final CastManager manager;

    @Override
    public final void onResult(Result result) {
        // The result is cast to MediaChannelResult, so this callback fits only RemoteMediaClient
        // requests.
        if (((RemoteMediaClient.MediaChannelResult) result).getStatus().isSuccess()) {
            x listener = this.manager.listener;
            if (listener != null) {
                com.airbnb.lottie.network.c session =
                        (com.airbnb.lottie.network.c) ((androidx.work.impl.x) listener.c).j;
                if (session != null) {
                    session.z();
                }
            }
        }
    }

    public MediaChannelCallback(CastManager manager) {
        this.manager = manager;
    }
}

/*
 * Clears manager.loading when the seek started by SeekOrStopTask succeeds. On failure loading
 * stays set until a status update clears it.
 */
package com.garlano.coreprovider.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public final class SeekResultCallback implements ResultCallback {
    public final CastManager manager;

    @Override
    public final void onResult(Result result) {
        if (((RemoteMediaClient.MediaChannelResult) result).getStatus().isSuccess()) {
            this.manager.loading = false;
        }
    }

    public SeekResultCallback(CastManager manager) {
        this.manager = manager;
    }
}

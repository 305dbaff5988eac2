/*
 * Turns status updates from the remote media client into calls on the manager's listener. It does
 * nothing unless a client exists through the manager, a listener is set and a media status is
 * present. It logs the player state by name, then updates manager.loading and forwards. UNKNOWN
 * and IDLE clear loading. IDLE with reason FINISHED calls s(), and with reason ERROR sends code 0
 * to the playback listener. PLAYING calls x(), and PAUSED calls x() only when no load or seek is
 * in progress. BUFFERING and LOADING are only logged.
 */
package com.garlano.coreprovider.cast;

import androidx.appcompat.app.x;

import com.garlano.ituner.media.player.MediaPlayerController;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class RemoteStatusCallback extends RemoteMediaClient.Callback {
    public final CastManager manager;

    @Override
    public final void onStatusUpdated() {
        RemoteMediaClient remoteMediaClient;
        MediaStatus mediaStatus;
        // The client is fetched through the manager rather than kept, so updates arriving while
        // Cast is unavailable or no session is current are ignored.
        if ((remoteMediaClient = this.manager.getRemoteMediaClient()) != null) {
            x listener;
            if ((listener = this.manager.listener) != null) {
                if ((mediaStatus = remoteMediaClient.getMediaStatus()) != null) {
                    // Stays UNKNOWN for any state code outside the six listed.
                    String playerStateString = "UNKNOWN";
                    switch (mediaStatus.getPlayerState()) {
                        case MediaStatus.PLAYER_STATE_UNKNOWN:
                            playerStateString = "PLAYER_STATE_UNKNOWN";
                            break;
                        case MediaStatus.PLAYER_STATE_IDLE:
                            playerStateString = "PLAYER_STATE_IDLE";
                            break;
                        case MediaStatus.PLAYER_STATE_PLAYING:
                            playerStateString = "PLAYER_STATE_PLAYING";
                            break;
                        case MediaStatus.PLAYER_STATE_PAUSED:
                            playerStateString = "PLAYER_STATE_PAUSED";
                            break;
                        case MediaStatus.PLAYER_STATE_BUFFERING:
                            playerStateString = "PLAYER_STATE_BUFFERING";
                            break;
                        case MediaStatus.PLAYER_STATE_LOADING:
                            playerStateString = "PLAYER_STATE_LOADING";
                            break;
                    }
                    timber.log.d.a.a("onStatusUpdated() => ".concat(playerStateString));

                    // A second switch on the same state does the work. BUFFERING and LOADING have
                    // no case here, so they leave loading unchanged.
                    switch (mediaStatus.getPlayerState()) {
                        case MediaStatus.PLAYER_STATE_UNKNOWN:
                            this.manager.loading = false;
                            break;
                        case MediaStatus.PLAYER_STATE_IDLE:
                            // An idle player ends any load in progress, whatever the idle reason.
                            this.manager.loading = false;
                            switch (mediaStatus.getIdleReason()) {
                                case MediaStatus.IDLE_REASON_FINISHED: {
                                    timber.log.d.a.a("idleReason() => IDLE_REASON_FINISHED");
                                    // The listener is read again even though it was checked above,
                                    // and the session it holds is checked for null.
                                    x listener2 = this.manager.listener;
                                    if (listener2 != null) {
                                        com.airbnb.lottie.network.c session =
                                                (com.airbnb.lottie.network.c) ((androidx.work.impl.x) listener2.c).j;
                                        if (session != null) {
                                            session.s();
                                        }
                                    }
                                    break;
                                }
                                // A canceled idle is neither logged nor forwarded.
                                case MediaStatus.IDLE_REASON_CANCELED:
                                    break;
                                case MediaStatus.IDLE_REASON_ERROR: {
                                    timber.log.d.a.a("idleReason() => IDLE_REASON_ERROR");
                                    x listener1 = this.manager.listener;
                                    if (listener1 != null) {
                                        com.airbnb.lottie.network.c session =
                                                (com.airbnb.lottie.network.c) ((androidx.work.impl.x) listener1.c).j;
                                        if (session != null) {
                                            com.android.billingclient.api.c playbackListener =
                                                    ((MediaPlayerController) session.c_3).playbackListener;
                                            if (playbackListener != null) {
                                                // Code 0 is sent because no status code is taken
                                                // from an idle error here. LoadResultCallback sends
                                                // the real code for a failed load.
                                                playbackListener.w(0, 0, "REMOTE");
                                            }
                                        }
                                    }
                                    break;
                                }
                                default:
                                    // Any other idle reason is only logged, with its number.
                                    timber.log.d.a.a(android.support.v4.media.d.f(mediaStatus.getIdleReason(), "idleReason() unknown => "));
                                    break;
                            }
                            break;
                        case MediaStatus.PLAYER_STATE_PLAYING: {
                            // Uses the listener read at the top, not a fresh read.
                            com.airbnb.lottie.network.c session =
                                    (com.airbnb.lottie.network.c) ((androidx.work.impl.x) listener.c).j;
                            if (session != null) {
                                session.x();
                            }
                            break;
                        }
                        case MediaStatus.PLAYER_STATE_PAUSED: {
                            androidx.work.impl.x player = (androidx.work.impl.x) listener.c;
                            // While a load or seek is in progress, a PAUSED status is ignored.
                            // Otherwise it is forwarded with the same x() call as PLAYING.
                            if (!this.manager.loading) {
                                com.airbnb.lottie.network.c session = (com.airbnb.lottie.network.c) player.j;
                                if (session != null) {
                                    session.x();
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    public RemoteStatusCallback(CastManager manager) {
        this.manager = manager;
    }
}

/*
 * Chooses between a local player and a cast player and forwards position, duration and playing
 * queries to whichever one the mode field selects. The constructor wires one shared listener into
 * both players and subscribes to a stream built from the cast manager's connection state.
 * RemotePlayerObserver receives each state and each error, and it drives switchPlayer.
 * switchPlayer resets the old player, changes the mode and replays any pending track at the saved
 * position. updateMetadata pushes the local player's current URL into a metadata emitter, and it
 * only does so in local mode.
 */
package com.garlano.ituner.media.player;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.x;

import com.android.billingclient.api.c;
import com.android.billingclient.api.d;
import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.coreprovider.billing.MultiTypeListener;
import com.garlano.coreprovider.cast.CastManager;
import com.garlano.ituner.media.service2.dependencies.metadata.MetadataKey;
import com.garlano.mytunercustomplayer.CustomPlayer;
import com.garlano.mytunercustomplayer.exoplayer.Media3Player;
import com.google.android.exoplayer2.drm.v;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import io.reactivex.android.schedulers.e;
import io.reactivex.internal.observers.g;
import io.reactivex.internal.operators.maybe.s;
import io.reactivex.internal.operators.observable.N;
import io.reactivex.internal.operators.observable.i;
import io.reactivex.internal.operators.observable.m;
import io.reactivex.internal.operators.observable.t;
import io.reactivex.l;

import kotlin.NoWhenBranchMatchedException;

public final class MediaPlayerController {
    public final Context context;
    public c cachedSession;
    public final CustomPlayer localPlayer;
    public CustomPlayer activePlayer;
    public com.criteo.publisher.tasks.c pendingTrack;
    public final io.reactivex.disposables.a_2 disposables;
    public d listener;
    /**
     * -1 means no saved position; RemotePlayerObserver stores the position while the cast state is
     * changing and sets it back to -1 after every switch.
     */
    public long lastPosition = -1;
    public final x castNetworkPlayer;
    public MetadataKey metadata;
    /**
     * RemotePlayerObserver copies isPlaying2 into this flag, passes it to the listener and to
     * seekWithFlag during a switch, and then clears it.
     */
    public boolean paused;
    // 1 is the local player, 2 the cast player
    public int mode;

    public MediaPlayerController(Context context,
            Media3Player media3Player, x castNetworkPlayer) {
        this.context = context;
        this.localPlayer = media3Player;
        this.castNetworkPlayer = castNetworkPlayer;
        com.airbnb.lottie.network.c listener = new com.airbnb.lottie.network.c(this, 13);
        this.disposables = new io.reactivex.disposables.a_2(0);
        // Must run before any query, because activePlayer is null until a mode is set; 1 selects
        // the local player.
        setPlayerMode(1);
        // The same listener object serves buffering and prepared events on the local player and
        // the callback slot on the cast player.
        media3Player.onBufferingListener = listener;
        media3Player.onPreparedListener = listener;
        castNetworkPlayer.j = listener;
        // Type 0 handles each cast state value; type 1 handles a failure of the stream and falls
        // back to local playback.
        RemotePlayerObserver onConnectionStateUpdate = new RemotePlayerObserver(
                this, 0);
        RemotePlayerObserver onError = new RemotePlayerObserver(this, 1);
        CastManager castManager = (CastManager) castNetworkPlayer.c;
        MultiTypeListener connectionSource = new MultiTypeListener(castManager, 25);
        // The stream starts from the cast manager, is observed on the scheduler returned by b.a(),
        // then goes through two mapping stages before reaching observer.
        s source = new s(connectionSource, 1);
        e scheduler = io.reactivex.android.schedulers.b.a();
        N observedOn = new N(source, scheduler, 0);
        androidx.media3.extractor.mp3.d onMapper = new androidx.media3.extractor.mp3.d(17);
        l disposable = new m(observedOn, onMapper, 5);
        androidx.media3.extractor.mp3.d onMapper2 = new androidx.media3.extractor.mp3.d(20);
        g observer = new g(onConnectionStateUpdate, onError);
        try {
            disposable.e(new t(observer, onMapper2, 1));
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable throwable) {
            v.s(throwable);
            q.y(throwable);
            // only a NullPointerException may escape a subscription
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(throwable);
            throw wrapped;
        }
        // The subscribed observer is added to the shared container alongside the controller's
        // other subscriptions.
        this.disposables.a(observer);
    }

    /**
     * These three queries go to whichever player the current mode selected, so their results
     * change after switchPlayer.
     */
    public final long getCurrentPosition2() {
        return this.activePlayer.getCurrentPosition();
    }

    public final long getDuration2() {
        return this.activePlayer.getDuration();
    }

    public final boolean isPlaying2() {
        return this.activePlayer.isPlaying();
    }

    public final boolean isLocalPlayback() {
        return this.mode == 1;
    }

    /**
     * The metadata is stored even in cast mode; passing null clears it. The current URL is pushed
     * only in local mode and only while emitter.c() is false.
     */
    public final void updateMetadata(MetadataKey mediaMetadataCompat) {
        this.metadata = mediaMetadataCompat;
        if (!isLocalPlayback()) {
            Log.d(PlayerConstants.TAG, "Not using local player, abort subscription");
            return;
        }
        String currentConnection = this.localPlayer.getPlayingUrl();
        MetadataKey metadataKey = this.metadata;
        if (metadataKey != null) {
            i emitter = (i) metadataKey.observable;
            if (!emitter.c()) {
                emitter.b(currentConnection);
            }
        }
    }

    /**
     * Despite its name, the argument is the mode being switched to; the log line prints the
     * current mode as from and the argument as to.
     */
    public final void switchPlayer(int from) {
        FirebaseCrashlytics.getInstance().b("Changing LocalRemotePlayer  from="
                + AdUtils.networkSourceName(this.mode)
                + "  to=" + AdUtils.networkSourceName(from));
        // The old player is reset before the mode changes, because after setPlayerMode
        // activePlayer refers to the new player.
        this.activePlayer.reset();
        setPlayerMode(from);
        com.criteo.publisher.tasks.c pendingTrack = this.pendingTrack;
        if (pendingTrack != null) {
            // The four strings of the pending track are replayed on the new player. For example, a
            // position of 42000 saved during CONNECTING is sought on the cast player, with paused
            // passed as the flag.
            this.activePlayer.setDataSource((String) pendingTrack.b_3, (String) pendingTrack.c_3,
                    (String) pendingTrack.d_3, (String) pendingTrack.f_3);
            this.activePlayer.seekWithFlag(this.lastPosition, this.paused);
        }
    }

    public final void setPlayerMode(int mode) {
        this.mode = mode;
        // The mode is passed through g.e. A result of 0 selects the local player and 1 selects the
        // cast player; any other result throws.
        this.activePlayer = switch (androidx.constraintlayout.core.g.e(mode)) {
            case 0 -> this.localPlayer;
            case 1 -> this.castNetworkPlayer;
            default -> throw new NoWhenBranchMatchedException();
        };
    }
}

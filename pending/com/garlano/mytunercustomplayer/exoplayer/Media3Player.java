/*
 * Wraps a Media3 player behind the CustomPlayer interface so it plays one stream URL at a time.
 * The constructor builds the player with a track selector that turns off every renderer of track
 * type 2, and it leaves play-when-ready off. setDataSource only stores the URL, so it must be
 * called before seekWithFlag. seekWithFlag builds a media source for that URL, swaps it in as the
 * only playlist item, prepares the player, seeks and sets play-when-ready. An Android Equalizer
 * kept in the shared holder is created by initEqualizer once an audio session id exists, driven by
 * setGain and released by release. reset and release clear or tear down player state by reaching
 * straight into the player's fields and message queue.
 */
package com.garlano.mytunercustomplayer.exoplayer;

import android.content.Context;
import android.media.AudioTrack;
import android.media.Spatializer;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.Surface;

import androidx.appcompat.widget.W0;
import androidx.media3.common.C;
import androidx.media3.common.D;
import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.common.M;
import androidx.media3.common.O;
import androidx.media3.common.util.w;
import androidx.media3.common.util.z;
import androidx.media3.datasource.k;
import androidx.media3.exoplayer.E;
import androidx.media3.exoplayer.F;
import androidx.media3.exoplayer.H;
import androidx.media3.exoplayer.L;
import androidx.media3.exoplayer.a0;
import androidx.media3.exoplayer.analytics.h;
import androidx.media3.exoplayer.d;
import androidx.media3.exoplayer.d0;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.i0;
import androidx.media3.exoplayer.m;
import androidx.media3.exoplayer.q;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.N;
import androidx.media3.exoplayer.source.Y;
import androidx.media3.exoplayer.source.y;
import androidx.media3.exoplayer.trackselection.i;
import androidx.media3.exoplayer.trackselection.j;
import androidx.media3.exoplayer.trackselection.p_2;
import androidx.media3.exoplayer.trackselection.v;
import androidx.media3.exoplayer.upstream.f;
import androidx.media3.exoplayer.upstream.g;
import androidx.media3.extractor.n;

import com.airbnb.lottie.network.c;
import com.garlano.mytunercustomplayer.CustomPlayer;
import com.garlano.mytunercustomplayer.exoplayer.exceptions.UnsupportedStreamTypeException;
import com.google.android.material.shape.e;
import com.google.common.collect.v0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Media3Player implements CustomPlayer {
    public final Context context;
    /**
     * Created in the constructor with a back-reference to this wrapper. It is added to the player
     * on each seekWithFlag call and removed in reset and release.
     */
    public final PlayerEventListener listener;
    /**
     * Its c_3 slot carries the Equalizer: initEqualizer stores it, setGain reads it, and release
     * disables it and sets the slot to null.
     */
    public final c equalizerHolder;
    /**
     * Built once in the constructor; every method below delegates to it or edits its fields.
     */
    public final F player;

    /**
     * Set to empty on construction, in seekWithFlag and in reset; getUrl returns it.
     */
    public String statusMessage;
    /**
     * Set by setDataSource and read only by seekWithFlag, so it is null until setDataSource has
     * run.
     */
    public String dataSourceUrl;
    /**
     * Only ever set to true, by seekWithFlag and seekToDefaultPosition; nothing in this class sets
     * it back.
     */
    public boolean positionReset;
    /**
     * Set to null in release together with listenerB; no other code here reads either field.
     */
    public c listenerA;
    public c listenerB;

    public Media3Player(final Context context, final c equalizerHandler) {
        this.context = context;
        this.equalizerHolder = equalizerHandler;
        statusMessage = "";

        final var factory = new e(8);
        // The track selector is made before the player so it can go into the builder, and its
        // parameters are changed afterwards, once the player's renderer list exists.
        final var trackSelector = new p_2(context, factory);

        final var builder = new q(context);

        androidx.media3.common.util.a_2.m(!builder.s);
        builder.e_3 = new m(trackSelector, 0);
        androidx.media3.common.util.a_2.m(!builder.s);
        builder.k = 2;
        androidx.media3.common.util.a_2.m(!builder.s);
        builder.s = true;
        player = new F(builder);

        final j currentParameters;
        // Reads the current parameters under the selector's lock c, the same lock used below when
        // the new parameters are stored.
        synchronized (trackSelector.c) {
            currentParameters = trackSelector.g;
        }
        // newBuilder starts from currentParameters, and the loop below only touches its S flags,
        // so those flags are the only difference in newParameters.
        final var newBuilder = new i(currentParameters);

        // Disable every renderer of track type 2
        player.V1();
        // The loop goes by index because S is keyed by renderer position. For example, with three
        // renderers whose c_3 values are 1, 2 and 2, indices 1 and 2 get put(true) and index 0 is
        // left alone.
        final int rendererCount = player.j.length;
        for (var index = 0; index < rendererCount; index++) {
            player.V1();
            if (player.j[index].c_3 == 2) {
                final SparseBooleanArray disabledRenderers = newBuilder.S;
                if (!disabledRenderers.get(index)) {
                    disabledRenderers.put(index, true);
                }
            }
        }

        final var newParameters = new j(newBuilder);
        final boolean parametersChanged;
        synchronized (trackSelector.c) {
            // The old and new parameters are compared before the new ones are stored, all under
            // the same lock. Equal parameters send no notification below.
            parametersChanged = !trackSelector.g.equals(newParameters);
            trackSelector.g = newParameters;
        }
        // Only a real change reaches message 10, and only when the selector's listener a is set;
        // otherwise the new parameters are stored silently.
        if (parametersChanged) {
            if (newParameters.M && trackSelector.d == null) {
                androidx.media3.common.util.a_2.E("DefaultTrackSelector",
                        "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
            }
            final v invalidationListener = trackSelector.a;
            if (invalidationListener != null) {
                ((L) invalidationListener).j.d(10);
            }
        }

        // Playback does not start by itself: play, or the renew argument of seekWithFlag, turns it
        // on.
        player.setPlayWhenReady(false);

        // The listener gets this wrapper as its player field, but it is not attached to the player
        // until seekWithFlag runs.
        final var listener = new PlayerEventListener();

        this.listener = listener;

        listener.player = this;
    }

    @Override
    public final String getUrl() {
        return statusMessage;
    }

    @Override
    public final void seekWithFlag(final long newVal, final boolean renew) {
        statusMessage = "";

        // The listener is attached here, on every call; reset and release detach it.
        player.o.a(listener);

        positionReset = true;

        final var url = dataSourceUrl;

        // One data source factory feeds whichever media source factory the switch picks, except
        // the RTSP branch, which builds its factory without it.
        final var factory = new k(0);

        factory.b = 8000;
        factory.c = 8000;
        factory.d = true;

        final androidx.media3.exoplayer.source.a_2 mediaSource;
        // Content type from the URI: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 other
        final int type = z.G(Uri.parse(url));
        // Each branch passes a g(10) through f and builds from C.a(url). Any value from z.G
        // outside 0 to 4 reaches the default branch and throws UnsupportedStreamTypeException
        // carrying that value.
        switch (type) {
            case 0:
                mediaSource = new DashMediaSource.Factory(factory).f(new g(10)).d(C.a(url));
                break;
            case 1:
                mediaSource = new SsMediaSource.Factory(factory).f(new g(10)).d(C.a(url));
                break;
            case 2:
                mediaSource = new HlsMediaSource.Factory(factory).f(new g(10)).d(C.a(url));
                break;
            // Case 4, the "other" type, is built through N from the data source factory and a new
            // n(), instead of a format-specific factory.
            case 4:
                mediaSource =
                        new N(factory, new n()).f(new g(10)).d(C.a(url));
                break;
            case 3:
                mediaSource = new RtspMediaSource.Factory().f(new g(10)).d(C.a(url));
                break;
            default:
                throw new UnsupportedStreamTypeException(type);
        }

        // Replace the playlist with the new media source
        final List<androidx.media3.exoplayer.source.a_2> mediaSources = Collections.singletonList(mediaSource);
        player.V1();
        // The window index and position are captured before the playlist is touched, because L1
        // and message 17 below both use them.
        final int currentWindowIndex = player.I1(androidx.media3.exoplayer.source.Y);
        final long currentPosition = player.getCurrentPosition();
        player.E++;
        final ArrayList holders = player.r;
        if (!holders.isEmpty()) {
            player.N1(holders.size());
        }
        final ArrayList holderList = new ArrayList<>();
        for (var index = 0; index < mediaSources.size(); index++) {
            final a0 holder = new a0(mediaSources.get(index), player.s);
            holderList.add(holder);
            holders.add(index, new E(holder.b, holder.a));
        }
        // J is updated from holderList.size(), which is 1 here, before the new timeline i0 is
        // built from holders and J.
        player.J = player.J.a(holderList.size());
        final i0 timeline = new i0(holders, player.J);
        final boolean timelineEmpty = timeline.q();
        final int windowCount = timeline.d;
        if (!timelineEmpty && -1 >= windowCount) {
            throw new IllegalSeekPositionException();
        }
        final d0 playbackInfo = player.K1(androidx.media3.exoplayer.source.Y, timeline, player.L1(timeline, currentWindowIndex, currentPosition));
        // The state from K1 is overridden unless currentWindowIndex is -1 or the state is 1. A
        // nonempty timeline that still holds the old index gives 2; otherwise the state is 4. For
        // example, index 0 with one window gives 2, and index 3 with one window gives 4.
        int newState = playbackInfo.e;
        if (currentWindowIndex != -1 && newState != 1) {
            if (!timeline.q() && currentWindowIndex < windowCount) {
                newState = 2;
            } else {
                newState = 4;
            }
        }
        final d0 newPlaybackInfo = playbackInfo.f(newState);
        // currentPosition comes from getCurrentPosition, and positionUs is the value sent with
        // message 17.
        final long positionUs = z.M(currentPosition);
        final Y shuffleOrder = player.J;
        // Message 17 is queued with the new holders, shuffle order, window index and position, and
        // only then is the playback info replaced through S1.
        player.n.j.a(17, new H(holderList, shuffleOrder, currentWindowIndex, positionUs)).b();
        player.S1(newPlaybackInfo, 0, 1, !androidx.media3.exoplayer.source.Y.b.a.equals(newPlaybackInfo.b.a) && !androidx.media3.exoplayer.source.Y.a.q(), 4, player.G1(newPlaybackInfo), -1);

        // Prepare the player
        player.V1();
        final boolean playWhenReady = player.getPlayWhenReady();
        // Play-when-ready and the command from A.d decide S1's second argument: it is 2 only when
        // play is wanted and the command is not 1. For example, true with command 1 gives 1.
        final int playerCommand = player.A.d(2, playWhenReady);
        player.R1(playerCommand, playWhenReady && playerCommand != 1 ? 2 : 1, playWhenReady);
        final d0 currentInfo = androidx.media3.exoplayer.source.Y;
        // Preparation runs only from state 1: e(null) is applied, the state becomes 4 for an empty
        // timeline or 2 otherwise, and message 0 is sent. A player that is already past state 1
        // skips this block.
        if (currentInfo.e == 1) {
            final d0 clearedInfo = currentInfo.e(null);
            final d0 preparedInfo = clearedInfo.f(clearedInfo.a.q() ? 4 : 2);
            player.E++;
            final w handler = player.n.j;
            final androidx.media3.common.util.v message = w.b();
            message.a = handler.a.obtainMessage(0);
            message.b();
            player.S1(preparedInfo, 1, 1, false, 5, -9223372036854775807L, -1);
        }

        // A negative newVal asks for the default position, which also sets positionReset; zero or
        // more is a position in milliseconds within the current window.
        if (newVal < 0) {
            seekToDefaultPosition();
        } else {
            seekTo(newVal);
        }

        // Applied last, after the seek, so renew decides whether playback runs once the new source
        // is in place.
        player.setPlayWhenReady(renew);
    }

    @Override
    public final void setGain(final short gain) {
        // Does nothing until initEqualizer has stored an equalizer.
        final Equalizer equalizer = (Equalizer) equalizerHolder.c_3;

        if (equalizer != null) {
            // -1 turns the equalizer off
            if (gain == -1) {
                equalizer.setEnabled(false);
            } else {
                // gain is used as an Equalizer preset index, not a level. The preset is applied
                // before the effect is enabled, and a preset number the device does not offer
                // makes usePreset throw.
                equalizer.usePreset(gain);
                equalizer.setEnabled(true);
            }
        }
    }

    @Override
    public final void setDataSource(final String src, final String host, final String referer, final String userAgent) {
        // Only src is kept; nothing is loaded until seekWithFlag builds a media source from it.
        this.dataSourceUrl = src;
    }

    @Override
    public final boolean isReady() {
        return player.getPlaybackState() == 2;
    }

    public final void initEqualizer() {
        player.V1();

        // The audio session id comes from the player's R field. While it is 0, no equalizer is
        // made and setGain stays a no-op.
        final int audioSessionId = player.R;
        if (audioSessionId != 0) {
            final c holder = this.equalizerHolder;
            if (audioSessionId != 0) {
                // Created with priority 0 and disabled, so audio is unchanged until setGain picks
                // a preset.
                final AudioEffect equalizer = new Equalizer(0, audioSessionId);
                equalizer.setEnabled(false);
                holder.c_3 = equalizer;
            }
        }
    }

    @Override
    public final long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        player.V1();
        final long duration;
        // During an ad, the duration comes from period.a(periodId.b, periodId.c) after timeline.h
        // fills the period. Otherwise it comes from the current window's n field. Both values pass
        // through z.Z. An empty timeline returns -9223372036854775807 (Long.MIN_VALUE + 1),
        // Media3's unset-time value, so callers must check for it before doing arithmetic.
        if (player.isPlayingAd()) {
            final d0 playbackInfo = androidx.media3.exoplayer.source.Y;
            final y periodId = playbackInfo.b;
            final Object periodUid = periodId.a;
            final O timeline = playbackInfo.a;
            final M period = player.q;
            timeline.h(periodUid, period);
            duration = z.Z(period.a(periodId.b, periodId.c));
        } else {
            final O timeline = player.H1();
            duration = timeline.q() ? -9223372036854775807L : z.Z(timeline.n(player.F1(), (androidx.media3.common.N) player.c_3, 0L).n);
        }
        return duration;
    }

    @Override
    public final boolean isPlaying() {
        // Reports true only when play is requested and the state is neither 1 nor 4, so any other
        // state counts as playing as long as play-when-ready is set.
        return player.getPlayWhenReady() && player.getPlaybackState() != 1 && player.getPlaybackState() != 4;
    }

    @Override
    public final void pause() {
        // Only play-when-ready changes; the playlist and position are left as they are.
        player.setPlayWhenReady(false);
    }

    @Override
    public final void play() {
        player.setPlayWhenReady(true);
    }

    @Override
    public final void release() {
        // The listener is detached first and its back-reference cleared, so it no longer points to
        // this wrapper while the player is torn down below.
        player.M1(listener);

        listener.player = null;

        listenerA = null;
        listenerB = null;

        // The slot is set to null even when it was already null, so a later setGain does nothing
        // until initEqualizer runs again.
        final c holder = this.equalizerHolder;
        final AudioEffect equalizer = (Equalizer) holder.c_3;
        if (equalizer != null) {
            equalizer.setEnabled(false);
            equalizer.release();
        }
        holder.c_3 = null;

        // Release the player
        final StringBuilder logBuilder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(player)))
                .append(" [AndroidXMedia3/1.3.1] [").append(z.e).append("] [");
        final String registeredModules;
        synchronized (D.class) {
            registeredModules = D.b;
        }
        androidx.media3.common.util.a_2.v("ExoPlayerImpl", logBuilder.append(registeredModules).append("]").toString());
        player.V1();
        final int sdkInt = z.a;
        // Below API 21, an AudioTrack held in M is released and the field cleared; newer versions
        // skip this.
        if (sdkInt < 21) {
            final AudioTrack audioTrack = player.M;
            if (audioTrack != null) {
                audioTrack.release();
                player.M = null;
            }
        }
        player.z_2.p();
        // For both the wake lock and the wifi lock managers, b is set to false and the lock held
        // in d, cast to the platform lock type, is released if present.
        final W0 wakeLockManager = player.B;
        wakeLockManager.b = false;
        final PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) wakeLockManager.d;
        if (wakeLock != null) {
            wakeLock.release();
        }
        final W0 wifiLockManager = player.C;
        wifiLockManager.b = false;
        final WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) wifiLockManager.d;
        if (wifiLock != null) {
            wifiLock.release();
        }
        final d audioFocusManager = player.A;
        audioFocusManager.h = null;
        audioFocusManager.b();
        final L internalPlayer = player.n;
        final boolean released;
        // Message 7 and the g0 call run only when A is still false and the thread behind l is
        // alive; released then takes A's value. A dead thread, or A already set, counts as
        // released.
        synchronized (internalPlayer) {
            if (!internalPlayer.A && internalPlayer.l.getThread().isAlive()) {
                internalPlayer.j.d(7);
                internalPlayer.g0(new m(internalPlayer, 1), internalPlayer.w);
                released = internalPlayer.A;
            } else {
                released = true;
            }
        }
        // If released is still false, event 10 goes to the listener set o before o.d() is called.
        if (!released) {
            player.o.e(10, new androidx.core.view.i(1));
        }
        player.o.d();
        // removeCallbacksAndMessages(null) drops every pending callback and message on that
        // handler.
        player.l.a.removeCallbacksAndMessages(null);
        final androidx.media3.exoplayer.upstream.c bandwidthMeter = player.v;
        final h analyticsCollector = player.t_2;
        final CopyOnWriteArrayList<androidx.media3.exoplayer.upstream.b> bandwidthListeners =
                (CopyOnWriteArrayList<androidx.media3.exoplayer.upstream.b>) ((f) bandwidthMeter).b.c_3;
        // Removing from a CopyOnWriteArrayList during iteration is allowed because the loop walks
        // a snapshot. Entries whose b is the analytics collector are marked c and removed without
        // a ConcurrentModificationException.
        for (final androidx.media3.exoplayer.upstream.b bandwidthListener : bandwidthListeners) {
            if (bandwidthListener.b == analyticsCollector) {
                bandwidthListener.c = true;
                bandwidthListeners.remove(bandwidthListener);
            }
        }
        final d0 playbackInfo = androidx.media3.exoplayer.source.Y;
        // If o is set, a() replaces the info first. Then state 1 is applied, b(idleInfo.b) is
        // applied, p is copied from r and q is set to 0, and each result is stored back into Y.
        if (playbackInfo.o) {
            androidx.media3.exoplayer.source.Y = playbackInfo.a();
        }
        final d0 idleInfo = androidx.media3.exoplayer.source.Y.f(1);
        androidx.media3.exoplayer.source.Y = idleInfo;
        final d0 resetInfo = idleInfo.b(idleInfo.b);
        androidx.media3.exoplayer.source.Y = resetInfo;
        resetInfo.p = resetInfo.r;
        androidx.media3.exoplayer.source.Y.q = 0L;
        final h collector = player.t_2;
        final w collectorHandler = collector.j;
        androidx.media3.common.util.a_2.n(collectorHandler);
        collectorHandler.c(new androidx.activity.m(collector, 5));
        final p_2 trackSelector = (p_2) player.k;
        // On API 32 and above, the spatializer state listener is unregistered and its handler's
        // queue cleared under the selector's lock. Both references are then set to null, so a
        // second pass skips the block.
        synchronized (trackSelector.c) {
            if (sdkInt >= 32) {
                final androidx.media3.exoplayer.drm.y spatializerWrapper = trackSelector.h;
                if (spatializerWrapper != null) {
                    final androidx.media3.exoplayer.trackselection.k stateListener =
                            (androidx.media3.exoplayer.trackselection.k) spatializerWrapper.g_3;
                    if (stateListener != null && (Handler) spatializerWrapper.f != null) {
                        ((Spatializer) spatializerWrapper.d_3).removeOnSpatializerStateChangedListener(stateListener);
                        ((Handler) spatializerWrapper.f).removeCallbacksAndMessages(null);
                        spatializerWrapper.f = null;
                        spatializerWrapper.g_3 = null;
                    }
                }
            }
        }
        // a is the listener the constructor notified on a parameter change, so once it is null,
        // later parameter changes notify nothing.
        trackSelector.a = null;
        trackSelector.b = null;
        // A surface held in O_2 is released and the field set to null.
        final Surface ownedSurface = player.O_2;
        if (ownedSurface != null) {
            ownedSurface.release();
            player.O_2 = null;
        }
    }

    @Override
    public final void reset() {
        player.V1();
        // A.d is called with 1 and the current play-when-ready value, and Q1(null) runs before the
        // playlist is cleared.
        player.A.d(1, player.getPlayWhenReady());
        player.Q1(null);

        new androidx.media3.common.text.c(v0.g);

        // Remove all media items
        player.V1();
        final ArrayList holders = player.r;
        final var windowCount = holders.size();
        // min equals windowCount, since no int is larger than Integer.MAX_VALUE, so every item is
        // removed; an empty playlist skips the whole block.
        final var min = Math.min(Integer.MAX_VALUE, windowCount);
        if (windowCount > 0 && min != 0) {

            final d0 finalPlaybackInfo = androidx.media3.exoplayer.source.Y;

            // The window index and position l are read from the old playback info before N1
            // changes the list, because the position lookup below uses the old timeline.
            final int minWindowIndexToKeep = player.I1(finalPlaybackInfo);

            final var l = player.E1(finalPlaybackInfo);

            final var windows = holders.size();
            player.E++;
            player.N1(min);
            final var timeline = new i0(player.r, player.J);

            Pair<Object, Long> maybePeriodPositionUs;
            final O oldTimeline = finalPlaybackInfo.a;
            if (!oldTimeline.q() && !timeline.q()) {
                final long j = z.M(l);
                maybePeriodPositionUs = oldTimeline.j((androidx.media3.common.N) player.c_3, player.q, minWindowIndexToKeep, j);
                // Keep old period index if it still exists in the new timeline.
                if (timeline.b(maybePeriodPositionUs.first) == -1) {
                    // Search for the next period that will not be removed.
                    final Object firstPeriodUidKept =
                            L.G(
                                    (androidx.media3.common.N) player.c_3,
                                    player.q,
                                    0,
                                    false,
                                    maybePeriodPositionUs.first,
                                    oldTimeline,
                                    timeline);
                    if (firstPeriodUidKept != null) {
                        // This period will be kept. Get window position in default position mode.
                        final M period = player.q;
                        timeline.h(firstPeriodUidKept, period);
                        final int newWindowIndex = period.c;
                        final androidx.media3.common.N window = (androidx.media3.common.N) player.c_3;
                        timeline.n(newWindowIndex, window, 0L);
                        // Set period to default position in restored window.
                        maybePeriodPositionUs =
                                player.L1(
                                        timeline,
                                        newWindowIndex,
                                        z.Z(window.m));
                    } else {
                        maybePeriodPositionUs = player.L1(timeline, -1, -9223372036854775807L);
                    }
                }
            } else {
                // timelineCleared means the old timeline had windows and the new one has none. In
                // that case the index is -1 and the time is the unset value; otherwise the old
                // index and l are kept. For example, going from one window to none gives (-1,
                // -9223372036854775807).
                final boolean timelineCleared = !oldTimeline.q() && timeline.q();
                final int newWindowIndex = timelineCleared ? -1 : minWindowIndexToKeep;
                final long newWindowPositionUs = timelineCleared ? -9223372036854775807L : l;

                maybePeriodPositionUs =
                        player.L1(timeline, newWindowIndex, newWindowPositionUs);
            }

            d0 updatedPlaybackInfo =
                    player.K1(finalPlaybackInfo, timeline, maybePeriodPositionUs);

            // If the state is neither 1 nor 4, every item was removed (min == windows) and the
            // kept index is at or past the new window count, the state is forced to 4. For
            // example, removing 2 items with index 0 and a new count of 0 gives 4.
            final int newState = updatedPlaybackInfo.e;
            if (newState != 1 && newState != 4) {
                if (min > 0 && min == windows && minWindowIndexToKeep >= updatedPlaybackInfo.a.p()) {
                    updatedPlaybackInfo = updatedPlaybackInfo.f(4);
                }
            }

            // Message 20 is queued with the arguments 0 and min and the shuffle order J, after N1
            // has already changed the local list.
            final Y finalShuffleOrder = player.J;
            final w handler = player.n.j;
            final androidx.media3.common.util.v message = w.b();
            message.a = handler.a.obtainMessage(20, 0, min, finalShuffleOrder);
            message.b();

            player.S1(
                    updatedPlaybackInfo,
                    0,
                    1,
                    !updatedPlaybackInfo.b.a.equals(androidx.media3.exoplayer.source.Y.b.a),
                    4,
                    player.G1(updatedPlaybackInfo),
                    -1
            );
        }

        // Play-when-ready goes off and the listener is detached, so seekWithFlag is needed again
        // to load a source and re-attach the listener.
        player.setPlayWhenReady(false);

        this.statusMessage = "";

        player.M1(listener);
        this.statusMessage = "";
    }

    @Override
    public final void seekTo(final long msec) {
        // Passes the current window index F1(), so msec is a position inside that window, not
        // across the playlist.
        player.y1(player.F1(), msec);
    }

    @Override
    public final void seekToDefaultPosition() {
        // positionReset is set before seeking, and the unset-time value is passed in place of a
        // position.
        positionReset = true;

        player.y1(player.F1(), -9223372036854775807L);
    }

    @Override
    public final void setVolume(float volume) {
        player.V1();
        // The volume is clamped to the range 0 to 1, so 1.5 becomes 1.0 and -0.2 becomes 0.0. An
        // unchanged value returns without any message. Otherwise O1 receives the clamped value
        // times A.e (for example, 0.5 × 0.2 = 0.1), and event 22 goes to the listeners.
        final float clampedVolume = z.i(volume, 0.0F, 1.0F);
        if (player.T != clampedVolume) {
            player.T = clampedVolume;
            player.O1(1, 2, player.A.e * clampedVolume);
            player.o.e(22, new androidx.media3.exoplayer.v(clampedVolume));
        }
    }
}

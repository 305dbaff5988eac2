/*
 * Receives ExoPlayer analytics callbacks and turns a subset of them into named events on a
 * VideoTestSink, while many others are only written to the debug log or have empty bodies. A
 * recording callback builds a list of EventParam values and hands it to the sink's addEvent with a
 * fixed event name. Most of those lists start from EventListFactory.newList(mVideoTest), add the
 * callback's own values, and end with VideoTestSink.eventTimeParams(eventTime). Several callbacks
 * forward to a sibling so that two entry points give one event shape. Player errors and video size
 * skip addEvent and call dedicated sink methods, and play-state changes also send a Bundle
 * message.
 */
package com.welnevo.sdk.common.measurements.videotest;

import android.os.Bundle;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevo.EventListFactory;
import com.welnevo.EventParam;
import com.welnevo.Logger;
import com.welnevo.PlayerVideoTest;
import com.welnevo.VideoTestSink;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.K;
import com.google.android.exoplayer2.N;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.u;
import com.google.android.exoplayer2.analytics.v;
import com.google.android.exoplayer2.audio.b;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.l;
import com.google.android.exoplayer2.source.q;
import com.google.android.exoplayer2.z;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each callback builds its own list and keeps nothing between calls, so callbacks do not depend on
 * one another's order. The only instance field is the sink, assigned once in the constructor.
 */
public class ExoPlayerAnalyticsListener implements AnalyticsListener, Serializable {

    /**
     * Log tag shared by every Logger.debug call in this class.
     */
    private static final String TAG = "ExoPlayerAnalyticsListener";
    /**
     * Fixed id for Java serialization; changing it makes instances serialized earlier fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 387481748713984153L;
    /**
     * Destination for every recorded event, player error and video size. It is not final, but only
     * the constructor assigns it.
     */
    private VideoTestSink mVideoTest;

    public ExoPlayerAnalyticsListener(@NonNull VideoTestSink videoTest) {
        mVideoTest = videoTest;
    }

    @Override
    public void onAudioAttributesChanged(u eventTime, b audioAttributes) {
        Logger.debug(TAG,
                "onAudioAttributesChanged() called with: eventTime = [" + eventTime.a
                        + "], audioAttributes = [" + audioAttributes + "]");
    }

    @Override
    public void onAudioDecoderInitialized(
            u eventTime, String decoderName, long initializationDurationMs) {
        // Audio decoder initialization is only logged, whereas onVideoDecoderInitialized records
        // VIDEO_DECODER_INITIALIZED.
        Logger.debug(TAG,
                "onAudioDecoderInitialized() called with: eventTime = [" + eventTime
                        + "], decoderName = [" + decoderName + "], initializationDurationMs = ["
                        + initializationDurationMs + "]");
    }

    /**
     * Empty body: an audio decoder release is neither logged nor recorded.
     */
    @Override
    public void onAudioDecoderReleased(u eventTime, String decoderName) {
    }

    @Override
    public void onAudioDisabled(u eventTime, com.google.android.exoplayer2.decoder.b decoderCounters) {
        // Logs the decoder counters through their string form; no event is recorded when audio is
        // disabled.
        Logger.debug(TAG,
                "onAudioDisabled() called with: eventTime = [" + eventTime + "], counters = ["
                        + decoderCounters + "]");
    }

    @Override
    public void onAudioEnabled(u eventTime, com.google.android.exoplayer2.decoder.b decoderCounters) {
        // Like onAudioDisabled, this only logs the counters.
        Logger.debug(TAG, "onAudioEnabled() called with: eventTime = [" + eventTime + "], counters = ["
                + decoderCounters + "]");
    }

    @Override
    public void onAudioInputFormatChanged(u eventTime, Format format) {
        // Audio format changes are logged only, unlike video format changes, which become events.
        Logger.debug(TAG,
                "onAudioInputFormatChanged() called with: eventTime = [" + eventTime
                        + "], format = [" + format + "]");
    }

    @Override
    public void onAudioInputFormatChanged(u eventTime, Format format,
                                          @Nullable com.google.android.exoplayer2.decoder.d decoderReuseEvaluation) {
        // Drops decoderReuseEvaluation and delegates, so both overloads log the same line.
        onAudioInputFormatChanged(eventTime, format);
    }

    @Override
    public void onAudioPositionAdvancing(u eventTime, long playoutStartSystemTimeMs) {
        // Logs the playout start time only; it is not passed to the sink.
        Logger.debug(TAG,
                "onAudioPositionAdvancing() called with: eventTime = [" + eventTime
                        + "], playoutStartSystemTimeMs = [" + playoutStartSystemTimeMs + "]");
    }

    public void onAudioSessionId(u eventTime, int audioSessionId) {
        Logger.debug(TAG,
                "onAudioSessionId() called with: eventTime = [" + eventTime.a
                        + "], audioSessionId = [" + audioSessionId + "]");
    }

    /**
     * Empty body: a new audio session id is not logged, unlike onAudioSessionId above.
     */
    @Override
    public void onAudioSessionIdChanged(u eventTime, int audioSessionId) {
    }

    /**
     * Empty body: audio sink errors are not logged and are not reported through reportPlayerError.
     */
    @Override
    public void onAudioSinkError(u eventTime, Exception audioSinkError) {
    }

    @Override
    public void onAudioUnderrun(
            u eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        // An underrun is only logged; none of its three measurements are recorded.
        Logger.debug(TAG,
                "onAudioUnderrun() called with: eventTime = [" + eventTime.a + "], bufferSize = ["
                        + bufferSize + "], bufferSizeMs = [" + bufferSizeMs
                        + "], elapsedSinceLastFeedMs = [" + elapsedSinceLastFeedMs + "]");
    }

    /**
     * Records the player's figures as given; nothing is computed here. For a call with 500 ms and
     * 250000 bytes, the event holds 500, 250000 and whatever bitrateEstimate the player passed.
     */
    @Override
    public void onBandwidthEstimate(
            u eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        Logger.debug(TAG,
                "onBandwidthEstimate() called with: eventTime = [" + eventTime.a
                        + "], totalLoadTimeMs = [" + totalLoadTimeMs + "], totalBytesLoaded = ["
                        + totalBytesLoaded + "], bitrateEstimate = [" + bitrateEstimate + "]");
        // Starts from the sink-specific list from EventListFactory, then appends the three values
        // in a fixed order ahead of the event-time values.
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.add(new EventParam("TOTAL_LOAD_TIME_MS", Integer.valueOf(totalLoadTimeMs)));
        list.add(new EventParam("TOTAL_BYTES_LOADED", Long.valueOf(totalBytesLoaded)));
        list.add(new EventParam("BITRATE_ESTIMATE", Long.valueOf(bitrateEstimate)));
        // Event-time values go last, matching the order used by the other recorded events.
        list.addAll(VideoTestSink.eventTimeParams(eventTime));
        mVideoTest.addEvent("BANDWIDTH_ESTIMATE", list);
    }

    @Override
    public void onDecoderDisabled(u eventTime, int trackType,
                                  com.google.android.exoplayer2.decoder.b decoderCounters) {
        // Logs only, for every track type; decoder counters are not recorded.
        Logger.debug(TAG,
                "onDecoderDisabled() called with: eventTime = [" + eventTime.a + "], trackType = ["
                        + trackType + "], decoderCounters = [" + decoderCounters + "]");
    }

    @Override
    public void onDecoderEnabled(u eventTime, int trackType,
                                 com.google.android.exoplayer2.decoder.b decoderCounters) {
        // Same as onDecoderDisabled: logging only, no track-type filter.
        Logger.debug(TAG,
                "onDecoderEnabled() called with: eventTime = [" + eventTime.a + "], trackType = ["
                        + trackType + "], decoderCounters = [" + decoderCounters + "]");
    }

    @Override
    public void onDecoderInitialized(
            u eventTime, int trackType, String decoderName, long initializationDurationMs) {
        // Logs for every track type but records DECODER_INITIALIZED only for type 2. For trackType
        // 1 the method ends after logging. If the player also calls onVideoDecoderInitialized for
        // the same decoder, the sink gets both DECODER_INITIALIZED and VIDEO_DECODER_INITIALIZED.
        Logger.debug(TAG, "onDecoderInitialized() called with: eventTime = ["
                + eventTime.a + "], trackType = [" + trackType + "], decoderName = ["
                + decoderName + "], initializationDurationMs = [" + initializationDurationMs + "]");

        // Track type 2 is the video track
        if (trackType == 2) {
            ArrayList list = EventListFactory.newList(mVideoTest);
            list.add(new EventParam("DECODER_NAME", decoderName));
            list.add(new EventParam("INITIALIZATION_DURATION_MS", Long.valueOf(initializationDurationMs)));
            list.addAll(VideoTestSink.eventTimeParams(eventTime));
            mVideoTest.addEvent("DECODER_INITIALIZED", list);
        }

    }

    @Override
    public void onDecoderInputFormatChanged(u eventTime, int trackType, Format format) {
        // Filters on track type 2 like onDecoderInitialized; other track types are only logged.
        Logger.debug(TAG,
                "onDecoderInputFormatChanged() called with: eventTime = [" + eventTime.a
                        + "], trackType = [" + trackType + "], format = [" + format + "]");
        // Track type 2 is the video track
        if (trackType == 2) {
            ArrayList list = EventListFactory.newList(mVideoTest);
            // Format values come before event-time values. This callback adds no separate
            // track-type parameter, so the event name alone marks it as video.
            list.addAll(VideoTestSink.formatParams(format));
            list.addAll(VideoTestSink.eventTimeParams(eventTime));
            mVideoTest.addEvent("DECODER_INPUT_FORMAT_CHANGED", list);
        }
    }

    public void onDownstreamFormatChanged(u eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        Logger.debug(TAG,
                "onDownstreamFormatChanged() called with: eventTime = [" + eventTime
                        + "], mediaLoadData = [" + mediaLoadData + "]");

        // Parameter order is format values, then TRACK_TYPE, MEDIA_START_TIME_MS and
        // MEDIA_END_TIME_MS, then event-time values.
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.addAll(VideoTestSink.formatParams(mediaLoadData.trackFormat));
        list.add(new EventParam("TRACK_TYPE", Integer.valueOf(mediaLoadData.trackType)));
        list.add(new EventParam("MEDIA_START_TIME_MS", Long.valueOf(mediaLoadData.mediaStartTimeMs)));
        list.add(new EventParam("MEDIA_END_TIME_MS", Long.valueOf(mediaLoadData.mediaEndTimeMs)));
        list.addAll(VideoTestSink.eventTimeParams(eventTime));
        mVideoTest.addEvent("DOWNSTREAM_FORMAT_CHANGED", list);
    }

    @Override
    public void onDownstreamFormatChanged(u eventTime, q mediaLoadData) {
        // Uses the same event name, parameter names and order as the other overload. It maps field
        // c to the format values, b to TRACK_TYPE, f to MEDIA_START_TIME_MS and g to
        // MEDIA_END_TIME_MS. Consumers therefore see one DOWNSTREAM_FORMAT_CHANGED shape from
        // either entry point.
        Logger.debug(TAG,
                "onDownstreamFormatChanged() called with: eventTime = [" + eventTime
                        + "], mediaLoadData = [" + mediaLoadData + "]");

        ArrayList list = EventListFactory.newList(mVideoTest);
        list.addAll(VideoTestSink.formatParams(mediaLoadData.c));
        list.add(new EventParam("TRACK_TYPE", Integer.valueOf(mediaLoadData.b)));
        list.add(new EventParam("MEDIA_START_TIME_MS", Long.valueOf(mediaLoadData.f)));
        list.add(new EventParam("MEDIA_END_TIME_MS", Long.valueOf(mediaLoadData.g)));
        list.addAll(VideoTestSink.eventTimeParams(eventTime));
        mVideoTest.addEvent("DOWNSTREAM_FORMAT_CHANGED", list);
    }

    @Override
    public void onDrmKeysLoaded(u eventTime) {
        // This and the following DRM callbacks, through onDrmSessionReleased, only log.
        Logger.debug(TAG, "onDrmKeysLoaded() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onDrmKeysRemoved(u eventTime) {
        Logger.debug(TAG, "onDrmKeysRemoved() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onDrmKeysRestored(u eventTime) {
        Logger.debug(TAG, "onDrmKeysRestored() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onDrmSessionAcquired(u eventTime) {
        Logger.debug(TAG, "onDrmSessionAcquired() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onDrmSessionManagerError(u eventTime, Exception error) {
        // A DRM session manager error is logged only; it does not go through reportPlayerError the
        // way onPlayerError does.
        Logger.debug(TAG,
                "onDrmSessionManagerError() called with: eventTime = [" + eventTime.a
                        + "], error = [" + error + "]");
    }

    @Override
    public void onDrmSessionReleased(u eventTime) {
        Logger.debug(TAG, "onDrmSessionReleased() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onDroppedVideoFrames(u eventTime, int droppedFrames, long elapsedMs) {
        // Only droppedFrames is recorded; elapsedMs appears in the log but not in the event.
        Logger.debug(TAG,
                "onDroppedVideoFrames() called with: eventTime = [" + eventTime.a
                        + "], droppedFrames = [" + droppedFrames + "], elapsedMs = [" + elapsedMs + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.add(new EventParam("DROPPED_FRAMES", Integer.valueOf(droppedFrames)));
        list.addAll(VideoTestSink.eventTimeParams(eventTime));
        mVideoTest.addEvent("DROPPED_VIDEO_FRAMES", list);
    }

    /**
     * Empty body: the batched events object is ignored, and the individual callbacks do all the
     * work.
     */
    @Override
    public void onEvents(N player, v events) {
    }

    @Override
    public void onIsLoadingChanged(u eventTime, boolean isLoading) {
        // Forwards so that both loading callbacks produce LOADING_CHANGED. If the player invokes
        // both for one change, the sink receives two such events.
        onLoadingChanged(eventTime, isLoading);
    }

    @Override
    public void onIsPlayingChanged(u eventTime, boolean isPlaying) {
        // Records the play state and also notifies through sendMessage, which the other callbacks
        // do not do.
        Logger.debug(TAG,
                "onIsPlayingChanged() called with: eventTime = [" + eventTime.a + "], isPlaying = ["
                        + isPlaying + "]");
        // Requires the sink to be a PlayerVideoTest; any other VideoTestSink makes this cast throw
        // ClassCastException.
        PlayerVideoTest videoTest = (PlayerVideoTest) mVideoTest;
        // Uses a plain empty list rather than EventListFactory.newList, so this event carries only
        // IS_PLAYING and the event-time values.
        ArrayList list = new ArrayList<>();
        list.add(new EventParam("IS_PLAYING", Boolean.valueOf(isPlaying)));
        list.addAll(VideoTestSink.eventTimeParams(eventTime));
        videoTest.addEvent("IS_PLAYING_CHANGED", list);
        // The message id 12 and the key "is_playing" must match whatever handles
        // PlayerVideoTest.sendMessage.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_playing", isPlaying);
        videoTest.sendMessage(12, bundle);
    }

    public void onLoadCanceled(
            u eventTime,
            MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData) {
        Logger.debug(TAG,
                "onLoadCanceled() called with: eventTime = [" + eventTime + "], loadEventInfo = ["
                        + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.addAll(VideoTestSink.mediaSourceLoadParams(eventTime, loadEventInfo, mediaLoadData));
        mVideoTest.addEvent("LOAD_CANCELED", list);
    }

    @Override
    public void onLoadCanceled(u eventTime, l loadEventInfo,
                               q mediaLoadData) {
        Logger.debug(TAG,
                "onLoadCanceled() called with: eventTime = [" + eventTime + "], loadEventInfo = ["
                        + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        // Unlike the simpler events, loadParams receives eventTime itself, so no separate
        // eventTimeParams call is made here.
        list.addAll(VideoTestSink.loadParams(eventTime, loadEventInfo, mediaLoadData));
        mVideoTest.addEvent("LOAD_CANCELED", list);
    }

    public void onLoadCompleted(
            u eventTime,
            MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData) {
        Logger.debug(TAG,
                "onLoadCompleted() called with: eventTime = [" + eventTime + "], loadEventInfo = ["
                        + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.addAll(VideoTestSink.mediaSourceLoadParams(eventTime, loadEventInfo, mediaLoadData));
        mVideoTest.addEvent("LOAD_COMPLETED", list);
    }

    /**
     * Counterpart of the overload above for the l and q argument types, using loadParams.
     */
    @Override
    public void onLoadCompleted(u eventTime, l loadEventInfo,
                                q mediaLoadData) {
        Logger.debug(TAG,
                "onLoadCompleted() called with: eventTime = [" + eventTime + "], loadEventInfo = ["
                        + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.addAll(VideoTestSink.loadParams(eventTime, loadEventInfo, mediaLoadData));
        mVideoTest.addEvent("LOAD_COMPLETED", list);
    }

    public void onLoadError(
            u eventTime,
            MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData,
            IOException error,
            boolean wasCanceled) {
        Logger.debug(TAG, "onLoadError() called with: eventTime = [" + eventTime + "], loadEventInfo = ["
                + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "], error = ["
                + error + "], wasCanceled = [" + wasCanceled + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.addAll(VideoTestSink.mediaSourceLoadParams(eventTime, loadEventInfo, mediaLoadData));
        // Stores the IOException object itself, not its message, as the value of EXCEPTION.
        list.add(new EventParam("EXCEPTION", error));
        list.add(new EventParam("CANCELED", Boolean.valueOf(wasCanceled)));
        mVideoTest.addEvent("LOAD_ERROR", list);
    }

    @Override
    public void onLoadError(
            u eventTime,
            l loadEventInfo,
            q mediaLoadData,
            IOException error,
            boolean wasCanceled) {
        // Same parameter order as the overload above: load values, then EXCEPTION, then CANCELED.
        Logger.debug(TAG, "onLoadError() called with: eventTime = [" + eventTime + "], loadEventInfo = ["
                + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "], error = ["
                + error + "], wasCanceled = [" + wasCanceled + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.addAll(VideoTestSink.loadParams(eventTime, loadEventInfo, mediaLoadData));
        list.add(new EventParam("EXCEPTION", error));
        list.add(new EventParam("CANCELED", Boolean.valueOf(wasCanceled)));
        mVideoTest.addEvent("LOAD_ERROR", list);
    }

    @Override
    public void onLoadingChanged(u eventTime, boolean isLoading) {
        // Reached directly or through onIsLoadingChanged; in both cases it records
        // LOADING_CHANGED.
        Logger.debug(TAG,
                "onLoadingChanged() called with: eventTime = [" + eventTime.a + "], isLoading = ["
                        + isLoading + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.add(new EventParam("IS_LOADING", Boolean.valueOf(isLoading)));
        list.addAll(VideoTestSink.eventTimeParams(eventTime));
        mVideoTest.addEvent("LOADING_CHANGED", list);
    }

    public void onLoadStarted(
            u eventTime,
            MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData) {
        Logger.debug(TAG,
                "onLoadStarted() called with: eventTime = [" + eventTime + "], loadEventInfo = ["
                        + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.addAll(VideoTestSink.mediaSourceLoadParams(eventTime, loadEventInfo, mediaLoadData));
        mVideoTest.addEvent("LOAD_STARTED", list);
    }

    @Override
    public void onLoadStarted(u eventTime, l loadEventInfo,
                              q mediaLoadData) {
        // Records LOAD_STARTED through loadParams for the l and q argument types.
        Logger.debug(TAG,
                "onLoadStarted() called with: eventTime = [" + eventTime + "], loadEventInfo = ["
                        + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.addAll(VideoTestSink.loadParams(eventTime, loadEventInfo, mediaLoadData));
        mVideoTest.addEvent("LOAD_STARTED", list);
    }

    /**
     * Empty body: media item transitions are neither logged nor recorded.
     */
    @Override
    public void onMediaItemTransition(
            u eventTime, @Nullable z mediaItem, int reason) {
    }

    public void onMediaPeriodCreated(u eventTime) {
        Logger.debug(TAG, "onMediaPeriodCreated() called with: eventTime = [" + eventTime.a + "]");
    }

    public void onMediaPeriodReleased(u eventTime) {
        Logger.debug(TAG, "onMediaPeriodReleased() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onMetadata(u eventTime, Metadata metadata) {
        // Calls metadata.toString() explicitly, so a null metadata throws NullPointerException.
        // The other callbacks rely on string concatenation, which prints "null" instead.
        Logger.debug(TAG, "onMetadata() called with: eventTime = [" + eventTime.a + "], metadata = ["
                + metadata.toString() + "]");
    }

    @Override
    public void onPlayWhenReadyChanged(u eventTime, boolean playWhenReady,
                                       int reason) {
        // Only logged; play state reaches the sink through onPlaybackStateChanged,
        // onPlayerStateChanged and onIsPlayingChanged.
        Logger.debug(TAG,
                "onPlayWhenReadyChanged() called with: eventTime = [" + eventTime
                        + "], playWhenReady = [" + playWhenReady + "], reason = [" + reason + "]");
    }

    @Override
    public void onPlaybackParametersChanged(u eventTime, K playbackParameters) {
        Logger.debug(TAG, "onPlaybackParametersChanged() called with: eventTime = ["
                + eventTime.a + "], playbackParameters = [" + playbackParameters + "]");
        // Field a is recorded as PLAYBACK_SPEED and field b_3 as PLAYBACK_PITCH, both boxed as
        // Float.
        float speed = playbackParameters.a;
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.add(new EventParam("PLAYBACK_SPEED", Float.valueOf(speed)));
        list.add(new EventParam("PLAYBACK_PITCH", Float.valueOf(playbackParameters.b_3)));
        list.addAll(VideoTestSink.eventTimeParams(eventTime));
        mVideoTest.addEvent("PLAYBACK_PARAMETERS_CHANGED", list);
    }

    @Override
    public void onPlaybackStateChanged(u eventTime, int state) {
        // Records the raw integer state under STATE. PLAYER_STATE_CHANGED uses the same key, so
        // only the event name tells the two apart.
        Logger.debug(TAG,
                "onPlaybackStateChanged() called with: eventTime = [" + eventTime + "], state = ["
                        + state + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.add(new EventParam("STATE", Integer.valueOf(state)));
        list.addAll(VideoTestSink.eventTimeParams(eventTime));
        mVideoTest.addEvent("PLAYBACK_STATE_CHANGED", list);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(u eventTime, int playbackSuppressionReason) {
        // Suppression reason changes are logged only.
        Logger.debug(TAG,
                "onPlaybackSuppressionReasonChanged() called with: eventTime = [" + eventTime.a
                        + "], playbackSuppressionReason = [" + playbackSuppressionReason + "]");
    }

    public void onPlayerError(
            u eventTime, PlaybackException error) {
        Logger.debug(TAG, "onPlayerError() called with: eventTime = [" + eventTime.a + "], error = ["
                + error + "]");
        mVideoTest.reportPlayerError(eventTime, error.errorCode);
    }

    @Override
    public void onPlayerError(u eventTime, ExoPlaybackException error) {
        // Logs first, since concatenation tolerates null. Then requireNonNull throws
        // NullPointerException for a null error before anything is reported.
        Logger.debug(TAG, "onPlayerError() called with: eventTime = [" + eventTime.a + "], error = ["
                + error + "]");
        Objects.requireNonNull(error);
        // Always reports the constant 1 for this overload, whatever the exception's contents.
        mVideoTest.reportPlayerError(eventTime, 1);
    }

    @Override
    public void onPlayerReleased(u eventTime) {
    }

    @Override
    public void onPlayerStateChanged(u eventTime, boolean playWhenReady, int playbackState) {
        // playWhenReady is logged but left out of the event; only playbackState is recorded.
        Logger.debug(TAG,
                "onPlayerStateChanged() called with: eventTime = [" + eventTime.a
                        + "], playWhenReady = [" + playWhenReady + "], playbackState = ["
                        + playbackState + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.add(new EventParam("STATE", Integer.valueOf(playbackState)));
        list.addAll(VideoTestSink.eventTimeParams(eventTime));
        mVideoTest.addEvent("PLAYER_STATE_CHANGED", list);
    }

    @Override
    public void onPositionDiscontinuity(u eventTime, int reason) {
        Logger.debug(TAG,
                "onPositionDiscontinuity() called with: eventTime = [" + eventTime.a
                        + "], reason = [" + reason + "]");
        // Records the raw reason integer without interpreting it.
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.add(new EventParam("REASON", Integer.valueOf(reason)));
        list.addAll(VideoTestSink.eventTimeParams(eventTime));
        mVideoTest.addEvent("POSITION_DISCONTINUITY", list);
    }

    public void onReadingStarted(u eventTime) {
        Logger.debug(TAG, "onReadingStarted() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onRenderedFirstFrame(u eventTime, @Nullable Surface surface) {
        Logger.debug(TAG,
                "onRenderedFirstFrame() called with: eventTime = [" + eventTime.a + "], surface = ["
                        + surface + "]");
        // Passes the event-time list straight to addEvent without an EventListFactory base list.
        // This event therefore lacks any base values that the factory adds elsewhere.
        mVideoTest.addEvent("RENDERED_FIRST_FRAME", VideoTestSink.eventTimeParams(eventTime));
    }

    @Override
    public void onRepeatModeChanged(u eventTime, int repeatMode) {
        // Repeat mode changes are logged only.
        Logger.debug(TAG,
                "onRepeatModeChanged() called with: eventTime = [" + eventTime.a
                        + "], repeatMode = [" + repeatMode + "]");
    }

    @Override
    public void onSeekProcessed(u eventTime) {
        // Seek processing is logged only; seeks show up in recorded data only through
        // onPositionDiscontinuity, if the player reports one.
        Logger.debug(TAG, "onSeekProcessed() called with: eventTime = [" + eventTime.a + "]");

    }

    @Override
    public void onSeekStarted(u eventTime) {
        // Seek start is logged only.
        Logger.debug(TAG, "onSeekStarted() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onShuffleModeChanged(u eventTime, boolean shuffleModeEnabled) {
        // Shuffle mode changes are logged only.
        Logger.debug(TAG,
                "onShuffleModeChanged() called with: eventTime = [" + eventTime.a
                        + "], shuffleModeEnabled = [" + shuffleModeEnabled + "]");
    }

    @Override
    public void onSkipSilenceEnabledChanged(u eventTime, boolean skipSilenceEnabled) {
        // Logged only, with the whole eventTime rather than field a.
        Logger.debug(TAG,
                "onSkipSilenceEnabledChanged() called with: eventTime = [" + eventTime
                        + "], skipSilenceEnabled = [" + skipSilenceEnabled + "]");
    }

    /**
     * Empty body, with a raw List parameter; static metadata is ignored.
     */
    @Override
    public void onStaticMetadataChanged(u eventTime, List list) {
    }

    @Override
    public void onSurfaceSizeChanged(u eventTime, int width, int height) {
        // Surface size is logged only; the sink's video size comes from onVideoSizeChanged.
        Logger.debug(TAG, "onSurfaceSizeChanged() called with: eventTime = [" + eventTime.a + "], width = ["
                + width + "], height = [" + height + "]");
    }

    @Override
    public void onTimelineChanged(u eventTime, int reason) {
        // Timeline changes are logged only.
        Logger.debug(TAG,
                "onTimelineChanged() called with: eventTime = [" + eventTime.a + "], reason = ["
                        + reason + "]");
    }

    @Override
    public void onTracksChanged(u eventTime, TrackGroupArray trackGroups,
                                com.google.android.exoplayer2.trackselection.q trackSelections) {
        // Track changes are logged only, and the selections are not recorded.
        Logger.debug(TAG,
                "onTracksChanged() called with: eventTime = [" + eventTime.a + "], trackGroups = ["
                        + trackGroups + "], trackSelections = [" + trackSelections + "]");
    }

    /**
     * Empty body: upstream discards are neither logged nor recorded.
     */
    @Override
    public void onUpstreamDiscarded(
            u eventTime, q mediaLoadData) {
    }

    @Override
    public void onVideoDecoderInitialized(
            u eventTime, String decoderName, long initializationDurationMs) {
        // Records for every call, with no track-type check, unlike onDecoderInitialized.
        Logger.debug(TAG, "onVideoDecoderInitialized() called with: eventTime = ["
                + eventTime + "], decoderName = [" + decoderName
                + "], initializationDurationMs = [" + initializationDurationMs + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.add(new EventParam("DECODER_NAME", decoderName));
        list.add(new EventParam("INITIALIZATION_DURATION_MS", Long.valueOf(initializationDurationMs)));
        list.addAll(VideoTestSink.eventTimeParams(eventTime));
        mVideoTest.addEvent("VIDEO_DECODER_INITIALIZED", list);
    }

    /**
     * Empty body: a video decoder release is not logged.
     */
    @Override
    public void onVideoDecoderReleased(u eventTime, String decoderName) {
    }

    @Override
    public void onVideoDisabled(u eventTime, com.google.android.exoplayer2.decoder.b decoderCounters) {
        // Logs only, like the audio counterpart.
        Logger.debug(TAG, "onVideoDisabled() called with: eventTime = [" + eventTime + "], counters = ["
                + decoderCounters + "]");
    }

    @Override
    public void onVideoEnabled(u eventTime, com.google.android.exoplayer2.decoder.b decoderCounters) {
        // Logs only, like the audio counterpart.
        Logger.debug(TAG, "onVideoEnabled() called with: eventTime = [" + eventTime + "], counters = ["
                + decoderCounters + "]");
    }

    @Override
    public void onVideoFrameProcessingOffset(u eventTime, long totalProcessingOffsetUs,
                                             int frameCount) {
        // Records both values raw; no per-frame average is computed. For example, 300000 µs over
        // 10 frames is stored as 300000 and 10, not as 30000.
        Logger.debug(TAG,
                "onVideoFrameProcessingOffset() called with: eventTime = [" + eventTime
                        + "], totalProcessingOffsetUs = [" + totalProcessingOffsetUs + "], frameCount = [" + frameCount
                        + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.add(new EventParam("TOTAL_PROCESSING_OFFSET_US", Long.valueOf(totalProcessingOffsetUs)));
        list.add(new EventParam("FRAME_COUNT", Integer.valueOf(frameCount)));
        list.addAll(VideoTestSink.eventTimeParams(eventTime));
        mVideoTest.addEvent("VIDEO_FRAME_PROCESSING_OFFSET", list);
    }

    /**
     * Records for every call. onDecoderInputFormatChanged separately records
     * DECODER_INPUT_FORMAT_CHANGED for track type 2, so one format change may produce both events.
     */
    @Override
    public void onVideoInputFormatChanged(u eventTime, Format format) {
        Logger.debug(TAG,
                "onVideoInputFormatChanged() called with: eventTime = [" + eventTime
                        + "], format = [" + format + "]");
        ArrayList list = EventListFactory.newList(mVideoTest);
        list.addAll(VideoTestSink.formatParams(format));
        list.addAll(VideoTestSink.eventTimeParams(eventTime));
        mVideoTest.addEvent("VIDEO_INPUT_FORMAT_CHANGED", list);
    }

    @Override
    public void onVideoInputFormatChanged(u eventTime, Format format,
                                          @Nullable com.google.android.exoplayer2.decoder.d decoderReuseEvaluation) {
        // Drops decoderReuseEvaluation and delegates, so both overloads produce the same
        // VIDEO_INPUT_FORMAT_CHANGED event.
        onVideoInputFormatChanged(eventTime, format);
    }

    @Override
    public void onVideoSizeChanged(u eventTime, int width, int height,
                                   int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Only width and height reach the sink. For a 1920x1080 frame with 90 degrees of unapplied
        // rotation, setVideoSize still receives 1920 and 1080, and the rotation and pixel ratio
        // appear only in the log.
        Logger.debug(TAG,
                "onVideoSizeChanged() called with: eventTime = [" + eventTime.a + "], width = ["
                        + width + "], height = [" + height + "], unappliedRotationDegrees = ["
                        + unappliedRotationDegrees + "], pixelWidthHeightRatio = ["
                        + pixelWidthHeightRatio + "]");
        mVideoTest.setVideoSize(width, height);
    }

    @Override
    public void onVolumeChanged(u eventTime, float volume) {
        // Volume changes are logged only.
        Logger.debug(TAG, "onVolumeChanged() called with: eventTime = [" + eventTime.a + "], volume = ["
                + volume + "]");
    }

}

/*
 * Starts playback of the current playable, or reports it as unplayable. When the check on the
 * playable passes and it is not null, this function subscribes a reachability-based result chain
 * and clears the audio-focus state. It requests focus if it is not already held and logs a
 * played-station event for stations. It then either loads a fresh stream or switches to the
 * playable, depending on whether a stream result already exists. The stream selector must be reset
 * under both of its locks before loadNextStream2 runs, so that the next stream is picked from the
 * new playable's streams.
 */
package com.garlano.ituner.media.service2

import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.media.AudioAttributesCompat
import androidx.media.AudioAttributesImplApi21
import androidx.media.AudioAttributesImplApi26
import com.garlano.coreprovider.ads.natives.FunctionAdapter
import com.garlano.coreprovider.billing.ResultConsumer
import com.garlano.ituner.media.service2.dependencies.audiofocus.FocusChangeListener
import com.garlano.mytuner.dataprovider.db.objects.Station
import com.garlano.player.playlist.parser.DataManager
import com.garlano.ituner.analytics2.EventLogger
import java.time.Instant
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun PlaybackPresenter.playStationCoroutine(coroutineScope: CoroutineScope) {
    val playable = currentPlayable
    if (com.criteo.publisher.logging.c.k(playable)) {
        // A null playable that passes the check does nothing at all: no focus request, no event
        // and no unplayable notification.
        if (playable != null) {
            val monitor = reachability
            val onResult = ResultConsumer(monitor, 27)
            val flag = DataManager.getInstance().currentFlag()
            val source = io.reactivex.internal.operators.single.d(flag, 1)
            val scheduler = io.reactivex.schedulers.f.b
            io.reactivex.internal.functions.a_2.b(scheduler, "scheduler is null")
            val subscribed = io.reactivex.internal.operators.single.f(source, scheduler, 1)
            val mapper = FunctionAdapter(3, androidx.datastore.core.s(monitor, 7))
            val mapped = io.reactivex.internal.operators.single.c(subscribed, mapper, 0)
            // Falls back to false when the chain fails
            io.reactivex.internal.operators.single.f(mapped, false, 0).c(io.reactivex.internal.observers.d(onResult))

            // The focus-state fields are reset before any focus request, so a listener created
            // below starts from this state.
            val focusState = audioFocusState
            focusState.c_3 = false
            focusState.b_3 = 0
            // Focus is requested only while hasAudioFocus is false; a granted request sets it, so
            // later calls skip this block.
            if (!hasAudioFocus) {
                val focus = audioFocus
                timber.log.d.a.a("requested focus")
                val builder = AudioAttributes.Builder()
                builder.setLegacyStreamType(3)
                val attributes = builder.build()
                val impl: AudioAttributesImplApi21 = AudioAttributesImplApi26(0)
                impl.a = attributes
                impl.b = -1
                val compat = AudioAttributesCompat(0)
                compat.a = impl
                // Focus-change callbacks go to the main looper's handler and update focusState.
                val listener = FocusChangeListener(focusState, 0)
                val mainLooper = Looper.getMainLooper()
                val handler = Handler(mainLooper)
                val request = androidx.media.b(listener, handler, compat)
                focus.c_3 = request
                // If the focus holder has no AudioManager, this throws before any request is made,
                // and hasAudioFocus stays false.
                val audioManager = focus.b_3 as AudioManager?
                    ?: throw IllegalArgumentException("AudioManager must not be null")
                // 1 means the focus request was granted
                hasAudioFocus = androidx.media.c.b(audioManager, request.f) == 1
            }

            // Favorite status is read here so that the loading notification launched below uses
            // this value.
            val isFav = this.isFavorite(playable)
            // The played-station event is logged only for Station playables; other playables skip
            // it.
            val isStation = playable is Station
            if (isStation) {
                val tracker = analytics
                val stationId = (playable as Station).id()
                timber.log.d.a.a("stationPlayed()")
                val bundle = Bundle()
                bundle.putString("STATION_ID", stationId.toString())
                EventLogger.logEvent(bundle, "PLAYED_STATION", tracker.tracker)
            }
            // No stream result yet means a fresh load; an existing result takes the switch path
            // instead.
            if (streamResult == null) {
                coroutineScope.launch(PlaybackContexts.primary) {
                    notifyLoadingCoroutine(isFav)
                }
                // The start time is recorded when loading begins, not when audio actually starts.
                playStartTime = Instant.now()
                val selector = streamSelector
                val streams = playable.streams()
                // Restart the stream selection with the streams of the new playable
                synchronized(selector) {
                    // Both the selector's monitor and its inner lock are held, so no reader sees
                    // the candidates replaced while the other fields still hold the old stream's
                    // values.
                    synchronized(selector.lock) {
                        // The candidates are copied into a new LinkedList, so later changes made
                        // by the selector do not touch the playable's own list.
                        selector.candidates = LinkedList(streams)
                        selector.exhausted = false
                        selector.current = null
                        selector.next = null
                        selector.last = null
                    }
                }
                // This must run after the reset above, or it would continue from the previous
                // playable's remaining candidates.
                PlaybackPresenter.loadNextStream2(this)
            } else {
                val isFavNow = isFavorite(playable)
                // This launch uses the presenter's own scope with the secondary context, not the
                // coroutineScope parameter.
                launch(PlaybackContexts.secondary) {
                    switchPlayableCoroutine(isStation, playable, isFavNow)
                }
            }
        }
    } else {
        // A failed check is reported as false together with the playable, even if that playable is
        // null.
        reportPlayback(false, playable)
        val isFav = isFavorite(currentPlayable)
        launch(PlaybackContexts.primary) {
            notifyUnplayableCoroutine(isFav)
        }
    }
}

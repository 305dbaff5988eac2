/*
 * Logs a breadcrumb to Crashlytics and, only while the controller's acceptMetadata flag is set,
 * pushes the captured player snapshot to the media service view. Position, duration and flags come
 * from the snapshot. The current playable, the queue neighbours and showNotification are read from
 * the controller at the time update runs.
 */
package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.session.TrackInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Updates the media service view from a snapshot of the player state, if metadata is
 * accepted.
 */
class ViewUpdater(
    private val controller: PlaybackPresenter,
    private val isPlaying: Boolean,
    private val isLocalPlayer: Boolean,
    private val isReady: Boolean,
    private val position: Long,
    private val isFavorite: Boolean,
    private val duration: Long,
    private val controllerSessionInfo: TrackInfo?,
) {
    suspend fun update() {
        // Read once, so the log line and the decision use the same value.
        val acceptMetadata = controller.acceptMetadata.get()
        FirebaseCrashlytics.getInstance()
            .log(
                "will call updateView()   (metadata=" +
                    acceptMetadata +
                    ")  isPlaying=" +
                    isPlaying +
                    "  isLocalPlayer=" +
                    isLocalPlayer,
            )

        if (acceptMetadata) {
            // A ready player gives state 3 and a player that is not ready gives 4. isPlaying and
            // isLocalPlayer are only logged and are not passed on to the view.
            val state = if (isReady) 3 else 4

            (controller.stateHolder as MediaService2).updateView2(
                state,
                position,
                controller.queue.hasPrevious(),
                controller.queue.hasNext(),
                controller.currentPlayable,
                isFavorite,
                duration,
                controllerSessionInfo,
                1,
                controller.showNotification,
            )
        }
    }
}

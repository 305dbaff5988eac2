/*
 * Reads and clears the c_3 flag set by the focus-lost handler, marks the session started and
 * resets b_3 to 0. It then sets volume back to 1 on the main dispatcher and resumes playback only
 * if c_3 was set.
 */
package com.garlano.ituner.media.service2

import androidx.appcompat.widget.a_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Restores full volume after audio focus is regained and resumes playback if it was playing before.
 */
class OnFocusGainedCoroutine(
    private val focusState: a_2,
    private val presenter: PlaybackPresenter,
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit {
        FirebaseCrashlytics.getInstance()
            .b("onFocusGained check wasPlaying=" + focusState.c_3)
        // Captured before clearing, so the launched block and the metadata check below still see
        // the old value.
        val wasPlaying = focusState.c_3
        focusState.c_3 = false
        presenter.sessionStarted = true
        focusState.b_3 = 0
        scope.launch(ServiceDispatchers.mainDispatcher){
            presenter.player.activePlayer.setVolume(1f)
            if (wasPlaying) {
                presenter.player.activePlayer.play()
            }
        }
        presenter.apply {
            // Runs in the calling coroutine rather than the launched block, so the subscription
            // can happen before play() runs on the main dispatcher.
            if(
                wasPlaying && currentPlayable!=null
            ){
                subscribeMetadata()
            }
        }
    }
}

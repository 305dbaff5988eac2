/*
 * Handles loss of audio focus, acting only if the player is playing. In that case it stores
 * focusType in b_3, sets c_3 so the gain handler resumes later, and unsubscribes from metadata.
 * sessionStarted is cleared whether or not anything was playing.
 */
package com.garlano.ituner.media.service2

import androidx.appcompat.widget.a_2
import com.garlano.coreprovider.ads.domain.AdUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

class OnFocusLostCoroutine(
    private val focusType:Int,
    private val presenter: PlaybackPresenter,
    private val focusState:a_2
) {
    suspend operator fun invoke(): Unit{
        FirebaseCrashlytics.getInstance()
            .b("onFocusLost ${AdUtils.durationName(focusType)} ${"   "}check isPlaying=${presenter.player.isPlaying2()}")
        presenter.apply {
            // Read once, so the branch and the unsubscribe below agree even if playback stops in
            // between.
            val isPlaying = player.isPlaying2()
            if (isPlaying) {
                focusState.b_3 = this@OnFocusLostCoroutine.focusType
                // The g.e result for focusType picks the reaction. A value of 0 or 1 stops
                // accepting metadata and pauses; 2 lowers volume to 0.2 and keeps playing; any
                // other value changes neither.
                if (androidx.constraintlayout.core.g.e(this@OnFocusLostCoroutine.focusType) == 0 || androidx.constraintlayout.core.g.e(this@OnFocusLostCoroutine.focusType) == 1) {
                    FirebaseCrashlytics.getInstance()
                        .b("setting acceptMetadata false (ON FOCUS LOST)")
                    acceptMetadata.set(false)
                    player.activePlayer.pause()
                } else if (androidx.constraintlayout.core.g.e(this@OnFocusLostCoroutine.focusType) == 2) {
                    player.activePlayer.setVolume(0.2f)
                }
                // Set for every reaction, including the volume drop, so regaining focus restores
                // volume 1 and calls play().
                focusState.c_3 = true
            }
            if (isPlaying) {
                unsubscribeMetadata()
            }
            sessionStarted = false
        }
    }
}

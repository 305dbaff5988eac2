/*
 * Tracks ExoPlayer instances handed in through a player event proxy, which calls block with the
 * player data. It acts only when the ExoPlayer classes are present at runtime. It releases the
 * player at once, then registers a listener that releases it again each time playback becomes
 * ready.
 */
package p.haeg.adengine

import androidx.core.app.P
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class ExoPlayerTracker(
    eventBus: EventBus,
    playerParams: PlayerParams
) : BasePlayerAd(
    playerParams
) {
    private val eventProxy = PlayerEventProxy(eventBus, playerParams, ::block)

    /**
     * Holds strong references to both the tracker and the player for as long as it stays
     * registered.
     */
    private class PlaybackStateListener(
        private val tracker: ExoPlayerTracker,
        private val player: ExoPlayer
    ) : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            if (playbackState == Player.STATE_READY) {
                tracker.releasePlayer(player)
            }
        }
    }

    override fun block(playerData: Any?) {
        playerData ?: return
        // Checked before ExoPlayer is referenced, so apps without that library skip the work
        // instead of failing to load the class.
        if (!ClassUtils.isClassPresent("com.google.android.exoplayer2.ExoPlayer")) {
            return
        }
        bindPlayer(ExoPlayer::class.java, playerData) {
            it?.run {
                // Called before the listener is attached, and the listener calls it again on each
                // ready state.
                releasePlayer(this)
                if (!ClassUtils.isClassPresent("com.google.android.exoplayer2.Player")) {
                    return@bindPlayer
                }
                try {
                    addListener(PlaybackStateListener(this@ExoPlayerTracker, this))
                } catch (e: Exception) {
                    // A failure to attach is only logged, so the player stays bound without the
                    // listener.
                    ErrorLogger.logError(e)
                }
            }
        }
    }

    private fun releasePlayer(player: ExoPlayer) {
        (player as P).B0()
        player.p()
    }

    override fun releaseResources() {
        // Only the proxy is released; listeners already added to players stay registered.
        eventProxy.release()
    }
}

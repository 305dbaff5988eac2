/*
 * Finds an ad's video player, reports its playback and silences it. loadAd first checks
 * PlaybackGuard. When the bundled SimpleExoPlayer class is available, withPlayer locates a player
 * in the given views: a playing player is reported at once, and an idle one gets a
 * PlayerStateListener. If the class or the player is missing, the work goes to PlayerBridge with
 * an uncacheable format.
 */
package p.haeg.adengine

import com.mbridge.msdk.playercommon.exoplayer2.SimpleExoPlayer

class PlayerAdapter(playerParams: PlayerParams) : BasePlayerAd(playerParams), PlayerMuter {

    override fun loadAd(views: Any?, playerCallback: PlayerCallback) {
        if (!PlaybackGuard.isAllowed()) return

        if (!ClassUtils.isAvailable("com.mbridge.msdk.playercommon.exoplayer2.SimpleExoPlayer")) {
            PlayerBridge(buildParams()).loadAd(views, playerCallback)
            return
        }

        // Null views leave nothing to inspect, so the callback never fires.
        if (views != null) {
            withPlayer(SimpleExoPlayer::class.java, views) { player ->
                if (player != null) {
                    if (player.isPlaying) {
                        reportDuration(player, playerCallback)
                    } else {
                        if (!ClassUtils.isAvailable("com.mbridge.msdk.playercommon.exoplayer2.Player")) return@withPlayer
                        try {
                            player.addListener(PlayerStateListener(this,player, playerCallback))
                        } catch (ex: Exception) {
                            ex.log()
                        }
                    }
                } else {
                    PlayerBridge(buildParams()).loadAd(views, playerCallback)
                }
            }
        }
    }

    private fun reportDuration(player: SimpleExoPlayer, playerCallback: PlayerCallback) {
        val getPlayerState = getPlaybackState(player)
        notifyState(playerCallback, getPlayerState, player.duration)
    }

    private fun getPlaybackState(player: SimpleExoPlayer): VolumeState {
        // As a side effect, an audible player is muted here. The returned state describes the
        // volume before muting, so UnMuted means the ad had sound.
        return if (player.volume == .0f) {
            VolumeState.Muted
        } else {
            player.volume = .0f
            VolumeState.UnMuted
        }
    }

    private fun notifyState(
        playerCallback: PlayerCallback,
        getPlayerState: VolumeState,
        duration: Long
    ) {
        // isVideoPlaying is fixed to true because reportDuration is only called for a player that
        // is playing.
        playerCallback.onPlayerInfo(
            PlayerInfo(
                playbackState = getPlayerState,
                isVideoPlaying = true,
                duration = duration
            )
        )
    }

    private fun buildParams(): PlayerParams {
        // Copies the params with only the format changed, leaving this adapter's own params as
        // they are.
        return playerParams.copy(adFormat = AdFormatType.UNCACHEABLE)
    }

    override fun releaseResources() {
        release()
    }

}

/*
 * Turns player events into calls on the Media3Player held in playerHandler and on its callbacks.
 * Errors are named for the log and their code is forwarded to the controller's cached session.
 * Seeks, play-when-ready changes and playback-state changes call the state callback, and
 * positionReset decides whether a seek or readiness is reported. Stream metadata becomes the
 * handler's statusMessage and is pushed to the controller's metadata emitter. Because
 * positionReset and statusMessage live on the handler and are shared across these handlers,
 * results depend on the order events arrive in, and until playerHandler is assigned every handler
 * does nothing beyond logging.
 */
package com.garlano.mytunercustomplayer.exoplayer

import androidx.media3.common.J
import androidx.media3.common.K
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.extractor.metadata.icy.IcyInfo

import com.garlano.ituner.media.player.MediaPlayerController

import io.reactivex.internal.operators.observable.i

import timber.log.Timber

class PlayerEventListener : J {
    /**
     * Must be assigned before events arrive; this class only reads it and never sets it, and each
     * handler checks it for null before touching player state.
     */
    var playerHandler: Media3Player? = null

    override fun j(error: PlaybackException) {
        val errorCode = error.errorCode
        // Maps each known PlaybackException code to its constant's name, used only for the log
        // line; the numeric error code, not this text, is what gets forwarded.
        val message = when (errorCode) {
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
            PlaybackException.ERROR_CODE_DECODING_FAILED -> "ERROR_CODE_DECODING_FAILED"
            PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
            PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED -> "ERROR_CODE_DECODER_INIT_FAILED"
            PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED -> "ERROR_CODE_DECODER_QUERY_FAILED"
            PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR -> "ERROR_CODE_DRM_CONTENT_ERROR"
            PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED -> "ERROR_CODE_DRM_DEVICE_REVOKED"
            PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
            PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
            PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> "ERROR_CODE_DRM_LICENSE_EXPIRED"
            PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
            PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
            PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR -> "ERROR_CODE_DRM_SYSTEM_ERROR"
            PlaybackException.ERROR_CODE_DRM_UNSPECIFIED -> "ERROR_CODE_DRM_UNSPECIFIED"
            PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK -> "ERROR_CODE_FAILED_RUNTIME_CHECK"
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
            PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> "ERROR_CODE_IO_FILE_NOT_FOUND"
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
            PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
            PlaybackException.ERROR_CODE_IO_NO_PERMISSION -> "ERROR_CODE_IO_NO_PERMISSION"
            PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
            PlaybackException.ERROR_CODE_IO_UNSPECIFIED -> "ERROR_CODE_IO_UNSPECIFIED"
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
            PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
            PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
            PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"
            PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"
            PlaybackException.ERROR_CODE_REMOTE_ERROR -> "ERROR_CODE_REMOTE_ERROR"
            PlaybackException.ERROR_CODE_TIMEOUT -> "ERROR_CODE_TIMEOUT"
            PlaybackException.ERROR_CODE_UNSPECIFIED -> "ERROR_CODE_UNSPECIFIED"
            PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED -> "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"
            PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED -> "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
            else -> {
                // Unlisted codes are split by CUSTOM_ERROR_CODE_BASE: a code at or above it is
                // logged as a custom code, anything below it as invalid.
                if (errorCode >= PlaybackException.CUSTOM_ERROR_CODE_BASE)
                    "custom error code"
                else
                    "invalid error code"
            }
        }
        Timber.c("onPlayerError() => " + message)
        // If stateCallback or the cachedSession of the MediaPlayerController in its c_3 is null,
        // the error is only logged; otherwise w receives the raw error code, 0 and the tag
        // "LOCAL".
        val player = playerHandler
        player?.stateCallback?.let {
            val sessionWrapper = (it.c_3 as MediaPlayerController).cachedSession
            sessionWrapper?.w(errorCode, 0, "LOCAL")
        }
    }

    // Reports a finished seek to the callback, unless the stream is still preparing.
    override fun n(reason: Int, oldPosition: K, newPosition: K) {
        if (playerHandler == null) {
            return
        }

        // Any reason other than 1 ends the call without logging.
        if (reason != 1)
            return

        Timber.a("onSeekProcessed() isPreparing => " + playerHandler!!.positionReset)

        // While positionReset is true the seek is not reported; onPlaybackStateChanged clears that
        // flag and calls y instead when state 3 arrives.
        if (!playerHandler!!.positionReset) {
            playerHandler!!.stateCallback?.z()
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (playerHandler == null) return

        val playbackState = playerHandler!!.player!!.playbackState

        // x is called only when both hold: reason is 1 and the player is already in state 3;
        // playWhenReady itself is never checked.
        if (reason == 1) {
            if (playbackState == 3) {
                playerHandler!!.stateCallback?.x()
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        Timber.a("onPlaybackStateChanged() => $playbackState")

        if (playerHandler == null) return
        // States other than 2 and 3 clear statusMessage, so a title from an earlier stream does
        // not outlive it; for example, state 4 empties it before s is called.
        if (playbackState != 3 && playbackState != 2) {
            playerHandler!!.statusMessage = ""
        }

        when (playbackState) {
            // States 1 and 4 drop positionReset without calling y, so a pending reset is not
            // reported after either of them.
            1 -> playerHandler!!.positionReset = false
            2 -> playerHandler!!.stateCallback?.q(true)
            3 -> {
                // The first state 3 after positionReset was set calls y once and clears the flag;
                // later state 3 events only call q(false), just as state 2 calls q(true).
                if (playerHandler!!.positionReset) {
                    playerHandler!!.positionReset = false
                    playerHandler!!.stateCallback?.y()
                }

                playerHandler!!.stateCallback?.q(false)
            }
            4 -> {
                playerHandler!!.positionReset = false
                playerHandler!!.stateCallback?.s()
            }
        }
    }

    override fun u(metadata: Metadata) {
        if (playerHandler == null) return
        var stringMetadata: String? = null
        var metadataChunk: String? = null

        // The last ICY entry wins
        for (entry in metadata.b) {
            if (entry is IcyInfo) {
                metadataChunk = entry.c
            } else {
                Timber.k("Unrecognized metadata format => " + entry.javaClass.name)
            }
        }

        // A chunk counts only if it is not null, not exactly " - " and not the placeholder text in
        // any letter case; for example "Artist - Song" is kept, while " - " or "NOW PLAYING INFO
        // GOES HERE" leaves stringMetadata null.
        if (metadataChunk != null && metadataChunk != " - " && !metadataChunk.equals(
                "Now Playing info goes here",
                ignoreCase = true
            )
        ) {
            stringMetadata = metadataChunk
        }

        // Overwritten on every metadata event and falls back to an empty string, so a rejected
        // chunk or a batch with no IcyInfo entries clears the previous title.
        playerHandler!!.statusMessage = stringMetadata ?: ""
        val metadataCallback = playerHandler!!.metadataCallback
        if (metadataCallback != null) {
            val currentMetadata = (metadataCallback.c_3 as MediaPlayerController).metadata
            if (currentMetadata != null) {
                val emitter = currentMetadata.observable as i
                // The status is passed to b only when c() returns false, and only if
                // metadataCallback and its controller's metadata are both present.
                if (!emitter.c()) {
                    emitter.b(playerHandler!!.statusMessage)
                }
            }
        }
    }
}

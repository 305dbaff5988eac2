/*
 * Pushes a playback-state update to the media service using queue navigation availability and the
 * current playable.
 */
package com.garlano.ituner.media.service2

internal suspend fun PlaybackPresenter.notifyPlaybackStateCoroutine(restart: Boolean) {
    (this.stateHolder as MediaService2).updatePlaybackState(2, 0L, queue.hasNext(), queue.hasPrevious(), currentPlayable, restart, 0L, null, 4, true)
}

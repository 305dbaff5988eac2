/*
 * Returns the current state read from the presenter's player.
 */
package com.garlano.ituner.media.service2

internal suspend fun PlaybackPresenter.queueStateCoroutine() = this.player.currentState()

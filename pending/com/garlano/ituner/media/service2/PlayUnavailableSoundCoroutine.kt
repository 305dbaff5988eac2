/*
 * Plays a bundled station-not-available sound once for a station. Under the sound player's lock,
 * it releases any previous MediaPlayer and opens the asset. It then builds a non-looping player
 * whose completion listener carries the presenter and the station, and prepares and starts that
 * player synchronously.
 */
package com.garlano.ituner.media.service2

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import com.garlano.ituner.media.service2.dependencies.unavailable.SoundCompletionListener
import com.garlano.ituner.media.service2.dependencies.unavailable.UnavailableSound
import com.garlano.mytuner.dataprovider.db.objects.Station
import java.io.IOException

internal suspend fun PlaybackPresenter.playUnavailableSoundCoroutine(station: Station) {
    val soundPlayer = unavailableHandler
    val onFinished = androidx.datastore.preferences.b(6, this, station)
    // Holding the lock keeps two calls from each creating and starting a player at the same time.
    synchronized(soundPlayer.lock) {
        (soundPlayer.player as MediaPlayer?)?.release()
        // openFd sits outside the try, so an IOException from opening the asset is not caught here
        // and propagates to the caller.
        val descriptor = (soundPlayer.context as Context).assets.openFd("station_not_available.mp3")
        try {
            val player = MediaPlayer()
            soundPlayer.player = player
            player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            player.isLooping = false
            player.setOnCompletionListener(SoundCompletionListener(onFinished, 0))
            // prepare blocks until the player is ready; if it fails, the error is only logged and
            // the new player stays assigned without being started.
            player.prepare()
            player.start()
        } catch (e: IOException) {
            Log.d(UnavailableSound.TAG, "Error playing the unavailable sound")
        }
    }
}

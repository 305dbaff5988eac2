/*
 * Sends an EditText's text changes into a channel through a watcher, and removes the watcher in
 * the block given to awaitClose.
 */
package com.garlano.ituner.ui.view.listeners

import android.widget.EditText
import com.garlano.player.playlist.parser.SpeedTestListener
import kotlinx.coroutines.channels.u

class EditTextCollector(private val editText: EditText) {
    suspend fun collect(channel: u) {
        val watcher = ChannelTextWatcher(channel)
        editText.addTextChangedListener(watcher)
        // The watcher stays attached while awaitClose suspends, and the block detaches it so the
        // view keeps no reference to the channel.
        SpeedTestListener.awaitClose(channel) {
            editText.removeTextChangedListener(watcher)
        }
    }
}

package com.garlano.ituner.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent

/**
 * Receives the sleep timer's end (action com.tordato.action.ACTION_STOP_TIMER, request code 29509)
 * and stops playback with the media-button stop that the playback notification also sends through
 * MediaButtonReceiver; MediaService2 then cancels the timer's notification and stored start time.
 */
class SleepTimerFinishedReceiver : BroadcastReceiver() {

    companion object {
        const val initMarker = 0
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.tordato.action.ACTION_STOP_TIMER") {
            val stop = Intent(Intent.ACTION_MEDIA_BUTTON)
                .setPackage(context.packageName)
                .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP))
            context.sendBroadcast(stop)
        }
    }
}

/*
 * Handles the play action from a recent-content notification. The media ID extra is parsed into a
 * session key. With a key, pending Picasso loads tagged NOTIFICATION_SUGGESTIONS are cancelled and
 * notification 1110 is dismissed. goAsync() then keeps the broadcast open while the key, the item
 * position and the pending result are handed to c, which is attached to a w instance before o() is
 * called.
 */
package com.tordato.countryradios.notifications.recentcontent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.media3.exoplayer.mediacodec.c
import com.garlano.ituner.media.service2.session.mapping.SessionMappingParser
import com.criteo.publisher.csm.w
import com.squareup.picasso.Picasso
import timber.log.d

class RecentContentActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        if (intent == null) return
        when (intent.action) {
            "com.tordato.recentcontent.ACTION_PLAY_ID" ->  {
                val mediaId = intent.getStringExtra("com.tordato.recentcontent.EXTRA_MEDIA_ID")
                // A null key returns before anything is cancelled or dismissed.
                val sessionKey = SessionMappingParser.parse(mediaId)
                if (sessionKey == null) {
                    d.a.a("Media ID is missing or invalid, cannot play recent content")
                    return
                }

                Picasso.get().cancelTag("NOTIFICATION_SUGGESTIONS")
                NotificationManagerCompat.from(context).cancel(1110)

                val pendingResult = goAsync()
                // A missing position defaults to 0.
                val itemPosition = intent.getIntExtra("com.tordato.recentcontent.EXTRA_ITEM_POSITION", 0)
                val connection = w(context.applicationContext)
                connection.h_3 = c(connection, pendingResult, sessionKey, itemPosition)
                connection.o()
            }
        }
    }
}

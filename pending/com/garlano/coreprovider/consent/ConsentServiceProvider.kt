/*
 * Acts as a zero-argument factory whose result depends on kind. Kind 0 returns UMP consent
 * information, kind 1 the AudioManager, kind 2 delegates to l, and any other kind returns default
 * shared preferences. The result is typed Any?, so callers must cast it.
 */
package com.garlano.coreprovider.consent

import android.app.Application
import android.content.Context
import android.media.AudioManager
import androidx.preference.PreferenceManager
import com.facebook.appevents.l
import com.google.android.ump.UserMessagingPlatform

class ConsentServiceProvider(val application: Application, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> UserMessagingPlatform.getConsentInformation(application)
        1 -> application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        2 -> l(application)
        else -> PreferenceManager.getDefaultSharedPreferences(application)
    }
}

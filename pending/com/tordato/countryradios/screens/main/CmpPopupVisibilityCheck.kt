/*
 * Decides whether the consent popup is due: false while the application is blocked, otherwise true
 * once whole minutes since the stored last answer reach popupConfig.repeatMinutes.
 */
package com.tordato.countryradios.screens.main

import androidx.preference.PreferenceManager
import com.garlano.coreprovider.consent.ConsentManager
import com.garlano.player.playlist.parser.ServiceStarter
import com.tordato.countryradios.remoteconfig.cmppopup.ConsentPopupConfig

fun isCmpPopupDue(consentManager: ConsentManager, timeNow: Long, popupConfig: ConsentPopupConfig): Boolean {
    if (ServiceStarter.isBlocked(consentManager.application))
        return false

    val lastAnswerTimestamp = com.facebook.appevents.cloudbridge.c.g(
        PreferenceManager.getDefaultSharedPreferences(consentManager.application).getLong("CMP_CONSENT_LAST_ANSWER_TIMESTAMP", 0L), 0L)
    val elapsedMillis = timeNow - lastAnswerTimestamp
    // Integer division floors, so 119,999 ms counts as 1 minute.
    val elapsedMinutes = elapsedMillis / (1_000 * 60)
    return elapsedMinutes >= popupConfig.repeatMinutes
}

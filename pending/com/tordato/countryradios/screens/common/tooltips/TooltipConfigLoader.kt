package com.tordato.countryradios.screens.common.tooltips

import com.garlano.ituner.MainApplication
import com.tordato.countryradios.remoteconfig.RemoteConfigManager
import com.tordato.countryradios.screens.common.tooltips.parsing.TooltipData
import com.tordato.countryradios.screens.main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import com.skydoves.balloon.j

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Picks the remote config tooltip whose session number matches the current session count, if it
 * was not shown before.
 */
class TooltipConfigLoader(
    private val repository: RemoteConfigManager,
    private val mainActivity: MainActivity
) {

    suspend fun load(scope: CoroutineScope) {

        // Get the target session number
        val appSession = MainApplication.getInstance().applicationSession
        // With a count of 3, only a tooltip with showOnSessionNumber 3 can match.
        val numSessions = appSession.getOtherSessionsCount()

        // Get the tooltips from remote config and the one matching the target session number (if any)
        val configValue = FirebaseRemoteConfig.getInstance().getValue("TOOLTIPS")
        var tooltips: List<TooltipData> = emptyList()
        // A static source means no value is set, so the list stays empty.
        if (configValue.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT ||
            configValue.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
            // A config that cannot be parsed yields no tooltips
            tooltips = runCatching { q.z(configValue.asString()) }.getOrDefault(emptyList())
        }
        // If several tooltips share a session number, the first one in the list wins.
        val tooltip = tooltips.firstOrNull { it.showOnSessionNumber == numSessions }

        // If we found a tooltip to show and was not shown before, show it
        if (tooltip != null) {
            j.a.f(mainActivity.applicationContext)
            if (j.c.getInt("SHOWED_UP" + tooltip.getPrefKey(), 0) < 1) {

                // Moved to the main thread because the presenter works with views.
                scope.launch(Dispatchers.Main) {
                    TooltipPresenter(mainActivity, tooltip).show()
                }
            }
        }
    }
}

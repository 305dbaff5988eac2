/*
 * Starts tooltip loading on the IO dispatcher and returns the Job. The loader receives the new
 * coroutine's own scope, so its Main-thread launch becomes a child of that Job.
 */
package com.tordato.countryradios.screens.common.tooltips

import com.tordato.countryradios.remoteconfig.RemoteConfigManager
import com.tordato.countryradios.screens.main.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TooltipLoadLauncher(private val repository: RemoteConfigManager,
    private val mainActivity: MainActivity
) {

    fun launch(scope: CoroutineScope) =
        scope.launch(Dispatchers.IO) {
            TooltipConfigLoader(repository, mainActivity).load(this)
        }
}

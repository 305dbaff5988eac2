package com.garlano.mytunerlib.billing

import android.app.Application

class LifecycleRegistrar(val host: SettingsStore, val mode: Int) :
    (Application) -> Unit {
    // Mode 0 registers the host's callbacks, any other mode unregisters them.
    override fun invoke(application: Application) {
        when (mode) {
            // Both calls pass the same host.activityCallbacks object, so unregistering removes
            // exactly what was registered.
            0 -> application.registerActivityLifecycleCallbacks(host.activityCallbacks)
            else -> application.unregisterActivityLifecycleCallbacks(host.activityCallbacks)
        }
    }
}

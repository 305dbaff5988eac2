/*
 * Registers the broadcast receiver held in the service's first value, but only when that state is
 * present and has at least one listener; otherwise it does nothing.
 */
package com.garlano.mytunerlib.data

import android.content.Context
import android.os.Build
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder
import com.garlano.mytunerlib.scanning.ReceiverState

class RegisterReceiverCoroutine(
    private val service: ComponentHolder,
) {
    suspend fun run() {
        val state = service.firstValue as ReceiverState?

        if (state != null && state.listeners.isNotEmpty()) {
            val filter = state.intentFilter

            // On API 33 and above the receiver is registered as not exported, so other apps cannot
            // send it broadcasts; older versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= 33) {
                state.context.registerReceiver(state.receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                state.context.registerReceiver(state.receiver, filter)
            }
        }
    }
}

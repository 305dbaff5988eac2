/*
 * Feeds settings listener values into a producer channel through a kind-0 callback wrapped in an
 * adapter.
 */
package com.garlano.mytunerlib.billing

import androidx.datastore.preferences.b
import com.garlano.mytunerlib.state.callback.StateCallbackAdapter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun channelRegistration(
    producer: ProducerScope<Any?>,
    settings: SettingsStore
) {
    val callback = ChannelCallback(0, producer)
    val adapter = StateCallbackAdapter(callback)
    try {
        settings.listeners.add(adapter)
    } catch (t: Throwable) {
        producer.close(t)
    }
    val registration = b(15, settings, adapter)
    // Suspends until the producer is closed or cancelled, then runs registration.
    producer.awaitClose(registration)
}

/*
 * Signals a Unit without suspending; the result of trySend is ignored, so a full or closed channel
 * drops the signal.
 */
package com.tordato.countryradios.screens.splash

import kotlinx.coroutines.channels.SendChannel

internal fun SendChannel<Unit>.sendSignal() {
    trySend(Unit)
}

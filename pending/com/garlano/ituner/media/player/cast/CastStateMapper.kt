/*
 * Maps each cast ConnectionState one-to-one onto the app's CastState. Because it is a function
 * type, it can be passed wherever a (ConnectionState) -> CastState is expected.
 */
package com.garlano.ituner.media.player.cast

import com.garlano.coreprovider.cast.ConnectionState
import com.garlano.ituner.cast.CastState

object CastStateMapper : (ConnectionState) -> CastState {

    override fun invoke(state: ConnectionState): CastState = when (state) {
        ConnectionState.DISCONNECTED -> CastState.NOT_CONNECTED
        ConnectionState.CONNECTING -> CastState.CONNECTING
        ConnectionState.CONNECTED -> CastState.CONNECTED
        ConnectionState.DISCONNECTING -> CastState.DISCONNECTING
    }
}

/*
 * Returns the current state of the state source's player when invoked.
 */
package com.garlano.mytunerlib.player.context.events

class PlayerStateLambda(val stateSource: PlayerStateSource) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return this.stateSource.player.currentState()
    }
}

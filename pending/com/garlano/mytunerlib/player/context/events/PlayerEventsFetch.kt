/*
 * Runs PlayerEventsLambda for the genre state inside a new coroutine scope and returns its list.
 */
package com.garlano.mytunerlib.player.context.events

import kotlinx.coroutines.coroutineScope

class PlayerEventsFetch(val genreState: GenreState) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return coroutineScope(PlayerEventsLambda(genreState))
    }
}

/*
 * Picks a random number from range that is not in existing and sends it to channel. It retries
 * while E.v(scope) holds and yields between tries so other coroutines can run.
 */
package com.garlano.mytunerlib.alarmsync

import com.facebook.appevents.cloudbridge.c
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.E
import kotlinx.coroutines.t
import kotlinx.coroutines.yield

class UniqueIdPickerLambda(
    private val range: IntRange,
    private val existing: List<Int>,
    private val channel: t,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (E.v(scope)) {
            // Pick random values until one is not yet taken
            val candidate = c.u(range, Random.Default)
            if (candidate !in existing) {
                channel.U(candidate)
                break
            }
            yield()
        }
    }
}

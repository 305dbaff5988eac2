/*
 * Hands the work to the held scope's j call and returns its result unchanged.
 */
package com.garlano.mytunerlib.data

import kotlinx.coroutines.H

class StepOneCoroutine(
    private val scope: H<*>,
) {
    suspend fun run(): Any? {
        return scope.j()
    }
}

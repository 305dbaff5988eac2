/*
 * Behaves exactly like StepOneCoroutine, returning the held scope's j result unchanged.
 */
package com.garlano.mytunerlib.data

import kotlinx.coroutines.H

class StepTwoCoroutine(
    private val scope: H<*>,
) {
    suspend fun run(): Any? {
        return scope.j()
    }
}

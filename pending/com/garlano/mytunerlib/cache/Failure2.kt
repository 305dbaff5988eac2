/*
 * Wraps a throwable as a failed AbstractResult, compared by its error.
 */
package com.garlano.mytunerlib.cache

import com.garlano.mytunerlib.player2.AbstractResult

data class Failure2(val error: Throwable) : AbstractResult()

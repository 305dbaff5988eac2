/*
 * Serves as a function object whose kind chooses one of two tasks. Kind 0 wraps an incoming Rx
 * stream in a 5-second timed operator chained to a CastPollFunction. Any other kind deletes
 * content-provider rows older than timeInMillis. The target must be a CastManager for kind 0 and a
 * Uri for the other kinds.
 */
package com.garlano.coreprovider.cast

import android.content.ContentProviderClient
import android.net.Uri
import io.reactivex.internal.operators.flowable.s
import io.reactivex.r
import java.util.concurrent.TimeUnit

class TimeWindowFunction(
    val target: Any,
    val timeInMillis: Long,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        // In the delete branch, a null client yields 0, and otherwise the branch returns the count
        // of rows deleted where time_in_millis is strictly below timeInMillis, so a row stamped
        // exactly at the cutoff is kept.
        when (kind) {
            0 -> {
                val unit = TimeUnit.SECONDS
                val scheduler: r = io.reactivex.schedulers.f.a
                io.reactivex.internal.functions.a_2.b(unit, "unit is null")
                io.reactivex.internal.functions.a_2.b(scheduler, "scheduler is null")
                // Math.max(0, 5L) keeps the time non-negative and here always gives 5 seconds;
                // timeInMillis passes through unchanged to the CastPollFunction.
                return s(
                    param as io.reactivex.d,
                    Math.max(
                        0,
                        5L
                    ).toLong(),
                    unit,
                    scheduler
                ).c(
                    CastPollFunction(
                        target as CastManager,
                        timeInMillis,
                        0
                    ),
                    io.reactivex.d.b_3,
                    io.reactivex.d.b_3
                )
            }

            else -> return param.let { resolver ->
                resolver as ContentProviderClient?
                if (resolver == null) return@let 0
                else resolver.delete(
                    target as Uri,
                    "time_in_millis<?",
                    arrayOf(timeInMillis.toString())
                )
            }
        }
    }

}

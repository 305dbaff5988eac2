package com.garlano.mytunerlib.persistence.sync.cache.jobs

import com.garlano.mytunerlib.IntCallback
import kotlin.reflect.jvm.internal.impl.types.v
import kotlinx.coroutines.E
import kotlinx.coroutines.d0

/**
 * Function wrapper whose behaviour is chosen by [kind]: `0` launches [action] with the given
 * number in a coroutine, any other value renders the given type through [action].
 */
class MappingFunction(
    private val kind: Int,
    private val action: (Any?) -> Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // p1 must be a Number. toInt truncates, so 7.9 becomes 7.
            val bidId = (p1 as Number).toInt()
            E.A(d0.b, null, 0, IntegerDispatchLambda(action as IntCallback, bidId), 3)
            Unit
        }
        else -> {
            // p1 must be a v, or the cast throws ClassCastException.
            action(p1 as v).toString()
        }
    }
}

package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Stands for kotlinx.coroutines.Dispatchers under its shrunk name: P.a is Dispatchers.Default and
 * P.b Dispatchers.IO; each hands its work on to the real dispatcher.
 */
class P private constructor(private val target: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = target.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)

    override fun toString(): String = target.toString()

    companion object {
        @JvmField
        val a = P(Dispatchers.Default)

        @JvmField
        val b = P(Dispatchers.IO)
    }
}

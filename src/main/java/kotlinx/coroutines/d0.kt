package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Stands for kotlinx.coroutines.GlobalScope under its shrunk name: d0.b is the scope, with
 * GlobalScope's context.
 */
class d0 private constructor() : CoroutineScope {
    @OptIn(DelicateCoroutinesApi::class)
    override val coroutineContext: CoroutineContext
        get() = GlobalScope.coroutineContext

    companion object {
        @JvmField
        val b = d0()
    }
}

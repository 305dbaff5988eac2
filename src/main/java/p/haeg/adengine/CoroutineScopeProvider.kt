package p.haeg.adengine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The engine's one scope; a failing task does not cancel the others. */
object CoroutineScopeProvider {
    private val scope = CoroutineScope(SupervisorJob())

    fun scope(): CoroutineScope = scope
}

package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Stands for kotlinx.coroutines' BuildersKt, CoroutineScopeKt, SupervisorKt and CompletableDeferredKt
 * under their shrunk name E: each member hands on to the real function named in its comment.
 */
object E {
    /**
     * launch(scope, context, start, block) as R8 calls its default form: bit 0 of [mask] means no
     * context was given, bit 1 that no start was given.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun A(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): C0 {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val how = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]
        return C0(scope.launch(ctx, how, block as suspend CoroutineScope.() -> Unit))
    }

    /** CoroutineScope(context). */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** SupervisorJob(). */
    @JvmStatic
    fun e(): CompletableJob = SupervisorJob()

    /** scope.isActive. */
    @JvmStatic
    fun v(scope: CoroutineScope): Boolean = scope.isActive

    /** scope.ensureActive(). */
    @JvmStatic
    fun n(scope: CoroutineScope) = scope.ensureActive()

    /** coroutineScope(block). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> l(block: Function2<CoroutineScope, Continuation<R>, Any?>): R =
        coroutineScope(block as suspend CoroutineScope.() -> R)

    /** coroutineScope { ... }, for a lambda block. */
    @JvmStatic
    @JvmName("lBlock")
    suspend fun <R> l(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

    /** CompletableDeferred(). */
    @JvmStatic
    fun <T> a(): CompletableDeferred<T> = CompletableDeferred()
}

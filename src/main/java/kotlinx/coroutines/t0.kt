package kotlinx.coroutines

/**
 * Stands for kotlinx.coroutines.Job under its shrunk name, as [E.A] returns it (a [C0]); a(cause) is
 * cancel(cause).
 */
interface t0 : Job {
    fun a(cause: CancellationException?)
}

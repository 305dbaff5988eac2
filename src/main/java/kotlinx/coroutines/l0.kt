package kotlinx.coroutines

/**
 * Stands for kotlinx.coroutines.Job under its shrunk name l0 (the type of a job a holder keeps, as
 * [E.A] returns it: a [C0]); a(cause) is cancel(cause).
 */
interface l0 : Job {
    fun a(cause: CancellationException?)
}

package kotlinx.coroutines

/**
 * Stands for kotlinx.coroutines.Job under its shrunk name t0, as [E.A] returns it (a [C0]); a(cause),
 * from [l0], is cancel(cause).
 */
interface t0 : l0

package kotlinx.coroutines

/** kotlinx.coroutines.CoroutineScope under its shrunk name D. */
typealias D = CoroutineScope

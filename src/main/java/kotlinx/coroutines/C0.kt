package kotlinx.coroutines

/**
 * Stands for kotlinx.coroutines.JobSupport under its shrunk name C0, as [E.A] returns it: it hands
 * each call on to the launched job.
 */
class C0 internal constructor(private val job: Job) : t0, Job by job {
    override fun a(cause: CancellationException?) = job.cancel(cause)
}

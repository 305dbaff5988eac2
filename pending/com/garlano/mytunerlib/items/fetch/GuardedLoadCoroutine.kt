package com.garlano.mytunerlib.items.fetch

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

class GuardedLoadCoroutine(
    private val mutex: Mutex,
    private val owner: LocationRepository2,
    private val timeout: Long,
    private val forward: ForwardItemCoroutine,
    private val mapper: ItemMapper,
    private val retries: Int,
) {
    suspend fun run() {
        // A load already in progress makes this call a no-op
        if (mutex.isLocked) return

        mutex.withLock {
            // With no stored records cached is null, so a fetch follows.
            val cached = owner.locationDb.dao.find(1).maxByOrNull { it.duration }

            // The newest stored record is reused while it is younger than the timeout
            val reuse = cached?.takeIf { record ->
                System.currentTimeMillis() - record.duration < timeout
            }

            // On reuse nothing is fetched, so forward receives null.
            val fetched = if (reuse != null) {
                null
            } else {
                // A fetch slower than timeout is cancelled and yields null.
                withTimeoutOrNull(timeout) {
                    FirstItemCoroutine(mapper, retries, timeout).run()
                }
            }

            // Forward runs under the lock even when fetched is null.
            forward.run(fetched)
        }
    }
}

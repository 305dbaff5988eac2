/*
 * Cancels the held token source whenever it is invoked; both kind branches do the same and ignore
 * the throwable.
 */
package com.garlano.coreprovider.location

import com.google.android.gms.tasks.CancellationTokenSource

class CancelOnFailure(val tokenSource: CancellationTokenSource, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        when (kind) {
            0 -> tokenSource.cancel()
            else -> tokenSource.cancel()
        }
    }
}

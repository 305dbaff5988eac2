/*
 * Resumes a suspended coroutine when it is invoked. Kind 0 treats the value as a nullable Location
 * and resumes with Result.success of its coordinates or null. Any other kind resumes a Unit
 * continuation. The casts are unchecked, so the continuation's type must match the kind.
 */
package com.garlano.coreprovider.location

import android.location.Location
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

@Suppress("UNCHECKED_CAST")
class LocationResultCallback(val continuation: CancellableContinuation<*>, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> with(value as Location?) {
                (continuation as CancellableContinuation<Result<LocationValue?>>).resume(
                    Result.success(
                        this?.let {
                            LocationValue(this.latitude, this.longitude)
                        }
                    )
                )
            }
            else -> (continuation as CancellableContinuation<Unit>).resume(Unit)
        }
    }
}

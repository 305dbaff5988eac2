/*
 * Packs several one-argument function bodies into one class, and branch chooses which body invoke
 * runs. The constructors pass reference metadata to k and store the branch, but that metadata
 * plays no part in dispatch. Each body does one of these: tests an error with
 * ApiErrors.isRetryable, reports a timeout as an ErrorState, works out free or total bytes for a
 * path with StatFs, or hands an error to a_2.a or to an i0 receiver.
 */
package com.garlano.mytunerlib.coroutines.storage

import android.os.StatFs
import com.garlano.mytunerlib.coroutines.ExceptionReporter
import com.garlano.mytunerlib.settings3.ApiErrors
import com.garlano.mytunerlib.store.ErrorState
import com.welnevo.t6
import de.pellatec.truth.a_2
import java.io.File
import kotlin.jvm.internal.k
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.i0

class StorageStatsAdapter : k, (Any?) -> Any? {
    /**
     * Values 0 to 7 select fixed bodies. Every other value falls through to the i0 path, which
     * needs the receiver to be an i0.
     */
    private val branch: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        branch: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.branch = branch
    }

    // Bound reference to ExceptionReporter's storeTimeout.
    constructor(branch: Int) : super(
        1,
        ExceptionReporter,
        ExceptionReporter::class.java,
        "storeTimeout",
        "storeTimeout(Lkotlinx/coroutines/TimeoutCancellationException;)V",
        0
    ) {
        this.branch = branch
    }

    // Bound reference to the total (branch 6) or free storage lookup of t6.
    constructor(receiver: Any?, branch: Int) : super(
        1,
        receiver,
        t6::class.java,
        if (branch == 6) "getTotalStorageBytesForPath" else "getFreeStorageBytesForPath",
        if (branch == 6) "getTotalStorageBytesForPath(Ljava/lang/String;)J"
        else "getFreeStorageBytesForPath(Ljava/lang/String;)J",
        0
    ) {
        this.branch = branch
    }

    override operator fun invoke(param: Any?): Any? {
        return when (branch) {
            0 -> {
                ApiErrors.isRetryable(param as Throwable)
            }
            1 -> {
                // Both flags passed to ErrorState are false. Branches 3 and 4 build exactly the
                // same report.
                ExceptionReporter.reportException(ErrorState(param as TimeoutCancellationException, false, false))
                Unit
            }
            2 -> {
                ApiErrors.isRetryable(param as Throwable)
            }
            3 -> {
                ExceptionReporter.reportException(ErrorState(param as TimeoutCancellationException, false, false))
                Unit
            }
            4 -> {
                ExceptionReporter.reportException(ErrorState(param as TimeoutCancellationException, false, false))
                Unit
            }
            5 -> {
                val path = param as String
                val adapter = receiver as t6
                // A path that is not an existing directory yields 0, and no StatFs is ever
                // constructed for it.
                val statFs = if (File(path).isDirectory) StatFs(path) else null
                if (statFs == null) {
                    0L
                } else if (adapter.a.a()) {
                    val blockSize = statFs.blockSizeLong
                    val availableBlocks = statFs.availableBlocksLong
                    blockSize * availableBlocks
                } else {
                    // Widening first keeps the product exact: 4096-byte blocks times 1,000,000
                    // blocks is 4,096,000,000, which is above the Int maximum of 2,147,483,647.
                    val blockSize = statFs.blockSize.toLong()
                    val availableBlocks = statFs.availableBlocks.toLong()
                    blockSize * availableBlocks
                }
            }
            // Works like branch 5 but multiplies by the total block count, so it gives the volume
            // size rather than the space available.
            6 -> {
                val path = param as String
                val adapter = receiver as t6
                val statFs = if (File(path).isDirectory) StatFs(path) else null
                if (statFs == null) {
                    0L
                } else if (adapter.a.a()) {
                    val blockSize = statFs.blockSizeLong
                    val blockCount = statFs.blockCountLong
                    blockSize * blockCount
                } else {
                    val blockSize = statFs.blockSize.toLong()
                    val blockCount = statFs.blockCount.toLong()
                    blockSize * blockCount
                }
            }
            7 -> {
                a_2.a(param as Throwable)
            }
            else -> {
                val scope = receiver as i0
                scope.a(param as Throwable)
                Unit
            }
        }
    }
}

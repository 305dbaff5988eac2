package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

/**
 * Singleton object to manage various [CoroutineScope]s used throughout the application.
 * It provides scopes for general tasks and I/O operations, including crash handling
 * and tracking of launched jobs.
 */
object CoroutineScopes {

    // One error handler shared by every scope below
    private val errorHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key)

    /**
     * A general-purpose [CoroutineScope] using [Dispatchers.Default] dispatcher,
     * [SupervisorJob], and a name of "mnsiDefaultScope".
     * Includes a [CoroutineErrorHandler].
     */
    val defaultScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineName( "mnsiDefaultScope" ) + errorHandler)

    /**
     * Same setup as defaultScope, kept separate so transmission work can be cancelled without
     * touching other scopes.
     */
    val transmissionScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineName( "TransmissionScope" ) + errorHandler)

    /**
     * A [CoroutineScope] for I/O operations using [Dispatchers.IO] dispatcher,
     * [SupervisorJob], and a name of "mnsiIOScope".
     * Includes a [CoroutineErrorHandler].
     */
    val mnsiIoScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("mnsiIOScope") + errorHandler)

    /**
     * Without a SupervisorJob, CoroutineScope() adds a plain Job, so one failing child cancels
     * this scope and every sibling in it.
     */
    val asyncTaskScope = CoroutineScope(Dispatchers.IO + CoroutineName("asyn_task") + errorHandler)

    /**
     * An [CoroutineScope] for I/O operations using [Dispatchers.IO] dispatcher,
     * [SupervisorJob], and a name of "AutoNDTIOScope".
     * Includes a [CoroutineErrorHandler].
     */
    val autoNdtIoScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("AutoNDTIOScope") + errorHandler)

    /**
     * A general-purpose [CoroutineScope] using [Dispatchers.Default] dispatcher,
     * [SupervisorJob], and a name of "FirebaseEventScope".
     * Includes a [CoroutineErrorHandler].
     */
    val firebaseEventScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineName("FirebaseEventScope") + errorHandler)

    /**
     * A [CoroutineScope] for I/O operations using [Dispatchers.IO] dispatcher,
     * [SupervisorJob], and a name of "GaidGeneralIOScope".
     * Includes a [CoroutineErrorHandler].
     */
    val gaidGeneralIoScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("GaidGeneralIOScope") + errorHandler)

    /**
     * A [CoroutineScope] for I/O operations related to Google Advertising ID (GAID),
     * using [Dispatchers.IO] dispatcher, [SupervisorJob], and a name of "GaidIOScope".
     * Includes a [CoroutineErrorHandler].
     */
    val gaidIoScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("GaidIOScope") + errorHandler)

    val manualNdtIoScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("ManualNDTIOScope") + errorHandler)

    val sdkConfigPrintScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineName("SDKConfigPrintIOScope") + errorHandler)

    /**
     * Launches the given suspending block in [defaultScope], keeping a
     * reference to the launched job for use inside the coroutine.
     *
     * @param block The suspending lambda to execute.
     */
    fun launchInDefaultScope(block: suspend CoroutineScope.() -> Unit) {
        // Declared before launch so the coroutine body can refer to its own job.
        var job: Job? = null
        job = defaultScope.launch {
            block()
            // Cancelling its own job after block returns ends any children block launched, instead
            // of waiting for them to finish.
            job?.cancel()
        }
    }

    /**
     * UNLIMITED capacity means trySend never fails for lack of room, so callers never suspend or
     * lose a job.
     */
    private val trackedJobs = Channel<Job>(Channel.UNLIMITED)
    private suspend fun trackJobs(jobs: Channel<Job>) {
        while (true) {
            val job = jobs.receive()
            // join also starts a LAZY job, so tracked jobs run one at a time in the order they
            // were sent. A failing job does not stop this loop.
            job.join()
        }
    }

    init {
        // Starts the single consumer when the object is first used; jobs sent earlier simply wait
        // in the channel.
        defaultScope.launch { trackJobs(trackedJobs) }
    }

    // Jobs are created lazily and started one after another when the tracker joins them
    fun launchAndTrack(block: suspend CoroutineScope.() -> Unit) {
        val job = defaultScope.launch(start = CoroutineStart.LAZY, block = { block() })
        trackedJobs.trySend(job)
    }

    fun launchIoAndTrack(block: suspend CoroutineScope.() -> Unit) {
        // The job still runs on Dispatchers.IO, even though the tracker in defaultScope starts it
        // and waits for it.
        val job = mnsiIoScope.launch(start = CoroutineStart.LAZY, block = { block() })
        trackedJobs.trySend(job)
    }
}

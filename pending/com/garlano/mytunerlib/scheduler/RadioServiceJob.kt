/*
 * Runs one sync pass for a scheduled job owned by RadioService. It gets the uploader from the
 * application context and runs the sync. It then calls jobFinished after the try block, whether
 * the sync succeeded or not.
 */
package com.garlano.mytunerlib.scheduler

import android.app.job.JobParameters
import com.garlano.mytunerlib.cache.Failure
import com.garlano.mytunerlib.coroutines.ExceptionReporter
import com.garlano.mytunerlib.persistence.sync.cache.jobs.HeartbeatUploader
import com.garlano.mytunerlib.services.RadioService

internal class RadioServiceJob(
    val service: RadioService,
    val params: JobParameters,
) {
    /**
     * Runs a sync through the uploader, reports any failure and then finishes the job.
     */
    suspend fun run() {
        try {
            val uploader = HeartbeatUploader.appHelpers
                .o(service.applicationContext)
            val result = uploader.syncController.sync(true)
            // A returned Failure goes to the same reporter as a thrown error.
            if (result is Failure) {
                ExceptionReporter.handleException(result.exception)
            }
        } catch (err: Throwable) {
            ExceptionReporter.handleException(err)
        }
        // False tells the job system not to reschedule, even after a failed sync.
        service.jobFinished(params, false)
    }
}

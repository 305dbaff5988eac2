/*
 * Schedules and cancels a periodic job that runs RadioService, and on cancel also removes an alarm
 * broadcast aimed at ForwardReceiver. The job is found by a string extra keyed by RadioService's
 * class name, so both methods can find and replace one job instead of adding another. scheduleJob
 * skips work when the timestamp stored in preferences is less than intervalMs old, and stores a
 * new timestamp only after a successful schedule. Before either method is called, context must be
 * set to a Context and appPreferences to a FragmentCallback whose storage is a PreferenceStore, or
 * the casts throw.
 */
package com.garlano.ituner.media.service2.dependencies.timestatistics

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PersistableBundle
import androidx.work.impl.model.e
import com.garlano.android.fragment.FragmentCallback
import com.garlano.mytunerlib.broadcastreceiver.ForwardReceiver
import com.garlano.mytunerlib.repository.context.prefs.PreferenceStore
import com.garlano.mytunerlib.services.RadioService

class RadioJobScheduler {

    @JvmField
    var intervalMs: Long = 0L

    @JvmField
    var context: Any? = null

    @JvmField
    var appPreferences: Any? = null

    suspend fun scheduleJob(recurrenceTimeMs: Long): Boolean {
        val sharedState = e(context as Context, 12)
        val jobScheduler = sharedState.y()

        val allJobs = jobScheduler.allPendingJobs

        // The tag checked here is the extra written further down, so an earlier job from this
        // method is reused by id and replaced, not duplicated.
        val providerJob = allJobs.firstOrNull { jobInfo ->
            jobInfo.extras.getString(RadioService::class.java.name, null) != null
        }

        // With no tagged job, the id comes from z, given the ids of all pending jobs.
        val jobId = providerJob?.id
            ?: sharedState.z(allJobs.map { it.id })

        val preferenceStore = (appPreferences as FragmentCallback).storage as PreferenceStore
        // A missing value reads as the Long.MAX_VALUE default and becomes null, so the first call
        // is never throttled.
        val lastRequestTs = preferenceStore.sleepTimerMinutes.let {
            preferenceStore.preferences.getLong(it, Long.MAX_VALUE).takeIf { x -> x != Long.MAX_VALUE }
        }

        // Example: with intervalMs 3,600,000 and a stored time 600,000 ms ago, 600,000 <
        // 3,600,000, so this returns false and nothing is scheduled.
        if (lastRequestTs != null && System.currentTimeMillis() - lastRequestTs < intervalMs) {
            return false
        }

        val jobInfoBuilder = android.app.job.JobInfo.Builder(
            jobId,
            ComponentName((sharedState.b as Context).applicationContext, RadioService::class.java)
        )

        val persistableBundle = PersistableBundle()
        persistableBundle.putString(RadioService::class.java.name, RadioService::class.java.name)

        val periodicBuilder = jobInfoBuilder
            .setExtras(persistableBundle)
            .setPersisted(true)
            .setPeriodic(recurrenceTimeMs)

        val scheduled = try {
            // The existing job with this id is cancelled before the new one is scheduled.
            jobScheduler.cancel(jobId)
            jobScheduler.schedule(periodicBuilder.build()) == 1
        } catch (e: IllegalArgumentException) {

            // Without the boot-completed permission the job cannot be persisted, so retry without it
            val message = e.message
            // Only an error whose message names RECEIVE_BOOT_COMPLETED leads to a retry; any other
            // IllegalArgumentException is rethrown.
            if (message != null && message.contains("android.permission.RECEIVE_BOOT_COMPLETED".substringAfterLast("."))) {
                jobScheduler.cancel(jobId)
                jobScheduler.schedule(periodicBuilder.setPersisted(false).build()) == 1
            } else {
                throw e
            }
        }

        if (scheduled) {
            // The time is stored under the key sleepTimerMinutes, and only on success, so a failed
            // schedule starts no throttle window.
            preferenceStore.preferences.edit().putLong(preferenceStore.sleepTimerMinutes, System.currentTimeMillis()).commit()
        }
        return scheduled
    }

    fun cancelJob() {
        val context = this.context as Context
        // runCatching keeps a failure here from stopping the job cancellation in also, which runs
        // either way.
        runCatching {
            val appContext = context.applicationContext
            (appContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.apply {
                // AlarmManager.cancel removes alarms whose intent matches this one in request
                // code, action and component.
                PendingIntent.getBroadcast(
                    context,
                    250,
                    Intent(250.toString()).apply {
                        component = ComponentName(appContext, ForwardReceiver::class.java)
                    },
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Android S and later require a mutability flag on every PendingIntent.
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
                    } else {
                        PendingIntent.FLAG_CANCEL_CURRENT
                    }
                ).let {
                    cancel(it)
                }
            }
        }

            .also {
                // This step is outside runCatching, so its exceptions reach the caller.
                val sharedState = e(context, 12)
                val jobScheduler = sharedState.y()

                val allJobs = jobScheduler.allPendingJobs

                val providerJob = allJobs.firstOrNull { jobInfo ->
                    jobInfo.extras.getString(RadioService::class.java.name, null) != null
                }

                // With no tagged job, nothing is cancelled.
                providerJob?.id?.let {
                    jobScheduler.cancel(it)
                }

            }
    }
}

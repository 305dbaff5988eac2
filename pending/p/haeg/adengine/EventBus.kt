/*
 * Dispatches ad events to subscribed callbacks, running each callback in its own coroutine on the
 * given scope. Subscribe and publish work on per-event callback lists under the bus lock. Publish
 * also records each launched job per event, so awaitAll can wait for the work started by earlier
 * publishes before running its callback.
 */
package p.haeg.adengine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class EventBus(private val scope: CoroutineScope) {
    private val callbacksByEvent: ConcurrentHashMap<AdEvent, MutableList<(Any?) -> Unit>> =
        ConcurrentHashMap()
    private val jobsByEvent: ConcurrentHashMap<AdEvent, MutableList<Job>> = ConcurrentHashMap()

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun <T> subscribe(event: AdEvent, callback: (data: T) -> Unit) {
        // The cast erases the data type, so a subscriber whose T does not match what publishers
        // send fails with a ClassCastException inside its coroutine.
        callbacksByEvent.getOrPut(event) { mutableListOf() }.add(callback as (Any?) -> Unit)
    }

    @Synchronized
    fun <T> unsubscribe(event: AdEvent, callback: (data: T) -> Unit) {
        // Removal uses equality, so only the same lambda instance that was subscribed is removed.
        callbacksByEvent[event]?.remove(callback)
    }

    fun unsubscribe(data: EventData<*>?) {
        data?.let {
            data.callback?.let { callback ->
                unsubscribe(data.event, callback)
            }
            // Released even when it has no callback.
            data.release()
        }
    }

    fun unsubscribeAll(data: List<EventData<*>>) {
        data.forEach {
            it.callback?.let { callback ->
                unsubscribe(it.event, callback)
            }
            it.release()
        }
    }

    fun subscribe(data: EventData<*>?) {
        data?.let {
            data.callback?.let { callback ->
                subscribe(data.event, callback)
            }
        }
    }

    fun subscribeAll(data: List<EventData<*>>) {
        data.forEach {
            it.callback?.let { callback ->
                subscribe(it.event, callback)
            }
        }
    }

    @Synchronized
    fun publish(event: AdEvent, data: Any?) {
        publish(event, data) {}
    }

    // The callback runs each time a subscriber's job completes, or right away when there is no subscriber.
    @Synchronized
    fun publish(event: AdEvent, data: Any?, callback: () -> Unit) {
        // The job list is created even when there are no subscribers.
        val currentJobs = jobsByEvent.getOrPut(event) { mutableListOf() }
        callbacksByEvent[event]?.run {
            if (this.isNotEmpty()) {
                this.forEach {
                    // Each subscriber runs in its own coroutine, so with three subscribers three
                    // jobs start and finish in no fixed order.
                    val job = scope.launch {
                        // A scope that is already cancelled stops the job before the subscriber is
                        // called.
                        ensureActive()
                        it.invoke(data)
                    }
                    job.invokeOnCompletion {
                        callback()
                        // Completed jobs leave the list, so awaitAll only sees jobs that were
                        // still pending when it was called.
                        currentJobs.remove(job)
                    }
                    currentJobs.add(job)
                }
            } else {
                callback()
            }
        } ?: callback()
    }

    fun awaitAll(events: Array<AdEvent>, callback: () -> Unit) {
        if (events.isEmpty()) {
            callback()
            return
        }
        // A snapshot: jobs launched by later publishes are not waited for.
        val eventJobs = mutableListOf<Job>()
        events.forEach { event ->
            jobsByEvent[event]?.let { eventJobs.addAll(it) }
        }
        if (eventJobs.isEmpty()) {
            callback()
            return
        }
        val allJobsFinished = scope.launch {
            ensureActive()
            eventJobs.joinAll()
        }
        // Completion also fires on cancellation, so the callback runs even if the scope is
        // cancelled.
        allJobsFinished.invokeOnCompletion {
            callback()
        }
    }

    fun clear() {
        // Only subscriptions are dropped; jobs already launched keep running and stay tracked.
        callbacksByEvent.clear()
    }
}

/*
 * Runs one HTTP request as a suspending job and turns the outcome into a timed record. fetch
 * returns a lambda that, run in a coroutine scope, awaits the call through awaitResponse, parses a
 * successful body with parser, and stamps the result with clock(), the query start time and tag.
 * Bad status codes and thrown failures become TimedError values instead of propagating.
 */
package com.garlano.mytunerlib.cache

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class TimedFetch(
    private val tag: String,
    private val clock: () -> Long,
    private val parser: (String) -> String?,
    private val client: OkHttpClient,
    private val request: Request,
) {

    /**
     * Resumes with the response or the IOException, and cancels the OkHttp call if the coroutine
     * is cancelled.
     */
    private suspend fun awaitResponse(call: Call): Response =
        suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    cont.resume(response)
                }
            })
        }

    // Runs the request in the given scope and wraps the outcome with its timings.
    fun fetch(): suspend CoroutineScope.() -> Any = {
        val queryStartTime = System.currentTimeMillis()
        val netStartTime = System.currentTimeMillis()
        val outcome = runCatching {
            val networkStartTime = System.currentTimeMillis()
            val call = client.newCall(request)
            val response = awaitResponse(call)
            val networkTimeMs = System.currentTimeMillis() - networkStartTime
            response.use {
                val responseBody = it.body?.string()
                // Only a 2xx status yields TrackRecord, even when parsing gives null; otherwise
                // the error message is the body, or the status message when there is no body.
                val result = if (it.isSuccessful) {
                    val parsedRaw = responseBody?.let(parser)
                    TrackRecord(parsedRaw, clock(), queryStartTime, tag, networkTimeMs, emptyList())
                } else {
                    TimedError(
                        clock(),
                        Throwable(responseBody ?: it.message),
                        queryStartTime,
                        tag,
                        networkTimeMs
                    )
                }
                result
            }
        }
        val totalTimeMs = System.currentTimeMillis() - netStartTime
        ensureActive()
        outcome.getOrElse {
            // Thrown failures are timed from before the request; ensureActive above rethrows
            // cancellation first, so it is never reported as TimedError.
            TimedError(clock(), it, queryStartTime, tag, totalTimeMs)
        }
    }
}

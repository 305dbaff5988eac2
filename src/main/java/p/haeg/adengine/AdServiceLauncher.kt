/*
 * Runs pollers in a repeating loop held in one shared job. Each round fetches from every active
 * poller in parallel, waits for all of them, starts the pollers, posts the result to the listener,
 * then sleeps for the smallest positive poller delay. Calling startPeriodic again cancels the
 * previous loop. If a fetch returns FAILURE_AND_STOP, the thrown exception ends the loop and the
 * handler logs it and reports FAILURE_AND_STOP.
 */
package p.haeg.adengine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal object AdServiceLauncher {

    /**
     * The single running loop; cancelled and replaced on each startPeriodic call.
     */
    private var job: Job? = null

    private suspend fun runServices(
        scope: CoroutineScope,
        pollers: Array<out Poller>,
        listener: AdServiceListener,
    ): List<Deferred<Unit>> {
        return downloadServices(scope, pollers, listener)
    }

    private suspend fun downloadServices(
        scope: CoroutineScope,
        pollers: Array<out Poller>,
        listener: AdServiceListener,
    ): List<Deferred<Unit>> {
        val list = mutableListOf<Deferred<Unit>>()
        for (it in pollers) {
            if (it.isActive()) {
                if (list.add(scope.async {
                    // Throwing here fails the async child, which fails the enclosing launch and
                    // reaches the handler from exceptionHandler.
                    if (it.fetch(listener)==DownloadResult.FAILURE_AND_STOP)
                        throw Exception(
                            "Was not able to download ${it.javaClass.simpleName} correctly"
                        )
                    })
                ) {
                    it.cancel()
                }
            }
        }
        return list
    }

    fun getMinDelay(pollers: Array<out Poller>) = findMinDelay(pollers)

    private fun findMinDelay(pollers: Array<out Poller>): Long {
        // Example: delays 0, 30000 and 5000 give 5000; if none is positive the result is 0 and the
        // next round starts at once.
        val downloadTimeIntervals = pollers.filter { it.getDelay() > 0 }
        val timeList = downloadTimeIntervals.map { it.getDelay() }
        return timeList.minOrNull() ?: 0L
    }

    fun cancelJob(){
        job?.cancel(null)
    }

    fun startPeriodic(
        serviceCoroutineDispatcher: CoroutineDispatcher, callbackCoroutineDispatcher: CoroutineDispatcher, listener: AdServiceListener, vararg pollers: Poller,
    ) {
        cancelJob()
        job = CoroutineScopeProvider.scope().launch(serviceCoroutineDispatcher + exceptionHandler(callbackCoroutineDispatcher, listener)) {

            // The first round reports SUCCESS, every later round SUCCESS_PERIODIC.
            var result = DownloadResult.SUCCESS
            // Run all services, report the result, then wait for the shortest poller delay.
            while (isActive) {
                runServices(this, pollers, listener).awaitAll()
                runAllThen(callbackCoroutineDispatcher, listener, result, *pollers)
                delay(getMinDelay(pollers))
                result = DownloadResult.SUCCESS_PERIODIC
            }
        }
    }

    private fun runAllThen(
        callbackCoroutineDispatcher: CoroutineDispatcher, listener: AdServiceListener, result: DownloadResult, vararg pollers: Poller
    ) {
        pollers.forEach { it.start() }
        // Launched in the provider scope rather than as a child of the loop, so cancelling the
        // loop does not cancel a result already posted.
        CoroutineScopeProvider.scope().launch(callbackCoroutineDispatcher){
            listener.onResult(result)
        }
    }

    private fun exceptionHandler(
        callbackCoroutineDispatcher: CoroutineDispatcher, listener: AdServiceListener
    ) = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.log(exception)
            // No pollers are passed here, so none is started; only the failure result is posted.
            runAllThen(
                callbackCoroutineDispatcher, listener, DownloadResult.FAILURE_AND_STOP
            )
        }
    }
}

/*
 * Looks for a WebView, first in an Activity's view tree and otherwise by reflection on a field of
 * the target object, inside one coroutine at a time. A hit goes to the listener on resultContext.
 * A miss reports WEBVIEW_MISSING, clears the job and replays the latest parameters that arrived
 * while the job ran. stop() cancels the job and drops any pending request.
 */
package p.haeg.adengine

import android.app.Activity
import android.webkit.WebView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Locates a [WebView] in an activity or an ad object.
 *
 * Only a single coroutine runs at a time. When a new request arrives while one is alive,
 * we keep the most recent parameters in [pendingParams] and run them after an extraction
 * that found no WebView.
 */
internal class WebViewFinder {

    @Volatile
    private var job: Job? = null

    @Volatile
    private var pendingParams: WebViewExtractionParams? = null

    fun scheduleExtraction(params: WebViewExtractionParams) {
        // Read once, so the null check and the lock use the same instance even if another thread
        // changes job.
        val currentJob = job
        if (currentJob != null) {
            synchronized(currentJob) {
                pendingParams = params
            }
            return
        }

        // These params are about to run, including when finishExtraction replays pending ones, so
        // they must not run a second time.
        pendingParams = null
        job = params.scope.launch(params.launchContext) {
            val extractionStart = System.currentTimeMillis()
            // If the weak target was collected, the reflective lookup runs with a null instance.
            val webView = when (val from = params.target.get()) {
                is Activity -> ViewUtils.findWebView(from.window.decorView.rootView) ?: findWebViewFor(params)
                else -> findWebViewFor(params)
            }

            // Runs in launchContext with the raw result, null included, before delivery or
            // reporting.
            params.onExtracted?.invoke(webView)

            // Only the miss path clears job. After a hit, later calls only replace pendingParams
            // until stop() runs.
            if (webView == null) {
                finishExtraction(params, extractionStart)
            } else {
                deliverWebViewSuspend(params, webView)
            }
        }
    }

    private suspend fun deliverWebViewSuspend(params: WebViewExtractionParams, result: WebView) {
        withContext(params.resultContext) {
            params.listener.onWebViewFound(result)
        }
    }

    private fun finishExtraction(params: WebViewExtractionParams, extractionStart: Long) {
        // Cleared before the replay below, so scheduleExtraction launches a new job instead of
        // storing the params again.
        job = null
        val fromObject = params.target.get()
        if (fromObject != null) {
            reportMissingWebView(
                from = fromObject,
                md = params.md,
                adNetworkClass = params.adNetworkClass,
                functionName = params.functionName,
                extractionTimeMs = System.currentTimeMillis() - extractionStart,
            )
        }

        // Replays only the most recent request; scheduleExtraction clears pendingParams when it
        // launches.
        pendingParams?.let { pending ->
            scheduleExtraction(pending)
        }
    }

    private fun reportMissingWebView(
        from: Any?,
        md: Int,
        adNetworkClass: Class<*>,
        functionName: String,
        extractionTimeMs: Long
    ) {
        val fromObject = if (from is Activity) "Activity" else "Ad object"

        // For example: "Can not extract WebView with MD[2] from Activity for Foo in onLoad and it
        // took 15ms".
        val emptyWebViewMessage = buildString {
            append("Can not extract WebView with MD[")
            append(md)
            append("] from ")
            append(fromObject)
            append(" for ")
            append(adNetworkClass.simpleName)
            append(" in ")
            append(functionName)
            append(" and it took ")
            append(extractionTimeMs)
            append("ms")
        }

        ErrorReporter.report(
            ErrorCategory.WEBVIEW_MISSING,
            "WV",
            emptyWebViewMessage
        )
    }

    fun stop() {
        job?.cancel()
        job = null
        pendingParams = null
    }

    private fun findWebViewFor(params: WebViewExtractionParams): WebView? {
        val actualClass = params.actualClass
        val targetInstance = params.target.get()
        return ReflectionUtils.getFieldOfType(actualClass, WebView::class.java, targetInstance, params.md)
    }
}

/*
 * Reads the WebView default user agent for contextHolder.context. It returns null when the agent
 * is blank or the lookup throws, and failures go to ExceptionReporter instead of propagating.
 */
package com.garlano.mytunerlib.alarmsync

import android.webkit.WebSettings
import com.garlano.mytunerlib.coroutines.ExceptionReporter
import kotlinx.coroutines.CoroutineScope

class UserAgentLookupLambda(private val contextHolder: BidProvider) {

    suspend operator fun invoke(scope: CoroutineScope): String? {
        return runCatching {
            val userAgent = WebSettings.getDefaultUserAgent(contextHolder.context)
            userAgent.ifBlank { null }
        }.onFailure { ExceptionReporter.handleException(it) }.getOrNull()
    }
}

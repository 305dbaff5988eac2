/*
 * Shared helpers for the ad engine: a coroutine handler that swallows failures, a Base64 shape
 * check, a truncated standard deviation, a WebView availability probe, dotted version comparison,
 * a store URL builder and a single-item list wrapper. The helpers share no state.
 */
package p.haeg.adengine

import android.webkit.CookieManager
import java.util.Collections
import java.util.regex.Pattern
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineExceptionHandler

internal object AdUtils {
    /**
     * Placing this in a coroutine context stops uncaught failures of launched coroutines from
     * going to the default handler.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Exceptions are swallowed.
            }
        }

    fun isBase64(data: String?): Boolean {
        // The length check is a cheap early reject. An empty string passes it, but the regex needs
        // one final group, so it returns false.
        if (data == null || data.length % 4 != 0) {
            return false
        }
        val base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$"
        val regex = Pattern.compile(base64Pattern)
        return regex.matcher(data).matches()
    }

    /**
     * Population standard deviation, dividing by n and truncated. For example, [2,4,4,4,5,5,7,9]
     * has mean 5 and variance 4, giving 2.
     */
    fun standardDeviation(listOfNumbers: List<Long>): Long {
        if (listOfNumbers.isEmpty()) {
            return 0
        }
        val sum = listOfNumbers.sum()
        val avg = sum.toDouble() / listOfNumbers.size.toDouble()
        val variance = listOfNumbers
            .asSequence()
            .map {
                val diff = it - avg
                diff * diff
            }
            .average()
        return sqrt(variance).toLong()
    }

    fun isWebViewAvailable(): Boolean {
        // Returns false when CookieManager.getInstance throws, as it does on devices where the
        // WebView provider cannot load.
        return runCatching {
            CookieManager.getInstance()
        }.isSuccess
    }

    /**
     * Compares version strings.
     *
     * @param firstVersion The first version string (e.g., "4.3.3")
     * @param secondVersion The second version string (e.g., "4.4.3")
     * @return Integer representing comparison result:
     *         - Positive number if firstVersion > secondVersion
     *         - 0 if firstVersion == secondVersion
     *         - Negative number if firstVersion < secondVersion
     *
     * Examples:
     *   "4.3.3" vs "4.4.3" -> -1 (first is less)
     *   "4.4.3" vs "4.4.3" ->  0 (equal)
     *   "4.5.3" vs "4.4.3" ->  1 (first is greater)
     */
    fun compareVersions(firstVersion: String, secondVersion: String): Int {
        // Each segment must be an integer, or toInt throws NumberFormatException. With an equal
        // shared prefix, the version with more segments wins, so "4.4" vs "4.4.0" gives -1.
        if (firstVersion == secondVersion) return 0

        val v1 = firstVersion.split(".")
        val v2 = secondVersion.split(".")

        val maxLength = minOf(v1.size, v2.size)
        for (i in 0 until maxLength) {
            val num1 = v1[i].toInt()
            val num2 = v2[i].toInt()

            if (num1 > num2) return 1
            if (num1 < num2) return -1
        }

        if (v1.size > v2.size) return 1
        if (v1.size < v2.size) return -1

        return 0
    }

    fun buildPlayStoreUrl(applicationId: String): String {
        // The id is inserted without URL encoding.
        return "https://play.google.com/store/apps/details?id=$applicationId"
    }

    fun wrapInList(strData: String): List<String> {
        // Returns an immutable single-element list.
        return Collections.singletonList(strData)
    }
}

/*
 * Declares the callbacks a speed-test client receives (progress for upload, download and
 * ping/jitter, IP info, test id, failure and end), with `toString` delegating to `describe` only
 * for one `kind` value. The companion collects independent static helpers: exact long arithmetic
 * with rounding, gcd and saturation, Base64 conversion, coroutine context and channel-close
 * utilities, reflective loading of the WebView provider factory, NavController lookup, data store
 * creation, and playlist JSON parsing. Its largest piece, `resolveParser`, opens a playlist
 * address and follows redirects recursively. It then reads the first chunk of content and tests it
 * against format checks in a fixed order to pick a parser. The only shared state is the mutable
 * `csmInstance` field.
 */
package com.garlano.player.playlist.parser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.x
import androidx.core.app.P
import androidx.core.widget.j
import androidx.navigation.NavController
import androidx.webkit.internal.l
import com.garlano.ituner.MyApplication
import com.garlano.mytunerlib.core.database.PlaylistData
import com.garlano.mytunerlib.json.JsonKeyScheme
import com.garlano.player.playlist.parser.asf.AsfParser
import com.garlano.player.playlist.parser.asx.AsxParser
import com.garlano.player.playlist.parser.m3u.M3uParser
import com.garlano.player.playlist.parser.pls.PlsParser
import com.garlano.player.playlist.parser.rss.RssParser
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.radios.ve.R
import com.welnevo.sdk.data.task.TaskSdkService
import com.criteo.publisher.csm.t
import com.google.gson.JsonParser
import de.pellatec.truth.c
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.RoundingMode
import java.net.URL
import java.nio.CharBuffer
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * `kind` selects the `toString` behaviour: only the value 14 routes to `describe`, and every other
 * value uses the inherited implementation.
 */
abstract class SpeedTestListener(@JvmField val kind: Int) : j {
    abstract fun onEnd()
    abstract fun onUploadUpdate(upRate : Double, progress : Double)
    abstract fun onDownloadUpdate(downRate : Double, progress : Double)
    abstract fun onPingJitterUpdate(pingResponseTime : Double, jitter : Double, progress : Double)
    abstract fun onIPInfoUpdate(IPInfo : String)
    abstract fun onCriticalFailure(msg : String)
    /**
     * `date` may be null, unlike the other callback arguments.
     */
    abstract fun onTestIDReceived(testID : String, date: String?)

    companion object {
        // Mutable static field that starts as null; nothing in this class reads or writes it.
        @JvmField
        var csmInstance: t? = null

        @JvmStatic
        fun createServiceIntent(context: Context, extras: Bundle): Intent {
            // The intent targets `TaskSdkService` explicitly and carries every entry of `extras`
            // copied in by `putExtras`.
            val intent = Intent(context, TaskSdkService::class.java)
            intent.putExtras(extras)
            return intent
        }

        @JvmStatic
        fun getInstance(): com.garlano.ituner.MyApplication? {
            // The result is nullable, so callers must handle a missing application instance.
            return com.garlano.ituner.MyApplication.instance
        }

        @JvmStatic
        fun encodeBase64(encodeBase64: c, bytes: ByteArray): String {
            // NO_WRAP keeps the output on a single line with no trailing newline, matching the
            // flag `decodeBase64` uses.
            return Base64.encodeToString(bytes, Base64.NO_WRAP)
        }

        @JvmStatic
        fun decodeBase64(decodeBase64: c, base64: String): ByteArray {
            return Base64.decode(base64, Base64.NO_WRAP)
        }

        @JvmStatic
        suspend fun awaitChannelClose(
            awaitClose: ProducerScope<*>,
            block: () -> Unit
        ) {
            // The calling coroutine's Job must be the producer scope itself; otherwise `check`
            // throws IllegalStateException before anything suspends.
            check(coroutineContext[Job] === awaitClose) { "awaitClose() can only be invoked from the producer context" }
            try {
                // Suspends until the channel closes, when `invokeOnClose` resumes the
                // continuation; the finally block runs `block` both on close and if the wait is
                // cancelled.
                suspendCancellableCoroutine<Unit> { cont ->
                    awaitClose.invokeOnClose { cont.resume(Unit) }
                }
            } finally {
                block()
            }
        }

        @JvmStatic
        fun encodeStringBase64(encodeToBase64: String): String {
            // The string is encoded as UTF-8 bytes first, so non-ASCII text round-trips only if
            // the decoder also uses UTF-8.
            val bytes = encodeToBase64.toByteArray(Charsets.UTF_8)
            return Base64.encodeToString(bytes, Base64.NO_WRAP)
        }

        @JvmStatic
        fun divideRounded(x: Long, y: Long, rnd: RoundingMode): Long {
            // Kotlin division truncates toward zero and the remainder takes the sign of x, e.g. x
            // = -7, y = 2 gives quotient -3 and remainder -1; y must be nonzero or the division
            // throws ArithmeticException.
            var quotient = x / y
            val remainder = x - quotient * y

            if (remainder == 0L) {
                return quotient
            }

            // The sign bit of x xor y is spread to 0 or -1, and OR 1 turns that into 1 or -1: -1
            // exactly when x and y have opposite signs, i.e. the true quotient is negative.
            val signum= (((x xor y) shr (Long.SIZE_BITS - 1)).toInt()) or 1
            val increment: Boolean = when (rnd) {
                RoundingMode.UNNECESSARY -> {
                    // Exact divisions already returned above, so reaching this branch always means
                    // rounding is needed and the exception is always thrown.
                    if (remainder != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    false
                }
                RoundingMode.DOWN -> false
                RoundingMode.UP -> true
                // CEILING moves away from zero only for a positive true quotient, FLOOR only for a
                // negative one; for x = -7, y = 2 FLOOR yields -3 + (-1) = -4.
                RoundingMode.CEILING -> signum > 0
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                    val absRemainder = Math.abs(remainder)
                    // positive when the remainder is more than half of the divisor
                    val cmpRemainderToHalfDivisor = absRemainder - (Math.abs(y) - absRemainder)
                    // A zero comparison is an exact tie: x = 5, y = 2 gives quotient 2 and
                    // remainder 1, and 1 - (2 - 1) = 0, so HALF_UP gives 3, while HALF_DOWN and
                    // HALF_EVEN keep the even 2; for x = 7 the odd quotient 3 makes HALF_EVEN give
                    // 4.
                    if (cmpRemainderToHalfDivisor == 0L) {
                        rnd == RoundingMode.HALF_UP || (rnd == RoundingMode.HALF_EVEN && (quotient and 1L) != 0L)
                    } else {
                        cmpRemainderToHalfDivisor > 0L
                    }
                }
                else -> throw AssertionError()
            }
            // Adding signum moves the truncated quotient one step further from zero, in the
            // direction of the true result.
            return if (increment) quotient + signum else quotient
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        // Android P and later take the class loader from `l.b()`. Older versions call WebView's
        // non-public static `getFactory` reflectively and use the class loader of the returned
        // object. Failures of that older lookup are rethrown as RuntimeException, so the declared
        // checked exceptions come only from the later class and method lookup.
        fun loadWebViewProviderFactory(): InvocationHandler {
            val loader: ClassLoader?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                loader = l.b()
            } else {
                val factoryLoader: Any = try {
                    val getFactoryMethod: Method = WebView::class.java.getDeclaredMethod("getFactory")
                    getFactoryMethod.setAccessible(true)

                    getFactoryMethod.invoke(null)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
                loader = factoryLoader.javaClass.classLoader
            }

            // Passing false for initialize loads the class without running its static initializers
            // at this point.
            val supportLibReflectionUtilClass = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false /* initialize */,
                loader)
            val createMethod: Method = supportLibReflectionUtilClass.getDeclaredMethod("createWebViewProviderFactory")

            // The static method is invoked with a null receiver; a return value of another type
            // would fail here with ClassCastException.
            return createMethod.invoke(null) as InvocationHandler // Okay to cast, since the return type matches.
        }

        @JvmStatic
        fun findNavController(activity: Activity): NavController {
            // Both branches look up `R.id.nav_host_fragment`; below P a missing view raises
            // IllegalArgumentException instead of producing null.
            val view: View = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                androidx.core.app.c.a(activity, R.id.nav_host_fragment) as View
            } else {
                activity.findViewById<View>(R.id.nav_host_fragment) ?: throw IllegalArgumentException(
                    "ID does not reference a View inside this Activity"
                )
            }
            // walk up the view hierarchy and take the first NavController found
            return generateSequence(view, androidx.navigation.c.m)
                .mapNotNull(androidx.navigation.c.n)
                .firstOrNull() as NavController?
                ?: throw IllegalStateException("Activity $activity does not have a NavController set on 2131362777")
        }

        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            // Both arguments go through `FragmentUtils.checkNonNegative` before any arithmetic.
            FragmentUtils.checkNonNegative(a, "a")
            FragmentUtils.checkNonNegative(b, "b")

            // 0 % b == 0, so b divides a, but the converse doesn't hold.
            if (a == 0L) {
                // When both inputs are zero the result is 0.
                return b
            } else if (b == 0L) {
                return a
            }
            // Uses the binary GCD algorithm.
            val aTwos: Int = java.lang.Long.numberOfTrailingZeros(a)
            // Example 12 and 18: 12 has two trailing zeros, so aTwos = 2 and a becomes 3; 18 has
            // one, so bTwos = 1 and bInt becomes 9.
            var a = a shr aTwos // divide out all 2s
            val bTwos: Int = java.lang.Long.numberOfTrailingZeros(b)
            var bInt = b shr bTwos // divide out all 2s
            while (a
                != bInt
            ) { // both a, b are odd
                // The key to the binary GCD algorithm is as follows:
                // Both a and b are odd.  Assume a > b; then gcd(a - b, b) = gcd(a, b).
                // But in gcd(a - b, b), a - b is even and b is odd, so we can divide out powers of two.

                // We bend over backwards to avoid branching.

                val delta = a - bInt // can't overflow, since a and b are nonnegative

                // The arithmetic shift yields all ones for a negative delta and zero otherwise, so
                // masking keeps delta only when it is negative.
                val minDeltaOrZero = delta and (delta shr (Long.SIZE_BITS - 1))
                // equivalent to Math.min(delta, 0)

                a = delta - minDeltaOrZero - minDeltaOrZero // sets a to Math.abs(a - b)
                // a is now nonnegative and even

                bInt += minDeltaOrZero // sets b to min(old a, b)
                // Tracing a = 3, bInt = 9: delta = -6, so a becomes 6 and bInt becomes 3, then
                // shifting gives a = 3, which ends the loop.
                a = a shr java.lang.Long.numberOfTrailingZeros(a) // divide out all 2s, since 2 doesn't divide b
            }
            // The shared power of two is restored last: 3 shl min(2, 1) = 6 = gcd(12, 18).
            return a shl Math.min(aTwos, bTwos)
        }

        @JvmStatic
        fun getIfKeyMatches(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            // Implements lookup for a context holding a single element: the element is found only
            // under its own key.
            return if (element.key != key) null else element
        }

        @JvmStatic
        fun minusKeyIfMatches(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            // Removing an element's own key leaves an empty context; any other key leaves the
            // element unchanged.
            return if (element.key == key) EmptyCoroutineContext else element
        }

        /**
         * Downloads the playlist at [address] and picks a parser for its content,
         * following redirects up to five levels deep.
         */
        @JvmStatic
        fun resolveParser(depth: Int, address: String): com.facebook.appevents.g? {
            // The result stays null if there is no stream, redirects go too deep, an IOException
            // occurs, or no format check matches.
            var parser: com.facebook.appevents.g? = null
            var stream: InputStream? = null
            var connection: P? = null
            var reader: BufferedReader? = null
            try {
                val url = URL(address)
                val opened = com.facebook.appevents.j.o(url.protocol)
                connection = opened
                // The url is set on the connection before `f1` is called and `o1` is read; a
                // non-empty `o1` value is followed as a redirect address.
                opened.c_3 = url
                opened.f1()
                val redirect = opened.o1()
                if (redirect != null && redirect.isNotEmpty()) {
                    // Starting from depth 0, the chain allows the first address plus five
                    // redirects; the next redirect yields null, and this level's finally still
                    // releases its own connection.
                    parser = if (depth < 5) resolveParser(depth + 1, redirect) else null
                } else {
                    stream = opened.m1()
                    if (stream == null) {
                        return null
                    }
                    // Reading stops once the builder holds 1000 or more characters. Because `read`
                    // runs before the length test, a final read can happen after the limit is
                    // reached, and its characters are not appended. A first read of 600 and a
                    // second of 600 leave 1200 characters.
                    reader = BufferedReader(InputStreamReader(stream), 1000)
                    val buffer = CharBuffer.allocate(1000)
                    val builder = StringBuilder()
                    while (reader.read(buffer) > 0 && builder.length < 1000) {
                        // `flip` limits the buffer to the characters just read, so only those are
                        // appended, and `clear` readies it for the next read.
                        builder.append(buffer.flip())
                        buffer.clear()
                    }
                    val content = builder.toString()
                    // The sniffed content is logged at error level on every successful read.
                    Log.e("b", "content: $content")
                    // The checks run in a fixed order and the first match wins. `AsfParser` gets 0
                    // for a `[reference]` line and 1 for the smil check.
                    if (com.google.firebase.b.w(content).K("asx").size > 0) {
                        parser = AsxParser()
                    } else if (isReferenceFormat(content)) {
                        parser = AsfParser(0)
                    } else if (isPlsFormat(content)) {
                        parser = PlsParser()
                    } else if (com.google.firebase.b.w(content).K("smil").size > 0) {
                        parser = AsfParser(1)
                    } else if (com.google.firebase.b.w(content).K("rss").size > 0) {
                        parser = RssParser()
                    } else {
                        // fall back to a plain list of stream urls, one per line
                        val matcher = Pattern.compile(
                            "^(\\s*)(http|https|mms|mmsh|mmst|mmsu|rtsp|rtmp)://(([A-Z0-9]([A-Z0-9-_]{0,61}[A-Z0-9])?\\.)+([A-Z]{2,6}\\.?|[A-Z0-9-_]{2,}\\.?)|localhost|\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}|\\[?[A-F0-9]*:[A-F0-9:]+\\]?)(:\\d+)?(/?|[/?]\\S+)(\\s*)$",
                            Pattern.CASE_INSENSITIVE or Pattern.MULTILINE
                        ).matcher(content)
                        var urlCount = 0
                        while (matcher.find()) {
                            urlCount++
                        }
                        if (urlCount > 0) {
                            parser = M3uParser()
                        } else {
                            Log.e(SpeedTestListener::class.java.name, "no url found, returning null parser")
                            parser = null
                        }
                    }
                }
            } catch (e: IOException) {
                // The exception is only printed, and the method returns null because no parser has
                // been assigned by then.
                e.printStackTrace()
            } finally {
                // The finally block hands stream, reader and connection to their release helpers
                // even when they are still null, including after the early return for a missing
                // stream.
                com.facebook.appevents.cloudbridge.c.f(stream)
                com.facebook.appevents.cloudbridge.c.e(reader)
                P.x1(connection)
            }
            return parser
        }

        @JvmStatic
        fun isReferenceFormat(content: String): Boolean {
            // The trim strips every character up to and including the space, so on a "\n"
            // separator a leftover "\r" from CRLF content does not stop a match.
            val lines = content.split(System.getProperty("line.separator"))
            for (line in lines) {
                if (line.trim { it <= ' ' }.equals("[reference]", ignoreCase = true)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isPlsFormat(content: String): Boolean {
            // Matches a line reading `[playlist]` in any letter case, with surrounding whitespace
            // and control characters ignored.
            val lines = content.split(System.getProperty("line.separator"))
            for (line in lines) {
                if (line.trim { it <= ' ' }.equals("[playlist]", ignoreCase = true)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun parsePlaylistData(json: String, keys: JsonKeyScheme): PlaylistData {
            // Field names come from `cloudbridge.c.t` with the key scheme rather than being used
            // literally. A missing field or a non-numeric value makes the Gson accessors throw
            // instead of returning a default.
            val asJsonObject = JsonParser.parseString(json).asJsonObject
            val asJsonArray = asJsonObject.get(com.facebook.appevents.cloudbridge.c.t("address", keys)).asJsonArray
            val list = asJsonArray.map { it.asInt }
            val asInt = asJsonObject.get(com.facebook.appevents.cloudbridge.c.t("changed", keys)).asInt
            val asLong = asJsonObject.get(com.facebook.appevents.cloudbridge.c.t("burst", keys)).asLong
            val currentTimeMillis = System.currentTimeMillis()
            // The id is fixed at 0, and both trailing values come from the same
            // `currentTimeMillis` reading.
            return PlaylistData(0L, asInt, list, asLong, currentTimeMillis, androidx.versionedparcelable.a_2.l(currentTimeMillis))
        }

        @JvmStatic
        suspend fun <T> handleResultFailure(result: Result<T>): Result<T> {
            // The result is returned unchanged in every case; the empty `coroutineScope` is
            // entered only when the result holds an exception.
            if (result.exceptionOrNull() != null) {
                coroutineScope { }
            }
            return result
        }

        @JvmStatic
        fun createPreferencesDataStore(name: String, handler: x): androidx.datastore.preferences.c {
            val factory = androidx.datastore.preferences.a_2.f
            // Each call builds a new coroutine scope, so every data store created here gets its
            // own scope.
            val scope = kotlinx.coroutines.E.b(kotlinx.coroutines.P.b.plus(kotlinx.coroutines.E.e()))
            return androidx.datastore.preferences.c(name, handler, factory, scope)
        }

        @JvmStatic
        fun saturatingMultiply(a: Long, b: Long): Long {
            // Leading zeros of a, ~a, b and ~b measure how many significant bits the operands use.
            // For a = 3, b = 5 the sum is 62 + 0 + 61 + 0 = 123, above 65, so 15 is returned
            // directly.
            val leadingZeros =
                java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv()) +
                        java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())

            if (leadingZeros > Long.SIZE_BITS + 1) {
                return a * b
            }

            // MAX_VALUE for a positive product, MIN_VALUE for a negative one
            var limit = Long.MAX_VALUE + (a xor b ushr (Long.SIZE_BITS - 1))
            // A sum below 64 proves overflow, as does a negative a times MIN_VALUE. For a =
            // MAX_VALUE, b = 2 the sum is 1 + 0 + 62 + 0 = 63, so MAX_VALUE is returned.
            if (a < 0 && b == Long.MIN_VALUE || leadingZeros < Long.SIZE_BITS) {
                return limit
            }

            val result = a * b
            // Sums of exactly 64 or 65 are decided by checking that the product divides back to b;
            // a == 0 is tested first so the check never divides by zero.
            if (a == 0L || result / a == b) {
                return result
            }

            return limit
        }
    }

    abstract fun describe(): String

    override fun toString(): String {
        return when (kind) {
            // Only kind 14 uses the subclass's `describe` text.
            14 -> describe()
            else -> super.toString()
        }
    }
}

/*
 * Groups top-level helpers that share no state and can be called in any order. Three of them
 * bridge a Play services Task into coroutines: taskAsDeferred settles a CompletableDeferred,
 * awaitTask suspends until completion, and awaitTaskWithTimeout wraps awaitTask in withTimeout.
 * The rest are integer range and progression arithmetic, array and string utilities, analytics
 * fan-out over a tracker list, a broadcast PendingIntent builder, and decryptConfig. decryptConfig
 * chains three steps: build a private key, decrypt a wrapped key with it, then use that key to
 * decrypt the Base64 config and parse its JSON into a SettingsEntry.
 */
package com.tordato.countryradios.screens.regions.detail

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.activity.F
import androidx.lifecycle.i0
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.r

import com.garlano.android.fragment.FragmentCallbacks
import com.garlano.coreprovider.analytics.AnalyticsTracker
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder
import com.garlano.mytunerlib.broadcastreceiver.InterestReceiver
import com.garlano.mytunerlib.lookup.StringLookup
import com.garlano.mytunerlib.item.DecryptionKey
import com.garlano.mytunerlib.location.store.entry.SettingsEntry
import com.garlano.mytunerlib.tasks.await.ScopedJobDelegate
import com.garlano.mytunerlib.tasks.await.internal.coroutines.deferred.TaskCompletionListener
import com.criteo.publisher.logging.LogMessage
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.g
import com.google.gson.JsonParser

import de.pellatec.truth.DirectExecutor

import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.jvm.internal.impl.renderer.k

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.E
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.w
import kotlinx.coroutines.withTimeout

/**
 * An already finished task settles the deferred right away, with exception taking precedence over
 * cancellation and cancellation over the result. An unfinished task instead gets a
 * TaskCompletionListener registered through DirectExecutor.INSTANCE, which settles the deferred
 * later.
 */
fun taskAsDeferred(task: Task<*>): ScopedJobDelegate {
    val deferred = CompletableDeferred<Any?>()
    if (task.isComplete) {
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                deferred.cancel(null)
            } else {
                deferred.complete(task.result)
            }
        } else {
            deferred.completeExceptionally(exception)
        }
    } else {
        task.addOnCompleteListener(DirectExecutor.INSTANCE, TaskCompletionListener(deferred, 1))
    }
    return ScopedJobDelegate(deferred, 1)
}

/**
 * A timeout calls onTimeout with the exception and then returns null instead of throwing. Task
 * failures and cancellation from awaitTask still propagate.
 */
suspend fun <T> awaitTaskWithTimeout(
    task: Task<T>,
    timeoutMillis: Long,
    onTimeout: (TimeoutCancellationException) -> Unit,
): T? {
    try {
        return withTimeout(timeoutMillis) { awaitTask(task, null) }
    } catch (e: TimeoutCancellationException) {
        onTimeout(e)
    }
    return null
}

/**
 * A completed task is handled without suspending, using the same precedence of exception, then
 * cancellation, then result. Otherwise the coroutine suspends until listener g resumes it. When a
 * token is given, cancelling the coroutine hands it to FragmentCallbacks.
 */
suspend fun <T> awaitTask(task: Task<T>, cancellationTokenSource: F?): T {
    if (task.isComplete) {
        val exception = task.exception
        if (exception != null) {
            throw exception
        }
        if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        }
        return task.result
    }
    return suspendCancellableCoroutine { continuation ->
        task.addOnCompleteListener(DirectExecutor.INSTANCE, g(continuation))
        if (cancellationTokenSource != null) {
            continuation.invokeOnCancellation(FragmentCallbacks(cancellationTokenSource, 1))
        }
    }
}

/**
 * Every tracker gets the same name and value in list order, and an empty list does nothing.
 */
fun setUserPropertyForAll(name: String, value: String?, trackers: List<AnalyticsTracker>) {
    for (tracker in trackers) {
        tracker.analytics.setUserProperty(name, value)
    }
}

/**
 * No values at all returns Collections.emptyList(). Otherwise the whole array, range 0 to size, is
 * passed to a_2.
 */
fun asIntList(vararg values: Int): List<Int> {
    if (values.isEmpty()) {
        return Collections.emptyList()
    }
    return com.google.common.primitives.a_2(values, 0, values.size)
}

/**
 * Narrowing to Int and widening back detects loss. For example, 3000000000L becomes -1294967296,
 * which differs from the input, so the "Out of range" check gets false.
 */
fun checkedCast(value: Long): Int {
    val result = value.toInt()
    com.google.common.base.b.e(result.toLong() == value, "Out of range: %s", value)
    return result
}

// The upper bound is fixed at 1073741823.
fun constrainToRange(value: Int, min: Int): Int {
    // Rejecting a min above the fixed max keeps the range non-empty.
    if (min > 1073741823) {
        throw IllegalArgumentException(
            com.google.common.base.b.s(
                "min (%s) must be less than or equal to max (%s)",
                min, 1073741823
            )
        )
    }
    // With min 10, a value of 5 returns 10, 500 stays 500, and 2000000000 returns 1073741823.
    return Math.min(Math.max(value, min), 1073741823)
}

/**
 * Looks up r in the given store under "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus its
 * qualified name, passing r.c and empty creation extras to ComponentHolder.
 */
fun navControllerViewModel(viewModelStore: i0): r {
    val extras = CreationExtras.Empty
    val provider = ComponentHolder(viewModelStore, r.c, extras)
    val modelClass = r::class
    // qualifiedName is null for local and anonymous classes, which cannot be keyed.
    val qualifiedName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    return provider.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass) as r
}

/**
 * Moves end back to the last value a progression from start by step actually reaches, so that
 * (last - start) is a multiple of step. With start 0, end 10 and step 3, the remainders are 1 and
 * 0, so last is 9. With start 10, end 0 and step -3, the diff is 1, so last is 1.
 */
fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    var last = end
    if (step > 0) {
        // An empty progression, where start is not below end, returns end unchanged.
        if (start < end) {
            val endMod = end % step
            // Kotlin's % keeps the dividend's sign, so negative remainders are shifted up: -7 % 3
            // is -1, which becomes 2.
            val endPositive = if (endMod < 0) endMod + step else endMod
            val startMod = start % step
            val diff = (endPositive - (if (startMod < 0) startMod + step else startMod)) % step
            last -= if (diff < 0) diff + step else diff
        }
    } else {
        // Here step is at most zero, so only exactly zero is rejected.
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        if (start > end) {
            val negatedStep = -step
            val startMod = start % negatedStep
            val startPositive = if (startMod < 0) startMod + negatedStep else startMod
            val endMod = end % negatedStep
            val diff = (startPositive - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
            last += if (diff < 0) diff + negatedStep else diff
        }
    }
    return last
}

/**
 * Scans start inclusive to end exclusive and returns the first match. It returns -1 when nothing
 * matches or when start is not below end.
 */
fun indexOf(target: Int, start: Int, end: Int, array: IntArray): Int {
    for (index in start until end) {
        if (array[index] == target) {
            return index
        }
    }
    return -1
}

/**
 * The broadcast targets InterestReceiver explicitly. FLAG_UPDATE_CURRENT refreshes a matching
 * existing PendingIntent, and Android 12 (S) and later require a mutability flag, hence
 * FLAG_IMMUTABLE.
 */
fun autoStartPendingIntent(context: Context, requestCode: Int): PendingIntent {
    val intent = Intent("auto_start")
        .setComponent(
            ComponentName(
                context.applicationContext,
                InterestReceiver::class.java
            )
        )

    return PendingIntent.getBroadcast(
        context,
        requestCode,
        intent,
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            }
            else -> {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        }
    )
}

// A private key unwraps the content key, which then decrypts the config payload.
@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    InvalidKeySpecException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class,
)
/**
 * Null input returns null. Crypto failures escape as the declared exceptions, while malformed or
 * incomplete JSON yields null through runCatching.
 */
fun decryptConfig(encryptedConfig: String?): SettingsEntry? {
    if (encryptedConfig == null) return null

    val algorithm = StringLookup.decodeString("delete_event_reminder")
    val k = StringLookup.decodeString("saw_rater")

    // The key material is Base64 without line wrapping, decoded into PKCS#8 bytes for the private
    // key.
    val decoded1 = Base64.decode(k, Base64.NO_WRAP)
    val kf = KeyFactory.getInstance(algorithm)
    val pk = kf.generatePrivate(PKCS8EncodedKeySpec(decoded1))

    val algorithm2 = StringLookup.decodeString("delete_program_reminder")
    val k2 = StringLookup.decodeString("saw_sports_page")
    val cipher = Cipher.getInstance(algorithm2)
    // Flag 2 is Base64.NO_WRAP, as on the line that decodes the first key.
    val decoded2 = Base64.decode(k2, 2)
    // Mode 2 is Cipher.DECRYPT_MODE, so the private key turns decoded2 into raw key bytes.
    cipher.init(2, pk)
    val keyBytes = cipher.doFinal(decoded2)

    val key = StringLookup.decodeString("delete_sports_reminder")
    val algorithm3 = StringLookup.decodeString("default_notification_channel")
    // The decrypted bytes become the key for the final cipher, along with two looked-up strings.
    val aesKey = DecryptionKey(algorithm3, keyBytes, key)

    val aesCipher = Cipher.getInstance(algorithm3)
    aesCipher.init(2, aesKey)
    val decoded = Base64.decode(encryptedConfig, Base64.NO_WRAP)
    val dataBytes = aesCipher.doFinal(decoded)
    // The decrypted payload is read as UTF-8 JSON text.
    val jsonString = String(dataBytes, Charsets.UTF_8)

    return runCatching {
        val jsonObject = JsonParser.parseString(jsonString).asJsonObject
        // A missing field makes the lookup return null, and asString then throws, which
        // runCatching turns into null.
        val radio = jsonObject[StringLookup.decodeString("am_radio")].asString
        val hide = jsonObject[StringLookup.decodeString("listen_everywhere")].asString
        val adBlocker = jsonObject[StringLookup.decodeString("characteristic")].asString

        // The argument order differs from the read order: adBlocker goes third and hide fourth.
        SettingsEntry(
            false,
            radio,
            adBlocker,
            hide
        )
    }.getOrNull()
}

/**
 * Every tracker logs the same event name and Bundle, and a null Bundle is passed through
 * unchanged.
 */
fun logEventForAll(params: Bundle?, eventName: String, trackers: List<AnalyticsTracker>) {
    for (tracker in trackers) {
        tracker.analytics.logEvent(eventName, params)
    }
}

/**
 * Alternates characters, starting with first. first must be as long as second or exactly one
 * longer, so "ace" and "bd" give "abcde".
 */
fun interleave(first: String, second: String): String {
    val difference = first.length - second.length
    if (difference < 0 || difference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val length = first.length
    val capacity = second.length + length
    val builder = StringBuilder(capacity)
    for (index in 0 until first.length) {
        builder.append(first[index])
        // When first is one longer, its last character has no partner and is appended alone.
        if (second.length > index) {
            builder.append(second[index])
        }
    }
    return builder.toString()
}

/**
 * String templates render a null integration or enrichment as "null".
 */
fun bidSetAsTargetingMessage(integration: com.criteo.publisher.integration.a_2?, enrichment: String?): LogMessage {
    return LogMessage(message = "$integration bid set as targeting: $enrichment")
}

// Walks up to the outermost View parent without taking anything from it.
fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo, view: View) {
    // The walk runs only with a live connection and no hint text, and it stops at the first
    // ancestor that is not a View, including null.
    if (connection != null && info.hintText == null) {
        var parent: ViewParent? = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

/**
 * Values beyond the Int range clamp to its limits, so 3000000000L gives Int.MAX_VALUE, while -5L
 * stays -5.
 */
fun saturatedCast(value: Long): Int {
    if (value > 2147483647L) {
        return Int.MAX_VALUE
    }
    if (value < -2147483648L) {
        return Int.MIN_VALUE
    }
    return value.toInt()
}

// Runs the block in place; returns COROUTINE_SUSPENDED while the coroutine has not completed yet.
fun startUndispatchedOrReturn(
    coroutine: kotlinx.coroutines.internal.t,
    receiver: kotlinx.coroutines.internal.t,
    block: Function2<*, *, *>,
): Any? {
    var result: Any?
    try {
        @Suppress("UNCHECKED_CAST")
        result = (block as Function2<Any?, Any?, Any?>).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        // A throwing block is wrapped in w(false, e) so it follows the same state path as a normal
        // result.
        result = w(false, e)
    }
    var outcome: Any? = COROUTINE_SUSPENDED
    // A suspended block returns COROUTINE_SUSPENDED without passing anything to coroutine.V.
    if (result !== outcome) {
        val state = coroutine.V(result)
        // When V returns E.e, the function still reports COROUTINE_SUSPENDED. A w state rethrows
        // its stored throwable, and anything else goes through E.I.
        if (state !== E.e) {
            if (state is w) {
                throw state.a
            }
            outcome = E.I(state)
        }
    }
    return outcome
}

fun toIntArray(collection: Collection<*>): IntArray {
    // For an a_2, its array b_3 is copied from index c up to d, exclusive, without boxing.
    if (collection is com.google.common.primitives.a_2) {
        val start = collection.c
        val end = collection.d
        return Arrays.copyOfRange(collection.b_3, start, end)
    }
    val values = collection.toTypedArray()
    val length = values.size
    val result = IntArray(length)
    for (index in 0 until length) {
        // A null element fails at !!, and a non-Number fails at the cast. Fractions truncate, so
        // 2.9 gives 2.
        val value = values[index]!!
        result[index] = (value as Number).toInt()
    }
    return result
}

fun withOptions(changeOptions: (k) -> Unit): kotlin.reflect.jvm.internal.impl.renderer.g {
    val options = k()
    changeOptions(options)
    // a is set after the callback, so it is true whatever changeOptions did.
    options.a = true
    return kotlin.reflect.jvm.internal.impl.renderer.g(options)
}

/**
 * Subclasses must handle both a failure throwable and a work model.
 */
abstract class TaskUtils {
    abstract fun onFailure(throwable: Throwable)

    abstract fun onWorkModel(model: androidx.work.impl.model.i)
}

// Coroutine helpers below work with continuation classes internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tordato.countryradios.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import androidx.activity.t
import androidx.appcompat.widget.N0
import androidx.core.provider.FontRequest
import androidx.emoji2.text.u
import androidx.emoji2.text.v
import com.garlano.mytunerlib.stations.key.load.ConstantStrings
import com.criteo.publisher.adview.o
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import de.pellatec.truth.LocationInfo
import java.net.URLEncoder
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

fun LocationInfo.toJson(): JsonObject {
    val obj = JsonObject()
    obj.addProperty("latitude_coarse", latitude)
    obj.addProperty("longitude_coarse", longitude)
    obj.addProperty("vpn_status", timeoutSeconds)
    obj.addProperty("connection_status", maxAgeSeconds)
    obj.addProperty("postal_code", countryCode)
    obj.addProperty("app", regionCode)
    return obj
}

/**
 * From API 33 the overload taking the flags object from t.e() is used. Older levels use the
 * int-flag overload with 0, which the deprecation warning is suppressed for.
 */
fun Context.getAppPackageInfo(): PackageInfo = if (Build.VERSION.SDK_INT >= 33) {
    packageManager.getPackageInfo(packageName, t.e())
} else {
    @Suppress("DEPRECATION")
    packageManager.getPackageInfo(packageName, 0)
}

/**
 * Whatever N0.c().e returns for resId is passed straight back, so callers must handle a null
 * drawable.
 */
fun getDrawable(context: Context, resId: Int): Drawable? {
    return N0.c().e(context, resId)
}

/**
 * Linear scan of o.values(), comparing each entry's b with code; the first match wins, and an
 * unknown code falls back to o.NONE instead of throwing.
 */
fun findByCode(code: String): o {
    return o.values().find { it.b == code } ?: o.NONE
}

/**
 * Zero passes. For example, value -5 with name "timeout" throws IllegalArgumentException with the
 * message "timeout (-5) must be >= 0".
 */
fun checkNonNegative(value: Long, name: String) {
    if (value < 0L) {
        throw IllegalArgumentException("$name ($value) must be >= 0")
    }
}

/**
 * Any Throwable raised while form-encoding is swallowed and becomes null, so callers must read
 * null as failure as well as absent input.
 */
fun String?.urlEncode(): String? {
    return try { URLEncoder.encode(this, "utf-8") } catch (e: Throwable) { null }
}

/**
 * Everything thrown by block, Errors included, is recorded to Crashlytics and not rethrown, so the
 * caller carries on as if block had finished.
 */
fun runAndReportCrash(block: () -> Unit) {
    try { block() } catch (t: Throwable) { FirebaseCrashlytics.getInstance().recordException(t) }
}

/**
 * The checks run in order and the last matching assignment wins. LANDSCAPE with
 * allowOrientationChange true is first set to landscape, then replaced by unspecified. NONE with
 * false locks the screen. Any other o value with false leaves the current orientation untouched.
 */
fun applyOrientation(activity: Activity, allowOrientationChange: Boolean, orientation: o) {
    if (orientation == o.LANDSCAPE) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
    if (orientation == o.PORTRAIT) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    if (orientation == o.NONE && !allowOrientationChange) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }
    // Allowing orientation changes overrides any of the above.
    if (allowOrientationChange) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}

/**
 * One of intrinsics d or e wraps completion, picked by whether its context is
 * EmptyCoroutineContext. block is then invoked synchronously in this call, and its return value is
 * passed back unchanged.
 */
fun callUnintercepted(receiver: Any?, block: (Any?, Continuation<Any?>) -> Any?, completion: Continuation<Any?>): Any? {
    val context = completion.context
    val continuation = if (context === EmptyCoroutineContext) {
        kotlin.coroutines.intrinsics.d(completion)
    } else {
        kotlin.coroutines.intrinsics.e(completion, context)
    }
    return block.invoke(receiver, continuation)
}

/**
 * A block that is already a BaseContinuationImpl builds its own continuation bound to receiver and
 * completion through create. Any other function is wrapped by intrinsics b or c, chosen by whether
 * the context is EmptyCoroutineContext. The body does not run until the result is resumed.
 */
fun createCoroutineUnintercepted(
    receiver: Any?,
    block: (Any?, Continuation<Any?>) -> Any?,
    completion: Continuation<Any?>
): Continuation<Unit> {
    return if (block is BaseContinuationImpl) {
        block.create(receiver, completion)
    } else {
        val context = completion.context
        if (context === EmptyCoroutineContext) kotlin.coroutines.intrinsics.b(receiver, block, completion)
        else kotlin.coroutines.intrinsics.c(completion, context, block, receiver)
    }
}

/**
 * Only ContinuationImpl instances are asked for an intercepted form. Any other continuation, or a
 * null result, yields the receiver itself.
 */
@Suppress("UNCHECKED_CAST")
val <T> Continuation<T>.intercepted: Continuation<T>
    get() = (this as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: this

/**
 * Creation, interception and the first resume share one try. If any step throws, completion is
 * resumed with the failure before the exception is rethrown, so both completion and the caller see
 * the error.
 */
@OptIn(InternalCoroutinesApi::class)
fun startCoroutineCancellable(
    block: (Any?, Continuation<Any?>) -> Any?,
    receiver: AbstractCoroutine<Any?>,
    completion: AbstractCoroutine<Any?>
) {
    try {
        val continuation = createCoroutineUnintercepted(receiver, block, completion).intercepted
        continuation.resumeCancellableWith(Result.success(Unit), null)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

/**
 * Interruption and the IllegalArgumentException from a negative millis are both swallowed. A
 * negative value therefore returns at once, and an interrupt ends the sleep early without being
 * reported.
 */
fun sleepQuietly(millis: Long) {
    try { Thread.sleep(millis) } catch (e: Throwable) { }
}

/**
 * Each annotation's class id is turned into one FqName and compared with fqName. The first match
 * is wrapped; no match gives null.
 */
fun findAnnotation(annotations: Array<Annotation>, fqName: FqName): ReflectJavaAnnotation? {
    val annotation = annotations.firstOrNull { it.annotationClass.java.classId.asSingleFqName() == fqName }
    return if (annotation != null) ReflectJavaAnnotation(annotation) else null
}

/**
 * The list is presized and keeps the array order. An empty array gives an empty list.
 */
fun getReflectAnnotations(annotations: Array<Annotation>): ArrayList<ReflectJavaAnnotation> {
    val list = ArrayList<ReflectJavaAnnotation>(annotations.size)
    for (annotation in annotations) {
        list.add(ReflectJavaAnnotation(annotation))
    }
    return list
}

/** Strips [prefix] from this name, or returns this name unchanged when it is not nested under [prefix]. */
fun FqName.tail(prefix: FqName): FqName {
    // Traced example: "a.b.c" with prefix "a.b" checks that index 3 is '.', so it passes. "a.bc"
    // fails there and is returned unchanged. startsWith is tested first, so a name shorter than
    // the prefix never reaches the index.
    if (this != prefix && !prefix.isRoot) {
        val name = asString()
        val prefixName = prefix.asString()
        if (!name.startsWith(prefixName) || name[prefixName.length] != '.') {
            return this
        }
    }
    // A root prefix strips nothing, an equal name becomes ROOT, and otherwise the prefix and its
    // dot are cut. For example, "a.b.c" becomes "c".
    return when {
        prefix.isRoot -> this
        this == prefix -> FqName.ROOT
        else -> FqName(asString().substring(prefix.asString().length + 1))
    }
}

/**
 * Queries content providers for the emoji-font action and takes the first one whose app is a
 * system app. It builds a FontRequest from that provider's authority, package and certificate
 * bytes. It returns null when no such provider exists or its package lookup fails.
 */
fun buildEmojiConfig(context: Context): v? {
    val stubs = if (Build.VERSION.SDK_INT >= 28) androidx.emoji2.text.c() else com.google.firebase.heartbeatinfo.e()
    val pm = context.packageManager
    com.google.firebase.b.h(pm, "Package manager required to locate emoji font provider")
    val emojiProviderIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    val resolveInfos = pm.queryIntentContentProviders(emojiProviderIntent, 0)
    // Only providers whose applicationInfo carries FLAG_SYSTEM qualify. Query order decides
    // between several.
    val resolveInfo = resolveInfos.find { val ai = it.providerInfo?.applicationInfo; ai != null && (ai.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM }
    val providerRequest = resolveInfo?.let {
        try {
            val authority = it.providerInfo.authority
            val pkg = it.providerInfo.packageName
            // The signatures from stubs.z become a single certificate set inside a one-element
            // list.
            val queries = Collections.singletonList(
                stubs.z(pm, pkg).map { signature -> signature.toByteArray() }
            )
            FontRequest(authority, pkg, "emojicompat-emoji-font", queries)
        } catch (e: PackageManager.NameNotFoundException) {
            // The lookup failure is logged with Log.wtf. The resulting null makes the elvis below
            // return null from the whole function.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e); null
        }
    } ?: return null
    return v(u(context, providerRequest))
}

/**
 * A missing key and an explicit JSON null both give null. Any other element goes through
 * getAsLong, whose failures are not caught here.
 */
fun JsonObject.getNullableLong(key: String): Long? {
    val element = if (has(key)) this[key] else null
    return (if (element is JsonNull) null else element)?.getAsLong()
}

/**
 * The ConstantStrings parts are joined in a fixed order, with firstPart, thirdPart, fourthPart and
 * fifthPart each used twice. Reordering the calls changes the result.
 */
fun buildConfigString(): String {
    return StringBuilder().apply {
        append(ConstantStrings.firstPart).append(ConstantStrings.secondPart).append(ConstantStrings.thirdPart).append(ConstantStrings.firstPart).append(ConstantStrings.fourthPart).append(ConstantStrings.fifthPart).append(ConstantStrings.sixthPart)
            .append(ConstantStrings.seventhPart).append(ConstantStrings.eighthPart).append(ConstantStrings.fifthPart).append(ConstantStrings.thirdPart).append(ConstantStrings.fourthPart).append(ConstantStrings.ninthPart)
            .append(ConstantStrings.tenthPart)
    }.toString()
}

/**
 * Entries whose value is null, or whose b or c is true, are dropped first. The remaining keys that
 * pass filter are collected into a new ArrayList.
 */
fun Map<String, androidx.navigation.g?>.filterKeys(filter: (String) -> Boolean): ArrayList<String> {
    val destination = this.filterValues { it != null && !it.b && !it.c }
    return destination.keys.filterTo(ArrayList(), filter)
}

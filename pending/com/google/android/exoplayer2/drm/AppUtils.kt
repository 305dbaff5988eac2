/*
 * A set of unrelated static helpers sits in the companion of the abstract class v, and none of
 * them keeps state between calls. They replace spans, check, reschedule and prompt for exact
 * alarms, and measure view extents. Other helpers gate interstitial ads on a persisted zapping
 * counter, merge event parameters into a capped per-key history, and query billing product details
 * with a 30-second limit. The three measurement helpers share the same guard and return 0 whenever
 * either state reports zero or either view is null.
 */
package com.google.android.exoplayer2.drm

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.app.O
import androidx.recyclerview.widget.a0
import androidx.recyclerview.widget.o0
import com.android.billingclient.api.x
import com.android.billingclient.api.z
import com.garlano.coreprovider.ads.interstitials.InterstitialRequest
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.preference.TimePreference
import com.garlano.mytunerlib.lookup.StringLookup
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.analytics.facebook.FacebookZappingEventJob
import com.tordato.countryradios.common.usecases.ZappingEventJob
import com.tordato.radios.ve.R
import com.facebook.internal.y
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Method
import kotlin.NoWhenBranchMatchedException
import kotlin.collections.C
import kotlin.reflect.jvm.internal.y0
import kotlinx.coroutines.E
import kotlinx.coroutines.P
import kotlinx.coroutines.d0
import kotlinx.serialization.json.w

abstract class v : p_2 {

    companion object {

        @JvmField
        var cachedResult: Boolean? = null

        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            val spans = builder.getSpans(start, end, span.javaClass)
            spans.forEach {
                if (builder.getSpanStart(it) == start &&
                    builder.getSpanEnd(it) == end &&
                    builder.getSpanFlags(it) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(it)
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun canScheduleAlarms(context: Context): Boolean {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The exact-alarm restriction only exists from Android 12 (S), so older versions
            // report true without asking AlarmManager.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmManager.canScheduleExactAlarms()
            } else {
                true
            }
        }

        @JvmStatic
        fun getVisibleCount(
            itemState: o0,
            keyHelper: androidx.emoji2.text.g,
            view: View?,
            closestChild: View?,
            state: a0,
            canUseSmoothScroller: Boolean
        ): Int {
            // A missing view or a zero count returns 0, so the arithmetic below never runs on
            // absent positions.
            if (state.v() == 0 || itemState.b() == 0 || view == null || closestChild == null) {
                return 0
            }
            if (!canUseSmoothScroller) {
                // Without the smooth path the result is the count of positions between the two
                // views, inclusive. Positions 3 and 7 give |3 - 7| + 1 = 5, and the order of the
                // two views does not matter.
                return Math.abs(a0.L(view) - a0.L(closestChild)) + 1
            }
            val distance = keyHelper.b(closestChild) - keyHelper.e(view)
            // The measured distance is capped by keyHelper.l(). For example, 900 against an l() of
            // 600 returns 600.
            return Math.min(keyHelper.l(), distance)
        }

        @JvmStatic
        fun getScrollOffset(
            itemState: o0,
            keyHelper: androidx.emoji2.text.g,
            view: View?,
            closestChild: View?,
            state: a0,
            canUseSmoothScroller: Boolean,
            isReverseLayout: Boolean
        ): Int {
            if (state.v() == 0 || itemState.b() == 0 || view == null || closestChild == null) {
                return 0
            }
            val min = Math.min(
                a0.L(view),
                a0.L(closestChild)
            )
            val max = Math.max(
                a0.L(view),
                a0.L(closestChild)
            )
            // In reverse layout the start is counted from the far end. With itemState.b() = 10 and
            // positions 3 and 5, max is 5, so start is 10 - 5 - 1 = 4. Forward layout uses min,
            // which is 3. Math.max(0, ...) keeps both results non-negative.
            val start = if (isReverseLayout) {
                Math.max(0, itemState.b() - max - 1)
            } else {
                Math.max(0, min)
            }
            return if (canUseSmoothScroller) {
                val laidOutAreaSize = Math.abs(keyHelper.b(closestChild) - keyHelper.e(view))
                val itemRange: Int = Math.abs(
                    a0.L(view) -
                            a0.L(closestChild)
                ) + 1
                // This gives the average size per position across the two views. A laid-out size
                // of 300 over positions 3..5 (itemRange 3) gives 100 per row.
                val avgSizePerRow = laidOutAreaSize.toFloat() / itemRange.toFloat()
                // The start index is scaled by the row average, then the difference keyHelper.k()
                // - keyHelper.e(view) is added. With start 4, 100 per row and a difference of -20,
                // the result is round(400 - 20) = 380.
                Math.round(start * avgSizePerRow + (keyHelper.k() - keyHelper.e(view)))
            } else {
                start
            }
        }

        @JvmStatic
        fun getItemSpan(
            itemState: o0,
            keyHelper: androidx.emoji2.text.g,
            view: View?,
            closestChild: View?,
            state: a0,
            canUseSmoothScroller: Boolean
        ): Int {
            if (state.v() == 0 || itemState.b() == 0 || view == null || closestChild == null) {
                return 0
            }
            // Without the smooth path the raw itemState.b() count is returned unscaled.
            if (!canUseSmoothScroller) {
                return itemState.b()
            }
            val laidOutAreaSize = (keyHelper.b(closestChild) - keyHelper.e(view)).toFloat()
            val itemRange: Int = Math.abs(
                a0.L(view) -
                        a0.L(closestChild)
            ) + 1
            // The average size per position is scaled to the whole count. A size of 300 over 3
            // positions with itemState.b() = 10 gives 300 / 3 * 10 = 1000, truncated toward zero
            // by toInt().
            return (laidOutAreaSize / itemRange.toFloat() * itemState.b().toFloat()).toInt()
        }

        @JvmStatic
        fun mapLayoutMode(value: Int): Int {
            // The ordinal from g.e(value) is remapped: 0 becomes 3, while 1 and 2 keep their
            // values. Any other ordinal throws NoWhenBranchMatchedException.
            return when (androidx.constraintlayout.core.g.e(value)) {
                0 -> 3
                1 -> 1
                2 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun getJavaMethod(function: kotlin.reflect.g): Method? {
            // The as? cast turns every non-Method result, such as a constructor, into null, as it
            // does a null anywhere in the chain.
            return y0.a(function)?.i()?.b() as? Method
        }

        @JvmStatic
        fun getParcelableResult(bundle: Bundle, key: String): Any? {
            // From API 34 the typed Bundle lookup is used. Older versions fetch an untyped
            // Parcelable and return it only if it is an ActivityResult, so a value of another type
            // under the key yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return androidx.core.os.d.a(bundle, key, ActivityResult::class.java)
            }
            val parcelable = bundle.getParcelable<Parcelable>(key)
            return if (ActivityResult::class.java.isInstance(parcelable)) parcelable else null
        }

        @JvmStatic
        fun initNotificationDelegation(context: Context) {
            // Don't initialize if already initialized.
            if (com.google.common.util.concurrent.c.n(context).getBoolean("proxy_notification_initialized", false)) {
                return
            }

            // The manifest meta-data flag decides delegation. It falls back to true when the flag
            // is absent, when there is no meta-data, or when the package lookup throws
            // NameNotFoundException.
            val proxyNotificationDelegation = try {
                val applicationContext = context.applicationContext
                val applicationInfo = applicationContext.packageManager?.getApplicationInfo(
                    applicationContext.packageName,
                    PackageManager.GET_META_DATA
                )
                val metaData = applicationInfo?.metaData
                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                    metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                } else {
                    true
                }
            } catch (exception: PackageManager.NameNotFoundException) {
                true
            }

            // Below Android Q an already-completed task is produced. From Q the runnable is built
            // with the delegation flag and the completion source and runs on the calling thread.
            if (!PlatformVersion.isAtLeastQ()) {
                Tasks.forResult<Void?>(null)
            } else {
                val taskCompletionSource = TaskCompletionSource<Void?>()
                androidx.work.impl.f(
                    context,
                    proxyNotificationDelegation,
                    taskCompletionSource,
                    4
                ).run()
                taskCompletionSource.task
            }
        }

        @JvmStatic
        fun tryShowInterstitial(logZapping: Boolean) {
            // The whole ad path is skipped unless ads are in view mode and AdManager.isInitialized
            // is false. The zapping log at the end still runs either way.
            if (AdManager.isAdsInViewMode() && !AdManager.isInitialized) {
                val mgr = AdManager.interstitialManager
                if (mgr != null) {
                    // Locking on the manager keeps the counter update, the state changes and the
                    // show call consistent with other code that synchronizes on the same object.
                    synchronized(mgr) {
                        if (mgr.activity != null && mgr.started) {
                            val currentTimeMillis = System.currentTimeMillis()
                            // Inside the opening window after start nothing is counted. In that
                            // case the zapping counter is not incremented and logNextInterstitial
                            // is not called.
                            if (!mgr.isFirstInterstitialAllowed(currentTimeMillis)) {
                                timber.log.d.a.a("Can't show interstitial (first minutes condition)")
                            } else if (mgr.requests.any { it.state == 1 }) {
                                // A request in state 1 makes the call only trigger loadAll(true),
                                // and that click is not counted either.
                                mgr.loadAll(true)
                            } else {
                                val preferences = mgr.preferences
                                // The counter is read and written through the same nullable
                                // SharedPreferences. When it is null the next count is 1 but is
                                // never stored, so every click then evaluates as the first.
                                val storedPreferences = preferences.c_3 as SharedPreferences?
                                val nextZappingCount = (storedPreferences?.getInt(
                                    (preferences.b as Resources).getString(R.string.pref_key_other_zapping_click_count),
                                    0
                                ) ?: 0) + 1

                                val editablePreferences = preferences.c_3 as SharedPreferences?
                                if (editablePreferences != null) {
                                    val editor = editablePreferences.edit()
                                    editor.putInt(
                                        (preferences.b as Resources).getString(R.string.pref_key_other_zapping_click_count),
                                        nextZappingCount
                                    )
                                    editor.apply()
                                }
                                // A stored -1 is treated as "never dismissed", and it makes the
                                // time check false whatever the interval.
                                val lastInterstitialDismissed = mgr.preferences.u()

                                // For example, with a threshold from io.valnetra.c.A() of 5, the
                                // fifth counted click is the first to pass the count check.
                                val zappingCountCheck = (nextZappingCount >= io.valnetra.c.A())
                                val zappingInterval = io.valnetra.c.B()
                                val zappingTimeCheck =
                                    lastInterstitialDismissed != -1L && currentTimeMillis - lastInterstitialDismissed >= zappingInterval

                                mgr.logNextInterstitial(currentTimeMillis)

                                // Mode ordinal 0 shows when either check passes, and 1 only when
                                // both pass. Any other ordinal throws instead of defaulting.
                                // sessionJustStarted below overrides both modes.
                                val shouldShow = when (androidx.constraintlayout.core.g.e(io.valnetra.c.w())) {
                                    0 -> zappingCountCheck || zappingTimeCheck
                                    1 -> zappingCountCheck && zappingTimeCheck
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                if (shouldShow || mgr.sessionJustStarted) {
                                    // The type is 2 when the count check drove the decision and 3
                                    // when only the time check or the session start did. The same
                                    // value becomes mgr.state when a loaded request is waiting.
                                    val interstitialType = if (zappingCountCheck) 2 else 3

                                    // X on the request list is read as the last request. The
                                    // result is cast to InterstitialRequest, so a null result
                                    // would throw here.
                                    val last = kotlin.collections.m.X(mgr.requests) as InterstitialRequest
                                    val bestRequest = mgr.getBestRequest()

                                    // Debug mode prefers that last request. It shows it in state
                                    // 3, defers when it is in state 2, and only then falls back to
                                    // the best request. Normal mode tries the best request first
                                    // and then any request with an interstitial in state 2.
                                    if (mgr.debugMode) {
                                        if (last.interstitial != null && last.state == 3) {
                                            mgr.state = 1
                                            mgr.show(last, interstitialType)
                                        } else if (last.interstitial != null && last.state == 2) {
                                            mgr.state = interstitialType
                                        } else if (bestRequest != null) {
                                            mgr.state = 1
                                            mgr.show(bestRequest, interstitialType)
                                        } else {
                                            mgr.state = 1
                                            mgr.callback.stop()
                                        }
                                    } else {
                                        if (bestRequest != null) {
                                            mgr.state = 1
                                            mgr.show(bestRequest, interstitialType)
                                        } else if (mgr.requests.any { it.interstitial != null && it.state == 2 }) {
                                            mgr.state = interstitialType
                                        } else {
                                            // When nothing can be shown, the state resets to 1 and
                                            // the callback is stopped, so the caller is not left
                                            // waiting for an ad.
                                            mgr.state = 1
                                            mgr.callback.stop()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Both analytics jobs are launched on the same scope and dispatcher after the lock is
            // released. They run whether or not an ad was shown.
            if (logZapping) {
                val app = CountryRadiosApplication.instance
                val facebookAnalytics = app.facebookAnalytics
                val scope = d0.b
                val dispatcher = P.b
                E.A(scope, dispatcher, 0, FacebookZappingEventJob(facebookAnalytics, null), 2)
                E.A(scope, dispatcher, 0, ZappingEventJob(app, null), 2)
            }
        }

        @JvmStatic
        fun getJsonValue(json: JsonObject, key: String): JsonElement? {
            // The key is passed through StringLookup.decodeString before the lookup, so callers
            // pass the encoded form. A missing decoded key returns null.
            val decodedKey = StringLookup.decodeString(key)
            return if (json.has(decodedKey)) {
                json.get(decodedKey)
            } else {
                null
            }
        }

        @JvmStatic
        fun putNullableBoolean(builder: com.google.android.exoplayer2.source.dash.g, key: String, value: Boolean?) {
            // A null value is stored as w rather than a boolean element, so the key stays present
            // in the built object.
            builder.f(key, if (value == null) w else kotlinx.serialization.json.t(value, false, null))
        }

        @JvmStatic
        fun putJsonString(builder: com.google.android.exoplayer2.source.dash.g, key: String, value: String) {
            builder.f(key, kotlinx.serialization.json.m.b(value))
        }

        @JvmStatic
        suspend fun queryProductDetails(
            client: com.android.billingclient.api.a_2,
            params: com.android.billingclient.api.d?
        ): Any? {
            // The listener is given the deferred before any branch runs. Every error path below
            // and the query itself report through listener.a, and the method returns deferred.A().
            val deferred = E.a()

            val listener = com.android.billingclient.api.b()
            listener.a = deferred

            // Each failure is logged through client.g with a code pair built by x.a, then reported
            // to the listener with an empty product list. That keeps the result shape the same as
            // a successful query.
            if (!client.a()) {
                val error = z.l
                client.g(x.a(2, 7, error))
                listener.a(error, ArrayList())
            } else if (!client.q) {
                zzb.zzk("BillingClient", "Querying product details is not supported.")
                val error2 = z.r
                client.g(x.a(20, 7, error2))
                listener.a(error2, ArrayList())
            } else if (client.f(
                    com.android.billingclient.api.t(client, params, listener, 0),
                    30000L,
                    androidx.core.app.h(16, client, listener),
                    client.c()
                ) == null
            ) {
                val error5 = client.e()
                client.g(x.a(25, 7, error5))
                listener.a(error5, ArrayList())
            }

            return deferred.A()
        }

        @JvmStatic
        fun createLazyJavaClass(
            context: androidx.core.provider.d,
            structure: kotlin.reflect.jvm.internal.impl.load.java.structure.b
        ): kotlin.reflect.jvm.internal.impl.load.java.lazy.c {
            return kotlin.reflect.jvm.internal.impl.load.java.lazy.c(
                context,
                structure,
                false
            )
        }

        @JvmStatic
        fun rescheduleAlarm(context: Context) {
            // The preferences file name comes from androidx.preference.v.b(context), so this reads
            // the same store the preference screens write.
            val default = context.getSharedPreferences(
                androidx.preference.v.b(context),
                Context.MODE_PRIVATE
            )
            val alarmTime =
                default.getString(context.getString(R.string.pref_key_alarm_time), null)
            val alarmDays =
                default.getStringSet(context.getString(R.string.pref_key_alarm_days), null)
            val alarmEnabled =
                default.getBoolean(context.getString(R.string.pref_key_alarm), false)
            // Rescheduling needs both a stored time and a stored day set. The enabled flag
            // defaults to false and is passed on rather than used to skip the call.
            if (alarmTime != null && alarmDays != null) {
                com.facebook.appevents.ml.f.s0(
                    context,
                    alarmDays,
                    TimePreference.getHour(alarmTime),
                    TimePreference.getMinute(alarmTime),
                    alarmEnabled
                )
            }
        }

        @JvmStatic
        fun appendEventParams(eventParams: HashMap<*, *>) {
            // A class already registered with crash shield disables the method entirely. Failures
            // below register it through the outer catch.
            if (com.facebook.internal.instrument.crashshield.a_2.a.contains(com.facebook.appevents.w::class.java)) {
                return
            }
            try {
                val initialized = com.facebook.appevents.w.c_3.get()
                val store = com.facebook.appevents.w.a
                if (!initialized) {
                    store.b()
                }

                for (entry in eventParams.entries) {
                    val key = entry.key as String
                    // Each value is trimmed of leading and trailing characters at or below a
                    // space, then normalized through store.c and y.B0 before comparison.
                    val rawValue = (entry.value as String).trim { it <= ' ' }
                    val clean = y.B0(store.c(key, rawValue))
                    val storedParams = com.facebook.appevents.w.e

                    if (storedParams.containsKey(key)) {
                        val oldValue = storedParams[key] as String?
                        val oldValues: Array<String> = oldValue?.let {
                            (kotlin.text.j(",").d(it, 0) as Collection<String>).toTypedArray()
                        } ?: arrayOf()
                        val mappedValues = LinkedHashSet<String>(C.F(oldValues.size))
                        kotlin.collections.j.V(oldValues, mappedValues)
                        // A value already in the history ends the whole method, not just this
                        // entry. Later entries are not merged and the JSON snapshot is not
                        // submitted.
                        if (mappedValues.contains(clean)) {
                            return
                        }

                        val joinedString = buildString {
                            if (oldValues.isEmpty()) {
                                append(clean)
                            } else if (oldValues.size >= 5) {
                                for (i in 1..4) {
                                    append(oldValues[i]).append(",")
                                }
                                append(clean)
                                mappedValues.remove(oldValues[0])
                            } else {
                                append(oldValue)
                                append(",")
                                append(clean)
                            }
                        }
                        storedParams[key] = joinedString
                    } else {
                        storedParams[key] = clean
                    }
                }

                // The whole stored map, not just this call's entries, is serialized and handed to
                // the executor, so persistence happens off the calling thread.
                val eventParamsJson = y.w0(com.facebook.appevents.w.e)
                if (com.facebook.internal.instrument.crashshield.a_2.a.contains(store)) {
                    return
                }
                try {
                    com.facebook.i.c().execute(com.facebook.appevents.v(eventParamsJson))
                } catch (e: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(store, e)
                }
            } catch (e: Throwable) {
                com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.w::class.java, e)
            }
        }

        @JvmStatic
        fun showExactAlarmPermissionNotification(context: Context) {
            val title = context.getString(R.string.TRANS_ALARM_DISABLED)
            val message = context.getString(R.string.TRANS_ALARM_PERMISSION_NOTIFICATION)
            val packageName = context.packageName
            // A package: URI opens the exact-alarm permission screen for this app rather than the
            // general list.
            val uri = packageName?.let { Uri.parse("package:$it") }
            val intent = Intent(
                Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                uri
            )

            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. The same
            // intent serves both the notification tap and the action button.
            val pendingIntent = PendingIntent.getActivity(
                context,
                102,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or // Cancel any existing PendingIntent matching this one
                        PendingIntent.FLAG_IMMUTABLE
            )

            val builder = O(context, "DEFAULT_NOTIFICATION_CHANNEL")
            builder.apply {
                e = O.b(title)
                f = O.b(message)
                this.z.icon = R.mipmap.ic_launcher
                d(2, true)
                g = pendingIntent

                b.add(
                    androidx.core.app.x(
                        android.R.drawable.ic_lock_idle_alarm,
                        context.getString(R.string.TRANS_ALARM_ENABLE_CTA),
                        pendingIntent
                    )
                )
            }

            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                1110,
                builder.a()
            )
        }

        @JvmStatic
        fun rethrowFatal(e: Throwable) {
            if (e is VirtualMachineError) throw e
            if (e is ThreadDeath) throw e
            if (e is LinkageError) throw e
        }
    }
}

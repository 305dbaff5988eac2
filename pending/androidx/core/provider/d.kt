/*
 * Implements one class whose integer role code, fixed by the constructor, chooses among unrelated
 * behaviours: telephony subscription lookups, 5G and network-generation checks, power and
 * app-standby queries, timed-text cue building, Retrofit callbacks that pass metric upload results
 * to a thread pool, alarm or job scheduling of monitor tasks, cross-task delay gating, a
 * time-keyed cache guarded by a Mutex, a font-request description, a preference-backed string
 * queue, and forwarding to a wrapped visitor. Each constructor stores the role code and its
 * collaborators in the five untyped fields. Most methods cast those fields back to the types their
 * role expects, so calling a method on an instance built for another role fails with
 * ClassCastException or NullPointerException. Most per-subscription getters go through N. The
 * subtitle roles precompute sorted event times at construction. The cache role's K and L read the
 * map that M writes.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.core.provider

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.PowerManager
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.View
import com.garlano.mytunerlib.item.store.flow.jobs.ItemSource
import com.garlano.mytunerlib.device.PriorityBase
import com.garlano.mytunerlib.model.event.Event
import com.obrazo.sdk.database.dao.DataUsageMetricDAO
import com.obrazo.sdk.database.dao.FileTransferMetricDAO
import com.obrazo.sdk.database.dao.GameMetricDAO
import com.obrazo.sdk.utils.ThreadPoolProvider
import com.obrazo.sdk.workers.BaseMetricsWorker
import com.obrazo.sdk.workers.SendGameMetricsWorker
import com.obrazo.sdk.workers.SendResponseTask
import com.obrazo.sdk.workers.SendResultTask
import com.welnevo.ConfigHolder2
import com.welnevo.ConnectivityUtils
import com.welnevo.CrossTaskExecutionState
import com.welnevo.ExecutionPipeline
import com.welnevo.FeatureConfig
import com.welnevo.JsonMapper
import com.welnevo.JsonUtils
import com.welnevo.Logger2
import com.welnevo.MonitorTask
import com.welnevo.NetworkGeneration
import com.welnevo.PhoneStateTracker
import com.welnevo.PipelineData
import com.welnevo.ScheduleRecord
import com.welnevo.SdkConfig
import com.welnevo.ServerConfigSet
import com.welnevo.ServiceLocator
import com.welnevo.ServiceStateParser
import com.welnevo.StorageHelper
import com.welnevo.StringBuilders
import com.welnevo.TaskUtils
import com.welnevo.TelephonySubscriptions
import com.welnevo.WorkDependency
import com.welnevo.sdk.data.task.LongRunningJobService
import kotlin.reflect.jvm.internal.impl.load.kotlin.m
import kotlin.reflect.jvm.internal.impl.load.kotlin.n
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.regex.Pattern

/**
 * Shared implementation for several roles; [b_3] selects the role and decides how the
 * untyped fields [c], [d_3], [f], [g_3] and [h_3] are interpreted.
 */
class d : androidx.media3.extractor.text.Subtitle, Callback<Any?>, TelephonySubscriptions, ExecutionPipeline,
    com.google.android.exoplayer2.text.Subtitle, m {

    /**
     * Role code, set once by each constructor. It selects the branch taken in a(), getCues,
     * getNextEventTimeIndex, onFailure, onResponse, t, v, w and toString, and so decides how the
     * other fields are cast.
     */
    @JvmField
    val b_3: Int

    /**
     * Meaning depends on the role: a HandlerThread for the upload callbacks, a key selector for
     * the cache, the package name for the power role, the cue root for subtitles, the preference
     * key for the queue, or the delegate for the visitor roles. For the subscription role it
     * starts null and c() caches its computed JSON string here.
     */
    @JvmField
    var c: Any? = null

    /**
     * Holds the sorted event-time LongArray for both subtitle roles, the time selector for the
     * cache, the PowerManager for the power role, the AlarmManager or JobScheduler for the
     * scheduling roles, and the separator for the queue.
     */
    @JvmField
    var d_3: Any? = null

    /**
     * Holds a DAO for the upload callbacks, the JSON mapper for the scheduling roles, the
     * unmodifiable style map for subtitles, the preferences for the queue, and the support-check
     * object for the subscription role.
     */
    @JvmField
    var f: Any? = null

    /**
     * Holds the SubscriptionManager for the subscription role, the UsageStatsManager for the power
     * role, the region map for subtitles, the key-to-time LinkedHashMap for the cache, and the
     * ArrayDeque of entries for the queue.
     */
    @JvmField
    var g_3: Any? = null

    /**
     * Holds the Mutex guarding the cache map, the image-data map for subtitles, the executor for
     * the queue, the entry list for the upload callbacks, and, for the subscription role, the
     * active data subscription id captured at construction.
     */
    @JvmField
    var h_3: Any? = null

    /**
     * Upload-callback constructor with a caller-chosen role. onFailure and onResponse handle roles
     * 6 and 7 explicitly, so the role passed here picks which DAO cast and task mode are used.
     */
    constructor(worker: BaseMetricsWorker?, cleaningThread: HandlerThread?, handler: Handler?, dataUsageMetricDAO: Any?, networkList: List<*>?, i: Int) {
        // Unlike the constructor that follows, the role is not fixed here. Any value other than 6
        // or 7 sends callbacks to the branch that casts g_3 to SendGameMetricsWorker.
        this.b_3 = i
        this.g_3 = worker
        this.c = cleaningThread
        this.d_3 = handler
        this.f = dataUsageMetricDAO
        this.h_3 = networkList
    }

    override fun a(i: Int): Boolean? {
        // Returns true when the argument equals the default SMS subscription id. When the e()
        // check on d_3 fails, the comparison is made against -1, so a(-1) then returns true.
        return (if ((this.d_3 as androidx.constraintlayout.core.parser.h).e()) SubscriptionManager.getDefaultSmsSubscriptionId() else -1) == i
    }

    override fun b(i: Int): Boolean? {
        // Same comparison as a(i), made against the default voice subscription id.
        return (if ((this.d_3 as androidx.constraintlayout.core.parser.h).e()) SubscriptionManager.getDefaultVoiceSubscriptionId() else -1) == i
    }

    override fun c(i: Int): String? {
        var str: String? = null
        // The lookup goes through N, so an unsupported device, a missing manager or a failed
        // lookup all yield null before any formatting happens.
        val subscriptionInfo = N(i)
        if (subscriptionInfo != null) {
            str = r(subscriptionInfo)
            // The literal text "null" produced by r is reported as an absent value rather than
            // returned as a string.
            if ("null" == str) {
                return null
            }
            return str
        }
        return null
    }

    override fun d(): List<Int> {
        val arrayList = ArrayList<Int>()
        // Subscription ids are collected only when the support check on f passes. Otherwise the
        // list is empty. A null manager or a null info list returns an empty list immediately.
        if ((this.f as androidx.work.impl.model.c).x()) {
            val subscriptionManager = this.g_3 as SubscriptionManager?
            val subscriptionInfo = subscriptionManager?.activeSubscriptionInfoList ?: return emptyList()
            for (subscriptionInfo2 in subscriptionInfo) {
                arrayList.add(subscriptionInfo2.subscriptionId)
            }
        }
        return arrayList
    }

    /**
     * Role 8 constructor for game-metric uploads. It is handled by the else branches of onFailure
     * and onResponse, which also count down the latch of the worker stored in g_3.
     */
    constructor(cleaningThread: SendGameMetricsWorker?, cleaningThread2: HandlerThread?, handler: Handler?, networkList: List<*>?, dataUsageMetricDAO: GameMetricDAO?) {
        this.b_3 = 8
        this.g_3 = cleaningThread
        this.c = cleaningThread2
        this.d_3 = handler
        this.h_3 = networkList
        this.f = dataUsageMetricDAO
    }

    /**
     * General constructor that stores five collaborators in field order with a caller-chosen role.
     * It serves roles whose methods (a() role 14, B, C, D, j, q, y and the alarm branch of t) cast
     * the fields to their own types.
     */
    constructor(priorityBase: Any?, networkList: Any?, bounds: Any?, motionKeyFrame: Any?, motionPath: Any?, i: Int) {
        this.b_3 = i
        this.c = priorityBase
        this.d_3 = networkList
        this.f = bounds
        this.g_3 = motionKeyFrame
        this.h_3 = motionPath
    }

    /**
     * Role 4 cache. K reads and M writes the LinkedHashMap in g_3 under the Mutex in h_3. c yields
     * the third key part, d_3 yields an item's time, and f is invoked by M on the newest item of
     * each group.
     */
    constructor(keySelector: (Any?) -> Any?, timeSelector: (Any?) -> Any?) {
        this.b_3 = 4
        this.c = keySelector
        this.d_3 = timeSelector
        this.f = androidx.datastore.core.s(this, 15)
        this.g_3 = LinkedHashMap<Any?, Any?>()
        this.h_3 = Mutex()
    }

    override fun a(): Int? {
        // Dispatches on the role: 12 reads the app standby bucket, 14 reads an NR state, and every
        // other role reports the active subscription count.
        when (this.b_3) {
            12 -> {
                val usageStatsManager = this.g_3 as UsageStatsManager?
                return if (usageStatsManager != null && (this.h_3 as androidx.constraintlayout.core.parser.h).h()) usageStatsManager.appStandbyBucket else null
            }
            14 -> {
                val phoneStateTracker = this.c as PhoneStateTracker
                val serviceState = phoneStateTracker.serviceState
                // The pattern comes from the SdkConfig held in the d property of the object in f.
                // It is passed to the parser together with the tracker's current service state.
                val pattern = ((this.f as androidx.work.impl.model.l).d as SdkConfig).cellConfig.nrConfig.nrStatePattern
                var num = (this.d_3 as ServiceStateParser).parseNrState(serviceState, pattern)
                // A null or negative parsed value falls back to the StorageHelper when one is
                // present. For example, a parser result of -1 with a helper present returns
                // whatever the helper reads from the same service state, which may itself be null.
                // With no helper, the -1 is returned.
                if (num == null || num < 0) {
                    val storageHelper = this.h_3 as StorageHelper?
                    if (storageHelper != null) {
                        num = storageHelper.getNrState(phoneStateTracker.serviceState)
                    }
                }
                return num
            }
            else -> {
                // Fallback for the subscription role: gives the active subscription count only
                // when the support check passes and a manager exists, and null otherwise.
                if ((this.f as androidx.work.impl.model.c).x()) {
                    val subscriptionManager = this.g_3 as SubscriptionManager?
                    if (subscriptionManager != null) {
                        return subscriptionManager.activeSubscriptionInfoCount
                    }
                }
                return null
            }
        }
    }

    override fun b(): Int? {
        // For the subscription role this is the active data subscription id captured at
        // construction. It is null when the j() check failed at that point.
        return this.h_3 as Int?
    }

    override fun c(): String? {
        // Result is computed once and cached in c. An empty string is also cached, so an
        // unsupported device or a null list is never queried again for this instance.
        if ((this.c as String?) == null) {
            val isSupported = (this.f as androidx.work.impl.model.c).x()
            var postApi22TelephonySubscriptions = ""
            if (isSupported) {
                val subscriptionManager = this.g_3 as SubscriptionManager?
                val subscriptionInfo = subscriptionManager?.activeSubscriptionInfoList
                if (subscriptionInfo == null) {
                    Logger2.debug("PostApi22TelephonySubscriptions", "SubscriptionInfo List is null")
                } else {
                    val arrayList = ArrayList<String>()
                    for (subscriptionInfo2 in subscriptionInfo) {
                        // Each entry is mcc followed by mnc as produced by r. For example, two
                        // subscriptions give a JSON array of two such strings. An empty collection
                        // leaves the cached value as the empty string.
                        val mccMnc = r(subscriptionInfo2)
                        if (mccMnc != null) {
                            arrayList.add(mccMnc)
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        postApi22TelephonySubscriptions = JSONArray(arrayList).toString()
                    }
                }
            }
            this.c = postApi22TelephonySubscriptions
        }
        return this.c as String?
    }

    /**
     * Role chosen by the caller. Role 19 leaves every field null. Any other role gets five
     * separate HashMaps, which A, F and x lock and modify individually.
     */
    constructor(i: Int) {
        this.b_3 = i
        when (i) {
            19 -> {
            }
            else -> {
                this.c = HashMap<Any?, Any?>()
                this.d_3 = HashMap<Any?, Any?>()
                this.f = HashMap<Any?, Any?>()
                this.g_3 = HashMap<Any?, Any?>()
                this.h_3 = HashMap<Any?, Any?>()
            }
        }
    }

    override fun d(i: Int): String? {
        // Unlike c(i), this returns whatever r produces for the looked-up info, without mapping
        // the "null" text to null.
        return r(N(i))
    }

    /**
     * Role 11 job-scheduling constructor. The else branch of t reads the Context from h_3, the
     * JobScheduler from d_3, the mapper from f and the version check from c.
     */
    constructor(application: Application?, deviceVersion: androidx.constraintlayout.core.parser.h?, jobScheduler: JobScheduler?, eventInfo: com.google.firebase.perf.logging.b?, eventsDatabase: TaskUtils?) {
        this.b_3 = 11
        this.c = deviceVersion
        this.d_3 = jobScheduler
        this.f = eventInfo
        this.g_3 = eventsDatabase
        this.h_3 = application
    }

    /**
     * Role 12 power and usage constructor. E, H, I, J, z and a() read the managers from d_3, f and
     * g_3, the package name from c, and the check object from h_3.
     */
    constructor(powerManager: PowerManager?, activityManager: ActivityManager?, usageStatsManager: UsageStatsManager?, packageName: String?, deviceVersion: androidx.constraintlayout.core.parser.h?) {
        this.b_3 = 12
        this.d_3 = powerManager
        this.f = activityManager
        this.g_3 = usageStatsManager
        this.c = packageName
        this.h_3 = deviceVersion
    }

    /**
     * Role 15 subscription constructor. The active data subscription id is read once here when the
     * j() check passes and is later returned by b().
     */
    constructor(deviceVersion: androidx.constraintlayout.core.parser.h, subs: androidx.work.impl.model.c?, subscriptionListener: SubscriptionManager?) {
        this.b_3 = 15
        this.d_3 = deviceVersion
        this.f = subs
        this.g_3 = subscriptionListener
        this.h_3 = if (deviceVersion.j()) SubscriptionManager.getActiveDataSubscriptionId() else null
    }

    /**
     * Role 9 constructor that stores three collaborators in c, d_3 and f.
     */
    constructor(callableConstructorRunnable: androidx.work.impl.x?, callableConstructorRunnable2: androidx.work.impl.model.e?, callableConstructorRunnable3: WorkDependency?) {
        this.b_3 = 9
        this.c = callableConstructorRunnable
        this.d_3 = callableConstructorRunnable2
        this.f = callableConstructorRunnable3
    }

    /**
     * Role 5 constructor. reflectionBand is stored in both g_3 and d_3, and f is built with a
     * reference to this instance.
     */
    constructor(context: ItemSource?, reflectionBand: ItemSource?, frequencyBand: kotlinx.coroutines.channels.u?) {
        this.b_3 = 5
        this.g_3 = reflectionBand
        this.h_3 = frequencyBand
        this.c = context
        this.d_3 = reflectionBand
        this.f = androidx.work.impl.constraints.trackers.g(this, 1)
    }

    /**
     * Role 2 constructor. It keeps ".ttf" in c and takes the asset manager from the callback's
     * context.
     */
    constructor(callback: Drawable.Callback?) {
        this.b_3 = 2
        this.d_3 = androidx.work.impl.model.c(7)
        this.f = HashMap<Any?, Any?>()
        this.g_3 = HashMap<Any?, Any?>()
        this.c = ".ttf"
        // A callback that is not a View has no context to read assets from. The message goes to
        // the helper and h_3 stays null.
        if (callback !is View) {
            com.airbnb.lottie.utils.b.b("LottieDrawable must be inside of a view for images to work.")
            this.h_3 = null
        } else {
            this.h_3 = callback.context.assets
        }
    }

    /**
     * Role 1 subtitle constructor. Styles are wrapped unmodifiable in f, regions go in g_3 and
     * image data in h_3, and the root fills a TreeSet with event times.
     */
    constructor(root: androidx.media3.extractor.text.ttml.c, imageMap: HashMap<*, *>?, imageMap2: HashMap<*, *>?, imageMap3: HashMap<*, *>?) {
        this.b_3 = 1
        this.c = root
        this.g_3 = imageMap2
        this.h_3 = imageMap3
        this.f = Collections.unmodifiableMap(imageMap)
        val treeSet = TreeSet<Long>()
        var i = 0
        // A TreeSet keeps the times sorted and without duplicates, so the copied LongArray is
        // ascending. getNextEventTimeIndex and getEventTime rely on that order.
        root.d(treeSet, false)
        val eventTimes = LongArray(treeSet.size)
        val iterator = treeSet.iterator()
        while (iterator.hasNext()) {
            eventTimes[i] = iterator.next()
            i++
        }
        this.d_3 = eventTimes
    }

    /**
     * Role 18 constructor. It mirrors the role 1 constructor using the other library's root type,
     * so getCues takes its else branch for this instance.
     */
    constructor(root: com.google.android.exoplayer2.text.ttml.d, hashMap: HashMap<*, *>?, hashMap2: HashMap<*, *>?, hashMap3: HashMap<*, *>?) {
        this.b_3 = 18
        this.c = root
        this.g_3 = hashMap2
        this.h_3 = hashMap3
        this.f = Collections.unmodifiableMap(hashMap)
        val treeSet = TreeSet<Long>()
        var i = 0
        root.d(treeSet, false)
        val eventTimes = LongArray(treeSet.size)
        val iterator = treeSet.iterator()
        while (iterator.hasNext()) {
            eventTimes[i] = iterator.next()
            i++
        }
        this.d_3 = eventTimes
    }

    /**
     * Role 0 font request. g_3 stores the three strings joined with "-"; for example "a", "b", "c"
     * gives "a-b-c". toString does not print this value.
     */
    constructor(str: String, str2: String, str3: String?, list: List<*>) {
        this.b_3 = 0
        this.c = str
        this.d_3 = str2
        this.f = str3
        this.h_3 = list
        this.g_3 = str + "-" + str2 + "-" + str3
    }

    /**
     * Role 20 queue. Entries live in the ArrayDeque in g_3, persisted under the key in c with the
     * separator in d_3. G builds and loads one.
     */
    constructor(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?) {
        this.b_3 = 20
        this.g_3 = ArrayDeque<String>()
        this.f = preferences
        this.c = "topic_operation_queue"
        this.d_3 = ","
        this.h_3 = executor
    }

    /**
     * Role 21 constructor. ownerDescriptor is stored in both f and g_3, and h_3 is built with a
     * reference to this instance and the annotation.
     */
    constructor(context: kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2?, javaAnnotation: kotlin.reflect.jvm.internal.impl.load.java.lazy.e?, ownerDescriptor: kotlin.e?) {
        this.b_3 = 21
        this.c = context
        this.d_3 = javaAnnotation
        this.f = ownerDescriptor
        this.g_3 = ownerDescriptor
        this.h_3 = com.criteo.publisher.tasks.c(this, javaAnnotation)
    }

    /**
     * Role 22 constructor. The visitor is stored in both d_3 and c, so l() calls it through d_3
     * while F0, Z, g0, s and u forward to it through c.
     */
    constructor(visitor: kotlin.reflect.jvm.internal.impl.load.kotlin.d?, packageFragment: androidx.core.app.P?, classBinaryName: kotlin.reflect.jvm.internal.impl.name.f?, elements: ArrayList<*>?) {
        this.b_3 = 22
        this.d_3 = visitor
        this.f = packageFragment
        this.g_3 = classBinaryName
        this.h_3 = elements
        this.c = visitor
    }

    fun A(i: Long) {
        // Removes the id from each of the five maps in turn, locking each map separately. Another
        // thread can therefore see the id already gone from one map but still present in a later
        // one.
        synchronized(this.c as HashMap<Any?, Any?>) {
            (this.c as HashMap<Any?, Any?>).remove(i)
        }
        synchronized(this.d_3 as HashMap<Any?, Any?>) {
            (this.d_3 as HashMap<Any?, Any?>).remove(i)
        }
        synchronized(this.f as HashMap<Any?, Any?>) {
            (this.f as HashMap<Any?, Any?>).remove(i)
        }
        synchronized(this.g_3 as HashMap<Any?, Any?>) {
            (this.g_3 as HashMap<Any?, Any?>).remove(i)
        }
        synchronized(this.h_3 as HashMap<Any?, Any?>) {
            (this.h_3 as HashMap<Any?, Any?>).remove(i)
        }
    }

    fun B(): Boolean {
        val phoneStateTracker = this.c as PhoneStateTracker
        val serviceState = phoneStateTracker.serviceState
        var b2: Int? = null
        // A service-state status of 2 returns true at once. Any other or missing status falls
        // through to the further checks.
        val b: Int? = if (serviceState == null) null else ServiceStateParser.findInt(serviceState.toString(), ServiceStateParser.STATUS_PATTERN)
        if (b == null || b != 2) {
            // When the k() check on g_3 passes and a StorageHelper is present, the state comes
            // from the helper. Otherwise it is parsed from the service state text with
            // STATE_PATTERN.
            if ((this.g_3 as androidx.constraintlayout.core.parser.h).k() && (this.h_3 as StorageHelper?) != null) {
                b2 = StorageHelper.getNrStatus(phoneStateTracker.serviceState)
            } else {
                val serviceState2 = phoneStateTracker.serviceState
                if (serviceState2 != null) {
                    b2 = ServiceStateParser.findInt(serviceState2.toString(), ServiceStateParser.STATE_PATTERN)
                }
            }
            // A state of 4, or a display override type of 4, leads to the final return true.
            if (b2 == null || b2 != 4) {
                val displayInfo = phoneStateTracker.telephonyDisplayInfo
                if (displayInfo == null || displayInfo.overrideNetworkType != 4) {
                    // Without those signals, an override type of 5 also returns true, but only
                    // when the configured detection mode is 0.
                    if (((this.f as androidx.work.impl.model.l).d as SdkConfig).cellConfig.nrConfig.nrDetectionMode == 0) {
                        val displayInfo2 = phoneStateTracker.telephonyDisplayInfo
                        if (displayInfo2 != null && displayInfo2.overrideNetworkType == 5) {
                            return true
                        }
                    }
                    return false
                }
            }
        }
        return true
    }

    fun C(): com.google.firebase.crashlytics.internal.model.T {
        // Each required field that is still null adds its name to the message. For example, with f
        // and c null the message ends in " pc symbol". d_3 is not required and may stay null.
        var str = if ((this.f as Long?) == null) " pc" else ""
        if ((this.c as String?) == null) {
            str = str + " symbol"
        }
        if ((this.g_3 as Long?) == null) {
            // offset and importance are appended through the j helper, while pc and symbol are
            // appended directly.
            str = android.support.v4.media.d.j(str, " offset")
        }
        if ((this.h_3 as Int?) == null) {
            str = android.support.v4.media.d.j(str, " importance")
        }
        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        // Reached only when all four required fields are non-null, so the non-null casts hold.
        return com.google.firebase.crashlytics.internal.model.T(this.f as Long, this.c as String, this.d_3 as String?, this.g_3 as Long, this.h_3 as Int)
    }

    fun D(u: MonitorTask): PendingIntent {
        // Only the task's id, name and schedule go into the broadcast, converted to a Bundle by
        // the mapper in f.
        val pipelineData = PipelineData(u.id, u.name, u.schedule)
        val intent = Intent("com.welnevo.sdk.data.receiver.LONG_RUNNING_ALARM_PIPELINE")
        intent.putExtra("com.welnevo.sdk.data.receiver.SDK_INTENT_EXTRA_PIPELINE_DATA", (this.f as JsonMapper).map(pipelineData) as Bundle?)
        // One of two flag values, chosen by the d() check on g_3.
        val i = if ((this.g_3 as androidx.constraintlayout.core.parser.h).d()) 201326592 else 134217728
        // The request code and action are fixed, and extras do not take part in PendingIntent
        // matching. Every call therefore refers to the same broadcast whatever task is passed,
        // which is what lets v and w cancel it.
        return PendingIntent.getBroadcast(this.c as Context, 1122334455, intent, i)
    }

    fun E(): Boolean? {
        // Returns null when there is no ActivityManager or it reports no process list.
        val activityManager = this.f as ActivityManager? ?: return null
        val runningAppProcesses = activityManager.runningAppProcesses ?: return null
        for (runningAppProcessInfo in runningAppProcesses) {
            // true only for a process whose importance equals 100 and whose name equals the
            // package name in c.
            if (runningAppProcessInfo.importance == 100 && runningAppProcessInfo.processName == this.c as String?) {
                return true
            }
        }
        return false
    }

    fun F(l: Long, str: String?) {
        // Null or blank strings are ignored, so an existing entry for the id is never overwritten
        // by an empty value.
        if (str != null && !str.isBlank()) {
            synchronized(this.d_3 as HashMap<Any?, Any?>) {
                (this.d_3 as HashMap<Any?, Any?>).put(l, str)
            }
        }
    }

    override fun F0(name: kotlin.reflect.jvm.internal.impl.name.f?): n? {
        // Forwards to the delegate in c, set by the role 22 constructor.
        return (this.c as m).F0(name)
    }

    fun H(): Boolean? {
        // Gives null unless the d() check on h_3 passes and a PowerManager exists. Otherwise it
        // reports whether the package in c is exempt from battery optimizations.
        if ((this.h_3 as androidx.constraintlayout.core.parser.h).d()) {
            val powerManager = this.d_3 as PowerManager?
            if (powerManager != null) {
                return powerManager.isIgnoringBatteryOptimizations(this.c as String?)
            }
        }
        return null
    }

    fun I(): Boolean? {
        val powerManager = this.d_3 as PowerManager?
        return if (powerManager != null && (this.h_3 as androidx.constraintlayout.core.parser.h).c()) {
            powerManager.isPowerSaveMode
        } else null
    }

    fun J(): Boolean? {
        val usageStatsManager = this.g_3 as UsageStatsManager?
        if (usageStatsManager != null && (this.h_3 as androidx.constraintlayout.core.parser.h).d()) {
            return usageStatsManager.isAppInactive(this.c as String?)
        }
        return null
    }

    /**
     * Returns the items whose recorded time differs from their own time by at least [interval],
     * paired with the items that have no recorded time yet.
     */
    suspend fun K(list: List<*>, interval: Long): Serializable {
        // Holds events whose stored time is at least interval away from their own time.
        val arrayList = ArrayList<Any?>()
        // Holds events with no stored time for their key.
        val arrayList2 = ArrayList<Any?>()
        for (item in list) {
            val event = item as Event
            val name = event.getName()
            val priority = event.getPriority()
            // The time comes from the selector in d_3 and the third key part from the selector in
            // c, both applied to the same event.
            val longValue = ((this.d_3 as (Any?) -> Any?).invoke(event) as Number).toLong()
            val isRecentlyRun = L(name, priority, (this.c as (Any?) -> Any?).invoke(event) as String, longValue, interval)
            // A false result means the stored time is within interval of the event's time, and the
            // event is left out of both lists. For example, stored 1000 with event time 1500:
            // interval 600 drops it, interval 400 puts it in the first list.
            if (isRecentlyRun == null) {
                arrayList2.add(event)
            } else if (isRecentlyRun) {
                arrayList.add(event)
            }
        }
        return kotlin.Pair(arrayList, arrayList2)
    }

    /** Returns null when nothing was recorded for the key built from the arguments. */
    suspend fun L(str: String, priorityBase: PriorityBase, str2: String, time: Long, interval: Long): Boolean? {
        // The key concatenates name, priority id and the selector text with no separator; for
        // example "scan", 2 and "wifi" give "scan2wifi". M must build the same string for K to
        // find its entries.
        val key = str + priorityBase.id + str2
        val mutex = this.h_3 as Mutex
        mutex.lock()
        // The mutex covers only the read. The comparison below runs unlocked on the copied value.
        val recorded = try {
            (this.g_3 as LinkedHashMap<Any?, Any?>)[key] as Long?
        } finally {
            mutex.unlock()
        }
        if (recorded != null) {
            // The distance is absolute, so a stored time later than the event time counts the same
            // as an earlier one.
            return if (Math.abs(recorded - time) < interval) false else true
        }
        return null
    }

    /** Records, per key, the newest time among the items sharing that key. */
    suspend fun M(list: List<*>) {
        // An empty list returns before any grouping or locking.
        if (list.isEmpty()) {
            return
        }
        val linkedHashMap = LinkedHashMap<String, MutableList<Any?>>()
        for (item in list) {
            val event = item as Event
            // Items are grouped by name, priority id and the value computed by the q.r helper.
            // Insertion order of first appearance is kept by the LinkedHashMap.
            val key = event.getName() + event.getPriority().id + com.google.internal.firebase.inappmessaging.v1.sdkserving.q.r(event)
            var group = linkedHashMap[key]
            if (group == null) {
                group = ArrayList()
                linkedHashMap[key] = group
            }
            group.add(item)
        }
        val arrayList2 = ArrayList<kotlin.Pair<String, Any?>>()
        for ((key, group) in linkedHashMap) {
            val iterator = group.iterator()
            var newest: Any?
            if (!iterator.hasNext()) {
                newest = null
            } else {
                // Each group holds at least one item, so a first candidate always exists.
                newest = iterator.next()
                if (iterator.hasNext()) {
                    val timeSelector = this.d_3 as (Any?) -> Any?
                    var newestTime = timeSelector.invoke(newest) as Comparable<Any?>
                    do {
                        val next = iterator.next()
                        val nextTime = timeSelector.invoke(next) as Comparable<Any?>
                        // Only a strictly greater time replaces the candidate, so among equal
                        // times the earliest item in the list wins.
                        if (newestTime.compareTo(nextTime) < 0) {
                            newest = next
                            newestTime = nextTime
                        }
                    } while (iterator.hasNext())
                }
            }
            // The stored value comes from the object in f applied to the chosen item, not directly
            // from the time selector.
            val time = (this.f as androidx.datastore.core.s).invoke(newest)
            arrayList2.add(kotlin.Pair(key, time))
        }
        for ((key, entryValue) in arrayList2.toMap()) {
            val value = entryValue as Long?
            if (value != null) {
                val mutex = this.h_3 as Mutex
                mutex.lock()
                try {
                    val stored = (this.g_3 as LinkedHashMap<Any?, Any?>)[key] as Long?
                    if (stored == null || value > stored) {
                        (this.g_3 as LinkedHashMap<Any?, Any?>)[key] = value
                    }
                } finally {
                    mutex.unlock()
                }
            }
        }
    }

    fun N(i: Int): SubscriptionInfo? {
        // Every per-subscription getter depends on this. A failed support check on f makes all of
        // them return null.
        val isSupported = (this.f as androidx.work.impl.model.c).x()
        if (!isSupported) {
            return null
        }
        val deviceVersion = this.d_3 as androidx.constraintlayout.core.parser.h
        // When the i() check passes and the requested id is the default data subscription id, and
        // that id equals Int.MAX_VALUE, the lookup is skipped and null returned.
        if (deviceVersion.i() && (i == (if (deviceVersion.e()) SubscriptionManager.getDefaultDataSubscriptionId() else -1)
                    && (if (deviceVersion.e()) SubscriptionManager.getDefaultDataSubscriptionId() else -1) == Int.MAX_VALUE)) {
            return null
        }
        // A missing manager yields null. A NoClassDefFoundError from the platform call is logged
        // and also yields null.
        return try {
            val subscriptionManager = this.g_3 as SubscriptionManager?
            subscriptionManager?.getActiveSubscriptionInfo(i)
        } catch (error: NoClassDefFoundError) {
            Logger2.error("PostApi22TelephonySubscriptions", error)
            null
        }
    }

    override fun Z(name: kotlin.reflect.jvm.internal.impl.name.f?, value: kotlin.reflect.jvm.internal.impl.resolve.constants.f?) {
        (this.c as m).Z(name, value)
    }

    override fun e(subId: Int): Boolean? {
        // Compares the argument with the default subscription id, or with -1 when the e() check
        // fails.
        return (if ((this.d_3 as androidx.constraintlayout.core.parser.h).e()) SubscriptionManager.getDefaultSubscriptionId() else -1) == subId
    }

    override fun f(subId: Int): Boolean? {
        val info = N(subId)
        // Also null when the h() check on d_3 fails, even if the subscription exists.
        if (info == null || !(this.d_3 as androidx.constraintlayout.core.parser.h).h()) {
            return null
        }
        return info.isEmbedded
    }

    override fun g(subId: Int): Int? {
        val info = N(subId)
        if (info != null) {
            return info.dataRoaming
        }
        return null
    }

    override fun g0(name: kotlin.reflect.jvm.internal.impl.name.f?, value: Any?) {
        (this.c as m).g0(name, value)
    }

    override fun getCues(timeUs: Long): List<Nothing> {
        // Role 1 uses one subtitle library's types. Every other role, in practice 18, takes the
        // else branch with the matching types from the other library.
        when (this.b_3) {
            1 -> {
                val root = this.c as androidx.media3.extractor.text.ttml.c
                val imageRegions = ArrayList<Pair<Any?, Any?>>()
                // The root fills imageRegions with pairs (region id, image key) and textRegions
                // with a TreeMap from region id to cue builder. It then applies the styles and
                // regions for timeUs.
                root.g(timeUs, root.h, imageRegions)
                val textRegions = TreeMap<Any?, Any?>()
                root.i(timeUs, false, root.h, textRegions)
                val styles = this.f as Map<Any?, Any?>
                val regions = this.g_3 as Map<Any?, Any?>
                root.h(timeUs, styles, regions, root.h, textRegions)
                val cues = ArrayList<Any?>()
                for (pair in imageRegions) {
                    // The image key is looked up in the base64 map in h_3. Pairs without stored
                    // data are skipped rather than producing an empty cue.
                    val encoded = (this.h_3 as Map<Any?, Any?>)[pair.second] as String? ?: continue
                    val bytes = Base64.decode(encoded, 0)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    // The region map must contain every region id the root produced. A missing id
                    // makes this cast fail on null.
                    val region = regions[pair.first] as androidx.media3.extractor.text.ttml.f
                    cues.add(androidx.media3.common.text.b(null, null, null, bitmap, region.c, 0, region.e, region.b, 0,
                        Int.MIN_VALUE, -3.4028235E38f, region.f, region.g, false, -16777216, region.j, 0.0f))
                }
                for (entry in textRegions.entries) {
                    val region = regions[entry.key] as androidx.media3.extractor.text.ttml.f
                    val value = entry.value as androidx.media3.common.text.a_2
                    val builder = value.a as SpannableStringBuilder
                    // Text covered by each span of this class is deleted from the builder before
                    // whitespace is normalized.
                    for (span in builder.getSpans(0, builder.length, androidx.media3.extractor.text.ttml.a_2::class.java)) {
                        builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
                    }
                    // Collapse runs of spaces into a single space.
                    var i = 0
                    // Each run of spaces is cut down to one. For "a   b", i=1 finds end=4 and
                    // extra=2, and delete(1, 3) leaves "a b".
                    while (i < builder.length) {
                        if (builder[i] == ' ') {
                            var end = i + 1
                            val start = end
                            while (end < builder.length && builder[end] == ' ') {
                                end++
                            }
                            val extra = end - start
                            if (extra > 0) {
                                builder.delete(i, extra + i)
                            }
                        }
                        i++
                    }
                    // A single leading space left by the collapse is removed.
                    if (builder.length > 0 && builder[0] == ' ') {
                        builder.delete(0, 1)
                    }
                    i = 0
                    // A space right after a newline is removed. The loop stops before the last
                    // character, so builder[next] stays in bounds.
                    while (i < builder.length - 1) {
                        if (builder[i] == '\n') {
                            val next = i + 1
                            if (builder[next] == ' ') {
                                builder.delete(next, i + 2)
                            }
                        }
                        i++
                    }
                    // The trailing space is removed before the space-before-newline pass, so a
                    // text ending in " \n" loses its space in that pass and then its newline
                    // below.
                    if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                        builder.delete(builder.length - 1, builder.length)
                    }
                    i = 0
                    // A space right before a newline is removed by deleting the space at i.
                    while (i < builder.length - 1) {
                        if (builder[i] == ' ') {
                            val next = i + 1
                            if (builder[next] == '\n') {
                                builder.delete(i, next)
                            }
                        }
                        i++
                    }
                    if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                        builder.delete(builder.length - 1, builder.length)
                    }
                    // Region position, anchors, size and related values are copied onto the
                    // builder before it builds the cue.
                    value.e = region.c
                    value.f = region.d
                    value.g = region.e
                    value.h = region.b
                    value.l = region.f
                    value.k = region.i
                    value.j = region.h
                    value.p = region.j
                    cues.add(value.a())
                }
                return cues as List<Nothing>
            }
            else -> {
                // Same algorithm as the role 1 branch using the other library's root, region and
                // builder types. Only the builder field names differ.
                val root = this.c as com.google.android.exoplayer2.text.ttml.d
                val imageRegions = ArrayList<Pair<Any?, Any?>>()
                root.g(timeUs, root.h, imageRegions)
                val textRegions = TreeMap<Any?, Any?>()
                root.i(timeUs, false, root.h, textRegions)
                val styles = this.f as Map<Any?, Any?>
                val regions = this.g_3 as Map<Any?, Any?>
                root.h(timeUs, styles, regions, root.h, textRegions)
                val cues = ArrayList<Any?>()
                for (pair in imageRegions) {
                    // Image keys without data in h_3 are skipped.
                    val encoded = (this.h_3 as Map<Any?, Any?>)[pair.second] as String? ?: continue
                    val bytes = Base64.decode(encoded, 0)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    val region = regions[pair.first] as com.google.android.exoplayer2.text.ttml.e
                    cues.add(com.google.android.exoplayer2.text.b(null, null, bitmap, region.c, 0, region.e, region.b, 0,
                        Int.MIN_VALUE, -3.4028235E38f, region.f, region.g, false, -16777216, region.j, 0.0f))
                }
                for (entry in textRegions.entries) {
                    val region = regions[entry.key] as com.google.android.exoplayer2.text.ttml.e
                    val value = entry.value as com.google.android.exoplayer2.text.a_2
                    val builder = value.a as SpannableStringBuilder
                    // Removes text covered by spans of that library's class.
                    for (span in builder.getSpans(0, builder.length, com.google.android.exoplayer2.text.ttml.a_2::class.java)) {
                        builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
                    }
                    // Collapse runs of spaces into a single space.
                    var i = 0
                    // Collapses space runs to one space, as in the role 1 branch.
                    while (i < builder.length) {
                        if (builder[i] == ' ') {
                            var end = i + 1
                            val start = end
                            while (end < builder.length && builder[end] == ' ') {
                                end++
                            }
                            val extra = end - start
                            if (extra > 0) {
                                builder.delete(i, extra + i)
                            }
                        }
                        i++
                    }
                    // Trims a leading space.
                    if (builder.length > 0 && builder[0] == ' ') {
                        builder.delete(0, 1)
                    }
                    i = 0
                    // Drops spaces that follow a newline.
                    while (i < builder.length - 1) {
                        if (builder[i] == '\n') {
                            val next = i + 1
                            if (builder[next] == ' ') {
                                builder.delete(next, i + 2)
                            }
                        }
                        i++
                    }
                    // Trims a trailing space.
                    if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                        builder.delete(builder.length - 1, builder.length)
                    }
                    i = 0
                    // Drops spaces that precede a newline.
                    while (i < builder.length - 1) {
                        if (builder[i] == ' ') {
                            val next = i + 1
                            if (builder[next] == '\n') {
                                builder.delete(i, next)
                            }
                        }
                        i++
                    }
                    // Trims a trailing newline.
                    if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                        builder.delete(builder.length - 1, builder.length)
                    }
                    // Copies region properties onto the builder before building.
                    value.d = region.c
                    value.e = region.d
                    value.f = region.e
                    value.g = region.b
                    value.k = region.f
                    value.j = region.i
                    value.i = region.h
                    value.o = region.j
                    cues.add(value.a())
                }
                return cues as List<Nothing>
            }
        }
    }

    override fun getEventTime(index: Int): Long {
        // Indexes the ascending times built by the constructor. An out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        return (this.d_3 as LongArray)[index]
    }

    override fun getEventTimeCount(): Int {
        return (this.d_3 as LongArray).size
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val b: Int
        val longArray = this.d_3 as LongArray
        // The helper is chosen by role so each subtitle role uses its own library.
        if (this.b_3 == 1) {
            b = androidx.media3.common.util.z.b(longArray, timeUs, false)
        } else {
            b = com.google.android.exoplayer2.util.q.b(longArray, timeUs, false)
        }
        // An index equal to the array length, meaning no event after timeUs, is reported as -1.
        if (b < longArray.size) {
            return b
        }
        return -1
    }

    override fun h(subId: Int): String? {
        val info = N(subId)
        if (info != null) {
            // The display name is converted to a String. A missing name or subscription gives
            // null.
            val displayName = info.displayName
            if (displayName != null) {
                return displayName.toString()
            }
        }
        return null
    }

    fun i(i: Int): NetworkGeneration {
        Logger2.debug("NetworkGenerationChecker", "connection type checker: $i")
        // The connected value from a() short-circuits to FIVE_G before the network type is looked
        // at. a() itself dispatches on this instance's role.
        if (a() == ConnectivityUtils.CONNECTED.value) {
            return NetworkGeneration.FIVE_G
        }
        val displayInfo = (this.c as PhoneStateTracker).telephonyDisplayInfo
        val overrideNetworkType: Int? = displayInfo?.overrideNetworkType
        // Override types 3, 4 and 5 also give FIVE_G. Otherwise the integer network type is
        // bucketed by the table, and unlisted values such as 16 or 17 give UNKNOWN.
        return if (overrideNetworkType != 5 && overrideNetworkType != 3 && overrideNetworkType != 4) {
            when (i) {
                0 -> NetworkGeneration.UNKNOWN
                1, 2, 4, 7, 11 -> NetworkGeneration.TWO_G
                3, 5, 6, 8, 9, 10, 12, 14, 15 -> NetworkGeneration.THREE_G
                13, 19 -> NetworkGeneration.FOUR_G
                18 -> NetworkGeneration.IWLAN
                20 -> NetworkGeneration.FIVE_G
                else -> NetworkGeneration.UNKNOWN
            }
        } else {
            NetworkGeneration.FIVE_G
        }
    }

    /**
     * Checks the cross-task delays configured for the task's groups (or, for intensive tasks,
     * the ungrouped delays) and decides whether the task may run now.
     */
    fun j(u: MonitorTask, state: CrossTaskExecutionState): CrossTaskExecutionState {
        // Only EXECUTE_IMMEDIATELY and EXECUTE_IMMEDIATELY_IGNORE_DELAY can be changed. Any other
        // input state is returned unchanged.
        val prefix = u.logPrefix()
        Logger2.debug("CrossTaskDelayExecutionChecker", "$prefix Get state. Input state: $state")
        val configHolder = this.c as androidx.work.impl.model.l
        val taskStore = this.g_3 as com.google.firebase.crashlytics.internal.persistence.b
        val isIntensive = u.isIntensive
        // A non-intensive task is checked against delays whose group is non-blank. An intensive
        // task is checked against delays whose group is blank.
        if (!isIntensive) {
            val groups = u.crossTaskDelayGroups
            if (!groups.isEmpty()) {
                when (state) {
                    CrossTaskExecutionState.EXECUTE_IMMEDIATELY, CrossTaskExecutionState.EXECUTE_IMMEDIATELY_IGNORE_DELAY -> {
                        // With no delays configured at all, the input state passes through
                        // unchanged.
                        if ((configHolder.d as SdkConfig).taskConfig.crossTaskDelayConfig.delays.isEmpty()) {
                            return state
                        }
                        if (!groups.isEmpty()) {
                            val delays = (configHolder.d as SdkConfig).taskConfig.crossTaskDelayConfig.delays
                            val groupedDelays = ArrayList<ScheduleRecord>()
                            for (record in delays) {
                                if (!(record as ScheduleRecord).group.isBlank()) {
                                    groupedDelays.add(record)
                                }
                            }
                            for (record in groupedDelays) {
                                Logger2.debug("CrossTaskDelayExecutionChecker", u.logPrefix() + " Checking for crossTaskDelay group:" + record.group + ", delay:" + record.delayInMillis)
                                for (group in groups) {
                                    Logger2.debug("CrossTaskDelayExecutionChecker", u.logPrefix() + " Checking for group: " + group)
                                    // A delay applies only when its group is one of the task's own
                                    // groups. Delays for other groups are ignored.
                                    if (group == record.group) {
                                        // Collects every stored task in the same group, including
                                        // this one if stored. An empty result throws
                                        // NoSuchElementException, so the store must hold at least
                                        // one member of each matching group.
                                        val tasks = taskStore.R()
                                        val groupTasks = ArrayList<MonitorTask>()
                                        for (task in tasks) {
                                            if ((task as MonitorTask).crossTaskDelayGroups.contains(group)) {
                                                groupTasks.add(task)
                                            }
                                        }
                                        val iterator = groupTasks.iterator()
                                        if (!iterator.hasNext()) {
                                            throw NoSuchElementException()
                                        }
                                        val firstTask = iterator.next()
                                        var lastRunTime = firstTask.schedule.lastSuccessfulExecutionTime
                                        val builder = StringBuilders.create("lastSuccessfulExecutionTime for task:")
                                        androidx.media3.exoplayer.mediacodec.t.w(builder, firstTask.name, " in group:", group, " is ")
                                        Logger2.debug("CrossTaskDelayExecutionChecker", builder.append(lastRunTime).toString())
                                        // Keeps the latest lastSuccessfulExecutionTime among the
                                        // group's tasks. For example, times 5000, 9000 and 7000
                                        // give 9000, which is then passed to y.
                                        while (iterator.hasNext()) {
                                            val task = iterator.next()
                                            val schedule: ConfigHolder2 = task.schedule
                                            val taskRunTime = schedule.lastSuccessfulExecutionTime
                                            val builder1 = StringBuilders.create("lastSuccessfulExecutionTime for task:")
                                            androidx.media3.exoplayer.mediacodec.t.w(builder1, task.name, " in group:", group, " is ")
                                            Logger2.debug("CrossTaskDelayExecutionChecker", builder1.append(taskRunTime).toString())
                                            if (lastRunTime < taskRunTime) {
                                                lastRunTime = taskRunTime
                                            }
                                        }
                                        // A single group that is not ready returns DO_NOTHING at
                                        // once, without checking the remaining records.
                                        if (!y(record, u, lastRunTime)) {
                                            Logger2.debug("CrossTaskDelayExecutionChecker", u.logPrefix() + " Is not ready to be executed immediately DO_NOTHING")
                                            return CrossTaskExecutionState.DO_NOTHING
                                        }
                                    }
                                }
                            }
                            // Reached when every matching record passed, or when none matched.
                            // Either way the delay is then ignored.
                            Logger2.debug("CrossTaskDelayExecutionChecker", u.logPrefix() + " Is ready to be EXECUTE_IMMEDIATELY_IGNORE_DELAY for all groups")
                            return CrossTaskExecutionState.EXECUTE_IMMEDIATELY_IGNORE_DELAY
                        }
                        return CrossTaskExecutionState.DO_NOTHING
                    }
                    else -> {
                    }
                }
            }
        }
        if (isIntensive) {
            when (state) {
                CrossTaskExecutionState.EXECUTE_IMMEDIATELY, CrossTaskExecutionState.EXECUTE_IMMEDIATELY_IGNORE_DELAY -> {
                    if (!(configHolder.d as SdkConfig).taskConfig.crossTaskDelayConfig.delays.isEmpty()) {
                        val delays = (configHolder.d as SdkConfig).taskConfig.crossTaskDelayConfig.delays
                        val ungroupedDelays = ArrayList<ScheduleRecord>()
                        for (record in delays) {
                            if ((record as ScheduleRecord).group.isBlank()) {
                                ungroupedDelays.add(record)
                            }
                        }
                        if (!ungroupedDelays.isEmpty()) {
                            for (record in ungroupedDelays) {
                                // Each ungrouped record is tested against the stored last
                                // intensive run time, which defaults to 0 when unset. The first
                                // record that passes allows execution.
                                if (y(record, u, (taskStore.h_3 as androidx.work.impl.model.c).k("last_intensive_task_run_time", 0L))) {
                                    return CrossTaskExecutionState.EXECUTE_IMMEDIATELY_IGNORE_DELAY
                                }
                            }
                            // With at least one ungrouped record and none passing, the task waits.
                            return CrossTaskExecutionState.DO_NOTHING
                        }
                    }
                }
                else -> {
                }
            }
        }
        // Also reached for an intensive task when no delays or no ungrouped delays exist.
        return state
    }

    override fun k(subId: Int): Int? {
        val info = N(subId)
        if (info != null) {
            // Returns the id reported by the looked-up info, or null when N finds nothing.
            return info.subscriptionId
        }
        return null
    }

    override fun l() {
        (this.d_3 as m).l()
        val value = kotlin.reflect.jvm.internal.impl.resolve.constants.a_2(kotlin.collections.m.r0(this.h_3 as ArrayList<*>) as kotlin.reflect.jvm.internal.impl.descriptors.annotations.b)
        ((this.f as androidx.core.app.P) as kotlin.reflect.jvm.internal.impl.load.kotlin.d).d.put(this.g_3 as kotlin.reflect.jvm.internal.impl.name.f, value)
    }

    override fun m(subId: Int): Boolean? {
        // Compares the argument with the default data subscription id, or with -1 when the e()
        // check fails.
        return (if ((this.d_3 as androidx.constraintlayout.core.parser.h).e()) SubscriptionManager.getDefaultDataSubscriptionId() else -1) == subId
    }

    override fun n(subId: Int): String? {
        val info = N(subId)
        if (info != null) {
            // The carrier name is converted to a String, and is null when absent.
            val carrierName = info.carrierName
            if (carrierName != null) {
                return carrierName.toString()
            }
        }
        return null
    }

    override fun o(subId: Int): Int? {
        val info = N(subId)
        if (info != null) {
            // Slot index of the looked-up subscription, or null.
            return info.simSlotIndex
        }
        return null
    }

    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        // Every branch stops the HandlerThread and passes the failure on to a task on the shared
        // pool. Exceptions and OutOfMemoryError raised inside the try blocks are swallowed.
        when (this.b_3) {
            6 -> {
                (this.c as HandlerThread).quit()
                try {
                    val provider = ThreadPoolProvider.instance
                    val handler = this.d_3 as Handler?
                    val list = this.h_3 as List<*>?
                    val dao = this.f as DataUsageMetricDAO?
                    provider.execute(SendResultTask(this, handler, throwable, list, dao, 0))
                } catch (error: OutOfMemoryError) {
                } catch (ex: Exception) {
                }
            }
            // Role 7 does the same with the FileTransferMetricDAO and task mode 1 instead of 0.
            7 -> {
                try {
                    (this.c as HandlerThread).quit()
                    val provider = ThreadPoolProvider.instance
                    val handler = this.d_3 as Handler?
                    val list = this.h_3 as List<*>?
                    val dao = this.f as FileTransferMetricDAO?
                    provider.execute(SendResultTask(this, handler, throwable, list, dao, 1))
                } catch (error: OutOfMemoryError) {
                } catch (ex: Exception) {
                }
            }
            else -> {
                // Game role: also drops the handler's pending callbacks and messages, then
                // releases the worker's latch after submitting the task.
                try {
                    (this.c as HandlerThread).quit()
                    (this.d_3 as Handler).removeCallbacksAndMessages(null)
                    throwable.message
                    val provider = ThreadPoolProvider.instance
                    val list = this.h_3 as List<*>?
                    val dao = this.f as GameMetricDAO?
                    provider.execute(com.airbnb.lottie.d(9, list, dao))
                    (this.g_3 as SendGameMetricsWorker).latch.countDown()
                } catch (error: OutOfMemoryError) {
                } catch (ex: Exception) {
                }
            }
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Mirrors onFailure, handing the response to SendResponseTask, or for the game role to
        // SendResultTask, with the same DAO and mode choices.
        when (this.b_3) {
            // For role 6 the thread quit runs outside the try, so its exceptions are not
            // swallowed.
            6 -> {
                (this.c as HandlerThread).quit()
                try {
                    val provider = ThreadPoolProvider.instance
                    val handler = this.d_3 as Handler?
                    val dao = this.f as DataUsageMetricDAO?
                    val list = this.h_3 as List<*>?
                    provider.execute(SendResponseTask(this, handler, response, dao, list, 0))
                } catch (error: OutOfMemoryError) {
                } catch (ex: Exception) {
                }
            }
            // Role 7 uses the FileTransferMetricDAO and mode 1.
            7 -> {
                try {
                    (this.c as HandlerThread).quit()
                    val provider = ThreadPoolProvider.instance
                    val handler = this.d_3 as Handler?
                    val dao = this.f as FileTransferMetricDAO?
                    val list = this.h_3 as List<*>?
                    provider.execute(SendResponseTask(this, handler, response, dao, list, 1))
                } catch (error: OutOfMemoryError) {
                } catch (ex: Exception) {
                }
            }
            else -> {
                // Game role: after submitting the result task, the latch is counted down so the
                // waiting worker proceeds.
                try {
                    Objects.toString(response)
                    (this.c as HandlerThread).quit()
                    val provider = ThreadPoolProvider.instance
                    val handler = this.d_3 as Handler?
                    val list = this.h_3 as List<*>?
                    val dao = this.f as GameMetricDAO?
                    provider.execute(SendResultTask(handler, response, list, dao))
                    (this.g_3 as SendGameMetricsWorker).latch.countDown()
                } catch (error: OutOfMemoryError) {
                } catch (ex: Exception) {
                }
            }
        }
    }

    override fun p(i: Int): Int? {
        val info = N(i)
        // Needs both a subscription and a passing i() check on d_3, and returns null otherwise.
        if (info == null || !(this.d_3 as androidx.constraintlayout.core.parser.h).i()) {
            return null
        }
        return info.cardId
    }

    fun q(telephonyManager: TelephonyManager?): ServerConfigSet {
        // Builds the config set from the five fields in order. h_3 may be null.
        return ServerConfigSet(
            telephonyManager,
            this.c as androidx.constraintlayout.core.parser.h,
            this.d_3 as androidx.work.impl.model.c,
            this.f as FeatureConfig,
            this.g_3 as androidx.work.impl.model.c,
            this.h_3 as Thread.UncaughtExceptionHandler?
        )
    }

    override fun s(id: kotlin.reflect.jvm.internal.impl.name.b?, name: kotlin.reflect.jvm.internal.impl.name.f?): m? {
        // Forwards to the delegate in c.
        return (this.c as m).s(id, name)
    }

    override fun t(u: MonitorTask, forced: Boolean) {
        // Role 10 schedules a repeating alarm. Every other role schedules a one-off job under a
        // fixed job id.
        when (this.b_3) {
            10 -> {
                val pendingIntent = D(u)
                val executionTime = u.schedule.executionTime
                Logger2.debug("LongRunningAlarmManagerExecutionPipeline", u.logPrefix() + " Add to alarm manager for task " + u.name + " @ " + executionTime)
                val deviceVersion = this.g_3 as androidx.constraintlayout.core.parser.h
                // When the k() check passes, exact alarms are used only if the AlarmManager allows
                // them. A failed query is logged and leaves the inexact path in place.
                val isRecentSdk = deviceVersion.k()
                var canScheduleExactAlarms = false
                if (isRecentSdk) {
                    try {
                        canScheduleExactAlarms = (this.d_3 as AlarmManager).canScheduleExactAlarms()
                        Logger2.debug("LongRunningAlarmManagerExecutionPipeline", u.logPrefix() + " can use Exact Alarm " + canScheduleExactAlarms)
                    } catch (e: Exception) {
                        Logger2.error("LongRunningAlarmManagerExecutionPipeline", e)
                    }
                    try {
                        if (canScheduleExactAlarms) {
                            (this.d_3 as AlarmManager).setRepeating(1, executionTime, 180000L, pendingIntent)
                        } else {
                            (this.d_3 as AlarmManager).setInexactRepeating(1, executionTime, 180000L, pendingIntent)
                        }
                    } catch (e: Exception) {
                        Logger2.error("LongRunningAlarmManagerExecutionPipeline", e)
                    }
                } else if (if (deviceVersion.a >= 19) true else canScheduleExactAlarms) {
                    try {
                        (this.d_3 as AlarmManager).setRepeating(1, executionTime, 180000L, pendingIntent)
                    } catch (e: Exception) {
                        Logger2.error("LongRunningAlarmManagerExecutionPipeline", e)
                    }
                } else {
                    (this.d_3 as AlarmManager).setInexactRepeating(1, executionTime, 180000L, pendingIntent)
                }
            }
            else -> {
                val str = "BaseJobSchedulerExecutionPipeline"
                Logger2.debug(str, u.logPrefix() + " Start job scheduling")
                val componentName = ComponentName(this.h_3 as Context, LongRunningJobService::class.java)
                val schedule = u.schedule
                val pipelineData = PipelineData(u.id, u.name, schedule)
                val bundle = (this.f as JsonMapper).map(pipelineData) as Bundle?
                ServiceLocator.instance.dateTimeProvider()
                val currentTimeMillis = System.currentTimeMillis()
                // Delay until the execution time, clamped at 0. For example, a time 5000 ms ahead
                // gives latency 5000 and deadline 8000, while a past time gives no latency and
                // deadline 3000.
                var delay = schedule.executionTime - currentTimeMillis
                if (delay < 0L) {
                    delay = 0L
                }
                val jobScheduler = this.d_3 as JobScheduler
                // Cancelling the fixed id first means only one job from this pipeline is pending
                // at a time. Each call replaces the previous one.
                jobScheduler.cancel(1122115566)
                val builder = JobInfo.Builder(1122115566, componentName)
                if (delay > 0L) {
                    builder.setMinimumLatency(delay)
                }
                builder.setOverrideDeadline(delay + 3000)
                builder.setPersisted(false)
                // Extras are attached only when the f() check on c passes and the mapper produced
                // a Bundle.
                if ((this.c as androidx.constraintlayout.core.parser.h).f() && bundle != null) {
                    builder.setTransientExtras(bundle)
                }
                val schedule2 = jobScheduler.schedule(builder.build())
                Logger2.debug(str, u.logPrefix() + " scheduled with result : " + schedule2)
                // A result of 0 is only logged. The caller is not told that scheduling failed.
                if (schedule2 == 0) {
                    Logger2.debug(str, "Error scheduling in base execution pipeline - $schedule2")
                }
            }
        }
    }

    override fun toString(): String {
        when (this.b_3) {
            // Role 0 prints the authority, package, query and each certificate list. Each byte
            // array is Base64-encoded and quoted, and each list is wrapped in brackets.
            0 -> {
                val sb = StringBuilder()
                sb.append("FontRequest {mProviderAuthority: " + (this.c as String?) + ", mProviderPackage: " + (this.d_3 as String?) + ", mQuery: " + (this.f as String?) + ", mCertificates:")
                var i = 0
                while (i < (this.h_3 as List<*>).size) {
                    sb.append(" [")
                    val certificates = (this.h_3 as List<*>)[i] as List<*>
                    for (i2 in 0 until certificates.size) {
                        sb.append(" \"")
                        sb.append(Base64.encodeToString(certificates[i2] as ByteArray, 0))
                        sb.append("\"")
                    }
                    sb.append(" ]")
                    i++
                }
                sb.append("}mCertificatesArray: 0")
                return sb.toString()
            }
            else -> {
            }
        }
        // Every role other than 0 uses the default object description.
        return super.toString()
    }

    override fun u(storageType: kotlin.reflect.jvm.internal.impl.name.f?, storageName: kotlin.reflect.jvm.internal.impl.name.b?, functionName: kotlin.reflect.jvm.internal.impl.name.f?) {
        (this.c as m).u(storageType, storageName, functionName)
    }

    override fun v(u: MonitorTask) {
        // Same behaviour as w. Role 10 cancels both the PendingIntent and the alarm that uses it,
        // while other roles cancel the fixed job id.
        when (this.b_3) {
            10 -> {
                Logger2.debug("LongRunningAlarmManagerExecutionPipeline", u.logPrefix() + " stop alarm")
                // Because D always produces a matching intent, this cancels the shared alarm
                // regardless of which task is passed.
                val pendingIntent = D(u)
                pendingIntent.cancel()
                (this.d_3 as AlarmManager).cancel(pendingIntent)
            }
            else -> {
                (this.d_3 as JobScheduler).cancel(1122115566)
            }
        }
    }

    override fun w(u: MonitorTask) {
        when (this.b_3) {
            10 -> {
                Logger2.debug("LongRunningAlarmManagerExecutionPipeline", u.logPrefix() + " un-schedule alarm")
                // Cancels the PendingIntent and then the alarm registered with it.
                val pendingIntent = D(u)
                pendingIntent.cancel()
                (this.d_3 as AlarmManager).cancel(pendingIntent)
            }
            else -> {
                (this.d_3 as JobScheduler).cancel(1122115566)
            }
        }
    }

    fun x(l: Long, str: String?) {
        // Ignores null or blank strings and stores the rest in the map in f under its own lock.
        if (str != null && !str.isBlank()) {
            synchronized(this.f as HashMap<Any?, Any?>) {
                (this.f as HashMap<Any?, Any?>).put(l, str)
            }
        }
    }

    fun y(record: ScheduleRecord, u: MonitorTask, lastRunTime: Long): Boolean {
        val prefix = u.logPrefix()
        val conditions = record.conditions
        // The record's conditions are converted by the object in f and checked against the task. A
        // task that fails them is never ready, whatever the timing.
        val converted = (this.f as JsonUtils).convert(conditions)
        val canExecute = TaskUtils.canExecute(u, converted)
        Logger2.debug("CrossTaskDelayExecutionChecker", "$prefix canExecute $canExecute")
        if (canExecute) {
            val delayInMillis = record.delayInMillis
            // Ready once now reaches the last run time plus the delay. For example, last run 10000
            // and delay 5000 give a ready time of 15000: false at 14000, true at 15000.
            val readyTime = lastRunTime + delayInMillis
            // The time left is only logged, and the current time is read again for the comparison,
            // so the two values can differ slightly.
            val timeLeft = readyTime - System.currentTimeMillis()
            val hasWaitedLongEnough = System.currentTimeMillis() >= readyTime
            Logger2.debug("CrossTaskDelayExecutionChecker", "$prefix lastRunTime $lastRunTime")
            Logger2.debug("CrossTaskDelayExecutionChecker", "$prefix delayInMillis $delayInMillis")
            Logger2.debug("CrossTaskDelayExecutionChecker", "$prefix timeLeftToExecuteInMillis $timeLeft")
            Logger2.debug("CrossTaskDelayExecutionChecker", "$prefix hasWaitedLongEnough $hasWaitedLongEnough")
            if (hasWaitedLongEnough) {
                return true
            }
        }
        return false
    }

    fun z(): Boolean? {
        val powerManager = this.d_3 as PowerManager?
        if (powerManager != null && (this.h_3 as androidx.constraintlayout.core.parser.h).d()) {
            return powerManager.isDeviceIdleMode
        }
        return null
    }

    companion object {
        /** Creates the queue and loads its entries from the preferences. */
        @JvmStatic
        fun G(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?): d {
            val queue = d(preferences, executor)
            // Loading happens under the deque's lock and first clears it, so entries already in
            // the deque are discarded.
            synchronized(queue.g_3 as ArrayDeque<String>) {
                (queue.g_3 as ArrayDeque<String>).clear()
                val string = (queue.f as SharedPreferences).getString(queue.c as String, "")
                // Only a non-empty stored string that contains the separator is parsed. A stored
                // string with no comma adds nothing.
                if (!TextUtils.isEmpty(string) && string!!.contains(queue.d_3 as String)) {
                    // A limit of -1 keeps trailing empty pieces; for example "a,b," splits into
                    // "a", "b" and "", and the empty piece is then skipped.
                    val entries = Pattern.compile(queue.d_3 as String).split(string, -1)
                    if (entries.isEmpty()) {
                        Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                    }
                    for (entry in entries) {
                        if (!TextUtils.isEmpty(entry)) {
                            (queue.g_3 as ArrayDeque<String>).add(entry)
                        }
                    }
                }
            }
            return queue
        }

        @JvmStatic
        fun r(info: SubscriptionInfo?): String? {
            // Joins mcc and mnc with no separator, and gives null for a null info.
            return if (info == null) null else "" + info.mcc + info.mnc
        }
    }
}

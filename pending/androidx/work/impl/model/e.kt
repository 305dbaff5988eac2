/*
 * Holds two untyped slots, b and c_3, and builds several unrelated roles on them: a media
 * data-source factory, a window-insets listener, a native-ad renderer, a manifest parser, a task
 * continuation, and helpers for media-session controllers, keyed lock release, Room queries, Wi-Fi
 * DHCP fields, installation ids and AES decryption. Each constructor fills the slots with the pair
 * one role needs. Each method casts the slots back to those types, so a method only works on an
 * instance built by the matching constructor; any other instance fails the cast with
 * ClassCastException. The companion functions build escaped option sets and run AES/CBC without
 * touching instance state.
 */
package androidx.work.impl.model

import android.app.job.JobScheduler
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Rect
import android.media.MediaMetadata
import android.media.session.PlaybackState
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.K0
import androidx.core.view.f0
import androidx.core.view.z
import androidx.media3.extractor.G
import androidx.media3.extractor.ts.F
import androidx.preference.v
import androidx.room.C
import com.garlano.coreprovider.billing.ObjectPool
import com.tordato.radios.ve.R
import com.welnevo.Base64Decoder
import com.welnevo.Clock
import com.welnevo.Logger
import com.welnevo.RandomUtils
import com.criteo.publisher.advancednative.CriteoMedia
import com.criteo.publisher.advancednative.CriteoMediaView
import com.criteo.publisher.advancednative.CriteoNativeAd
import com.criteo.publisher.advancednative.CriteoNativeRenderer
import com.criteo.publisher.advancednative.RendererHelper
import com.google.android.exoplayer2.upstream.B
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import okio.Buffer
import okio.ByteString
import okio.Options

class e : androidx.media3.datasource.e, z, CriteoNativeRenderer, B<Any>, SuccessContinuation<Any?, Any?> {

    /**
     * First slot. Its runtime type depends on the constructor used, for example a context, a
     * controller, a lock map, a format list or a callback.
     */
    @JvmField
    var b: Any? = null

    /**
     * Second slot, paired with b. Methods cast it to whatever the chosen constructor stored, such
     * as a flag, a set, a pool, a handler or a factory.
     */
    @JvmField
    var c_3: Any? = null

    constructor(primary: Any?, secondary: Any?) {
        this.b = primary
        this.c_3 = secondary
    }

    /**
     * Stores the two values in reverse order.
     */
    constructor(primary: Any?, secondary: Any?, backToFront: Boolean) {
        // The flag's value is never read. Only the overload matters: it puts secondary in b and
        // primary in c_3.
        this.b = secondary
        this.c_3 = primary
    }

    constructor(primary: Clock) {
        this.b = primary
        this.c_3 = ArrayList<Any?>()
    }

    constructor(defaultSize: Int) {
        // A size of 16 selects an AtomicReference plus a collection map. Any other value selects
        // the HashMap and ObjectPool pair that D() casts the slots to.
        when (defaultSize) {
            16 -> {
                this.b = AtomicReference<Any?>()
                this.c_3 = androidx.collection.f<Any?, Any?>()
            }
            else -> {
                this.b = HashMap<Any?, Any?>()
                this.c_3 = ObjectPool(19)
            }
        }
    }

    constructor(additionalFormatTypes: List<*>) {
        this.b = additionalFormatTypes
        // One output slot per format. All start null, and k() fills them by index, so position i
        // in c_3 always belongs to format i in b.
        this.c_3 = arrayOfNulls<G>(additionalFormatTypes.size)
    }

    constructor(context: Context, `property`: Int) {
        // The int picks a layout. 4 keeps only the context. 11 stores resources and a private
        // SharedPreferences file, which u() reads. 12 stores the context and a lazy JobScheduler
        // for y(). Any other value stores the application context and a data-source factory for
        // createDataSource().
        when (`property`) {
            4 -> {
                this.b = context
            }
            11 -> {
                this.b = context.resources
                this.c_3 = context.getSharedPreferences(v.b(context), Context.MODE_PRIVATE)
            }
            12 -> {
                this.b = context
                // lazy defers the system-service lookup until y() first reads it, and later reads
                // return that same instance.
                this.c_3 = lazy { (b as Context).getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler }
            }
            else -> {
                val factory = androidx.media3.datasource.k(0)
                this.b = context.applicationContext
                this.c_3 = factory
            }
        }
    }

    constructor(context: Context, sessionToken: MediaSessionCompat.Token?) {
        if (sessionToken == null) {
            throw IllegalArgumentException("sessionToken must not be null")
        }
        // A synchronized set records registered callbacks, so C() and E() can detect duplicate or
        // unknown callbacks even when called from different threads.
        this.c_3 = Collections.synchronizedSet(HashSet<Any?>())
        // Chooses the controller implementation by API level: the i variant on Android Q and
        // later, h before that.
        this.b = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            android.support.v4.media.session.i(context, sessionToken)
        else
            android.support.v4.media.session.h(context, sessionToken)
    }

    constructor(loader: androidx.media3.exoplayer.analytics.e) {
        this.b = loader
        // Starts false. q() sets it once the extension class is found to be missing, which makes
        // the null result permanent.
        this.c_3 = AtomicBoolean(false)
    }

    constructor()

    /**
     * Resolves an extension extractor constructor through the loader in b and instantiates it with
     * the given arguments. Returns null once the class is known to be absent, and later calls skip
     * the lookup entirely. Any other lookup failure is rethrown as RuntimeException, and a failing
     * newInstance as IllegalStateException.
     */
    fun q(vararg extractorsFactoryConstructorArgs: Any?): androidx.media3.extractor.p_2? {
        val loadFailed = c_3 as AtomicBoolean
        // Synchronizing on the flag makes the check and the load one atomic step, so two threads
        // cannot both run the lookup while the flag is being set.
        val extensionConstructor: Constructor<*>? = synchronized(loadFailed) {
            if (!(c_3 as AtomicBoolean).get()) {
                try {
                    (b as androidx.media3.exoplayer.analytics.e).d()
                } catch (onClassException: ClassNotFoundException) {
                    (c_3 as AtomicBoolean).set(true)
                    null
                } catch (onInstantiationException: Exception) {
                    throw RuntimeException("Error instantiating extension", onInstantiationException)
                }
            } else {
                null
            }
        }
        // Reached both when the class is absent on this call and when an earlier call already
        // recorded its absence.
        if (extensionConstructor == null) {
            return null
        }
        return try {
            extensionConstructor.newInstance(*extractorsFactoryConstructorArgs) as androidx.media3.extractor.p_2
        } catch (onGenericException: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", onGenericException)
        }
    }

    /**
     * Forwards a provider result to the callback in b, always posting to the handler in c_3 rather
     * than calling it directly. Status 0 posts the success path carrying result.a. Any other
     * status posts the failure path with that status code.
     */
    fun B(result: androidx.core.provider.g) {
        val status = result.b
        val handler = c_3 as Handler
        val callback = b as com.airbnb.lottie.network.c
        if (status == 0) {
            handler.post(androidx.core.app.h(3, callback, result.a))
        } else {
            handler.post(androidx.core.provider.a_2(callback, status, 0))
        }
    }

    /**
     * Registers a media-controller callback at most once, because the set in c_3 rejects
     * duplicates with a warning. A new callback gets a handler on the calling thread's looper and
     * is registered with the framework controller. If the extra binder in controller.e is
     * available, a stub is also registered there. Otherwise the callback is queued in
     * controller.c.
     */
    fun C(action: androidx.mediarouter.app.q?) {
        if (action == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        @Suppress("UNCHECKED_CAST")
        if (!(c_3 as MutableSet<Any?>).add(action)) {
            Log.w("MediaControllerCompat", "the callback has already been registered")
        } else {
            val handler = Handler()
            action.f(handler)
            val controller = b as android.support.v4.media.session.h
            controller.a.registerCallback(action.b, handler)
            // The lock covers both the binder availability check and the map or queue update, so
            // these cannot interleave with other code holding controller.b.
            synchronized(controller.b) {
                if (controller.e.c() != null) {
                    val stub = android.support.v4.media.session.g(action)
                    controller.d.put(action, stub)
                    action.d = stub
                    try {
                        controller.e.c().A(stub)
                        action.e(13, null, null)
                    } catch (remoteException: RemoteException) {
                        // A remote failure is only logged, and the stub stays recorded in
                        // controller.d.
                        Log.e("MediaControllerCompat", "Dead object in registerCallback.", remoteException)
                    }
                } else {
                    action.d = null
                    controller.c.add(action)
                }
            }
        }
    }

    /**
     * Releases one hold on the per-key lock kept in the map in b. The hold count in the lock's b
     * field is decremented under this instance's monitor. At zero, the entry is removed and
     * offered back to the pool queue. Example: a count of 2 becomes 1 and the entry stays; a count
     * of 1 becomes 0 and the entry is removed and pooled. A count below 1 throws.
     */
    fun D(safeKey: String) {
        val lock = synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val locks = b as HashMap<Any?, Any?>
            val found = locks[safeKey]
            com.android.billingclient.ktx.a_2.h(found, "Argument must not be null")
            val writeLock = found as com.bumptech.glide.load.engine.cache.b
            val interestedThreads = writeLock.b
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + writeLock.b
                )
            }
            writeLock.b = interestedThreads - 1
            if (writeLock.b == 0) {
                val removed = locks.remove(safeKey) as com.bumptech.glide.load.engine.cache.b
                // Checks that the map still held this exact lock object for the key.
                if (removed != writeLock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + writeLock +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val pool = c_3 as ObjectPool
                @Suppress("UNCHECKED_CAST")
                val queue = pool.queue as ArrayDeque<Any?>
                // The pool queue is shared with other users of the pool, so it is guarded by its
                // own monitor.
                synchronized(queue) {
                    // Keep at most 10 released locks for reuse.
                    if (queue.size < 10) {
                        queue.offer(removed)
                    }
                }
            }
            writeLock
        }
        // Unlocking after the synchronized block avoids holding this instance's monitor while the
        // underlying lock is released.
        lock.a.unlock()
    }

    /**
     * Unregisters a callback added by C(); a callback that was never registered only logs a
     * warning. The finally block clears the callback's handler even if the controller's removal
     * throws.
     */
    fun E(action: androidx.mediarouter.app.q?) {
        if (action == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        @Suppress("UNCHECKED_CAST")
        if (!(c_3 as MutableSet<Any?>).remove(action)) {
            Log.w("MediaControllerCompat", "the callback has never been registered")
            return
        }
        try {
            (b as android.support.v4.media.session.h).b(action)
        } finally {
            action.f(null)
        }
    }

    /**
     * Creates both media views and keeps them in b and c_3 for renderNativeView. The returned view
     * is a separate new View.
     */
    override fun createNativeView(context: Context, parent: ViewGroup?): View {
        b = CriteoMediaView(context)
        c_3 = CriteoMediaView(context)
        return View(context)
    }

    override fun renderNativeView(
        helper: RendererHelper,
        view: View,
        nativeAd: CriteoNativeAd
    ) {
        // Each view is filled only when the a_2.a check passes for it. b receives the product
        // media and c_3 the advertiser logo.
        if (androidx.versionedparcelable.a_2.a(b as CriteoMediaView?)) {
            val productMedia: CriteoMedia = nativeAd.productMedia
            helper.setMediaInView(productMedia, b as CriteoMediaView)
        }
        if (androidx.versionedparcelable.a_2.a(c_3 as CriteoMediaView?)) {
            val advertiserLogoMedia: CriteoMedia = nativeAd.advertiserLogoMedia
            helper.setMediaInView(advertiserLogoMedia, c_3 as CriteoMediaView)
        }
    }

    /**
     * Converts the framework metadata to the compat type by writing it to a Parcel and reading it
     * back through the compat CREATOR. The original framework object is kept in compat.c. Returns
     * null when the session has no metadata.
     */
    fun s(): MediaMetadataCompat? {
        val metadata: MediaMetadata? = (b as android.support.v4.media.session.h).a.metadata
        val compat: MediaMetadataCompat?
        if (metadata != null) {
            val parcel = Parcel.obtain()
            metadata.writeToParcel(parcel, 0)
            // Rewinding to position 0 is required, or the read would start after the written data.
            parcel.setDataPosition(0)
            compat = MediaMetadataCompat.CREATOR.createFromParcel(parcel)
            parcel.recycle()
            compat.c = metadata
        } else {
            compat = null
        }
        return compat
    }

    /**
     * Prefers the playback state from the extra binder in controller.e when it is present. On
     * RemoteException, or when there is no binder, it falls back to the framework controller's
     * state, converted with PlaybackStateCompat.a. Returns null when neither source has a state.
     */
    fun t(): PlaybackStateCompat? {
        val controller = b as android.support.v4.media.session.h
        val token = controller.e
        if (token.c() != null) {
            try {
                return token.c().getPlaybackState()
            } catch (remoteException: RemoteException) {
                Log.e("MediaControllerCompat", "Dead object in getPlaybackState.", remoteException)
            }
        }
        val playbackState: PlaybackState? = controller.a.playbackState
        return if (playbackState != null) PlaybackStateCompat.a(playbackState) else null
    }

    /**
     * Wraps the framework transport controls, choosing the n variant on Android Q and later and
     * the m variant before that.
     */
    fun v(): android.support.v4.media.session.m {
        val finalTransportControl = (b as android.support.v4.media.session.h).a.transportControls
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            android.support.v4.media.session.n(finalTransportControl)
        else
            android.support.v4.media.session.m(finalTransportControl)
    }

    /**
     * Inserts the entity through the object in c_3 inside a Room transaction on the database in b.
     * setTransactionSuccessful is only reached when insert returns normally. If insert throws,
     * endTransaction therefore rolls the transaction back.
     */
    fun x(entity: d) {
        (b as androidx.room.v).let { db ->
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                (c_3 as b).insert(entity)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    fun y(): JobScheduler {
        return ((c_3 as Lazy<*>).value as JobScheduler)
    }

    /**
     * Each call creates a new upstream source from the factory in c_3 and wraps it in a j source
     * bound to the context in b.
     */
    override fun createDataSource(): androidx.media3.datasource.f {
        val upstream = (c_3 as androidx.media3.datasource.e).createDataSource()
        val context = b as Context
        return androidx.media3.datasource.j(context, upstream)
    }

    /**
     * Returns the stored installation id, or generates and stores a new one.
     */
    fun b(): String {
        // Returns the cached id when it is present and non-empty. Otherwise it builds a new id,
        // stores it under DEVICE_ID_TIME and returns it, so later calls return the same value.
        val prefs = b as c
        val deviceIdTime: String? = prefs.q("DEVICE_ID_TIME", null)
        if (deviceIdTime != null && deviceIdTime.length != 0) {
            Logger.log("InstallationInfoRepository", "Device id - $deviceIdTime")
            return deviceIdTime
        }
        val builder = StringBuilder()
        // The cast only checks the slot's type. The time itself comes from
        // System.currentTimeMillis.
        c_3 as Clock
        // Example: at a millisecond time of 1234 with drawn characters aB3xY9kQ, the id becomes
        // 1234_aB3xY9kQ.
        val prefix = builder.append(System.currentTimeMillis()).append('_')
        val suffix = StringBuilder(8)
        for (i in 0 until 8) {
            // nextInt(62) yields 0 to 61, which covers exactly the 62-character alphabet.
            suffix.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"[RandomUtils.random.nextInt(62)])
        }
        val generatedId = prefix.append(suffix.toString()).toString()
        Logger.log("InstallationInfoRepository", "Generate device id - $generatedId")
        prefs.o("DEVICE_ID_TIME", generatedId)
        return generatedId
    }

    /**
     * Decrypts a Base64 encoded payload with the embedded key.
     */
    fun c(encrypted: String): String {
        // Rebuilds a key from the embedded Base64 constant, then decrypts the Base64 payload with
        // d() and returns the result as UTF-8 text. The casts here and below only check the slots'
        // types.
        val keySource = c_3 as x
        keySource.c as Base64Decoder
        val encodedKey = Base64.decode(
            "j70UUkwW+JEfWjpZJRWun8WQxLBoXVAR67p+D5zddDDJnK7qE0RlUbiJ079tWcKEqN39xeKw9Zmq+k8svN97Og==",
            Base64.NO_WRAP
        )
        // The key is stored as interleaved byte pairs; XOR-ing the two halves restores it.
        val half = encodedKey.size / 2
        val evenBytes = ByteArray(half)
        val oddBytes = ByteArray(half)
        for (i in 0 until half) {
            evenBytes[i] = encodedKey[i * 2]
            oddBytes[i] = encodedKey[i * 2 + 1]
        }
        // The half == 0 branch avoids a modulo by zero in it % half. Otherwise it is always below
        // half, so the modulo leaves the index unchanged.
        val keyBytes = if (half == 0) {
            ByteArray(0)
        } else {
            ByteArray(half) { (evenBytes[it].toInt() xor oddBytes[it % half].toInt()).toByte() }
        }
        val key = String(keyBytes, Charsets.UTF_8)
        b as Base64Decoder
        // The rebuilt key text is itself Base64 and is decoded before use. The decoded payload
        // must begin with the 16-byte IV that d() splits off.
        val decrypted: ByteArray = d(Base64.decode(key, Base64.NO_WRAP), Base64.decode(encrypted, Base64.NO_WRAP))
        return String(decrypted, Charsets.UTF_8)
    }

    /**
     * Returns long_value for the key, or null when no row matches or the column is NULL.
     */
    fun r(key: String): Long? {
        val statement = C.a(1, "SELECT long_value FROM Preference where `key`=?")
        with(statement) {
            // Binds the key to the query's single placeholder.
            bindString(1, key)
            with((b as androidx.room.v)) {
                assertNotSuspendingTransaction()
                val cursor: Cursor = query(statement, null)
                try {
                    return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }
    }

    /**
     * Returns a random non-negative id that is not contained in [ids].
     */
    suspend fun z(ids: ArrayList<Int>): Int {
        val range = IntRange(0, Int.MAX_VALUE)
        val element: Int = range.random(Random.Default)
        if (ids.isEmpty() || !ids.contains(element)) {
            return element
        }
        val deferred = CompletableDeferred<Int>()
        coroutineScope {
            var next = range.random(Random.Default)
            while (ids.contains(next)) {
                next = range.random(Random.Default)
            }
            deferred.complete(next)
        }
        return deferred.await()
    }

    /**
     * These getters all go through w(), so each returns null when the check in c_3 fails or no
     * WifiManager is stored. Otherwise each returns the raw int field of DhcpInfo.
     */
    fun l(): Int? {
        return w()?.leaseDuration
    }

    fun o(): Int? {
        return w()?.dns1
    }

    fun g(): Int? {
        return w()?.dns2
    }

    fun a(): Int? {
        return w()?.gateway
    }

    fun e(): Int? {
        return w()?.serverAddress
    }

    fun p(): Int? {
        return w()?.netmask
    }

    fun n(): Int? {
        return w()?.ipAddress
    }

    /**
     * Returns the current DHCP info only when the check on c_3 passes and a WifiManager is stored;
     * otherwise null.
     */
    fun w(): DhcpInfo? {
        if ((c_3 as com.android.billingclient.api.c).n()) {
            val wifiManager = b as WifiManager?
            if (wifiManager != null) {
                return wifiManager.dhcpInfo
            }
        }
        return null
    }

    @Throws(IOException::class)
    override fun parse(uri: Uri, inputStream: InputStream): Any {
        val manifest = (b as B<*>).parse(uri, inputStream) as com.google.android.exoplayer2.offline.a_2<*>
        @Suppress("UNCHECKED_CAST")
        val streamKeys = c_3 as List<Nothing>?
        return if (streamKeys != null && !streamKeys.isEmpty()) {
            manifest.copy(streamKeys) as com.google.android.exoplayer2.offline.a_2<*>
        } else {
            manifest
        }
    }

    /**
     * Runs after app settings arrive. Null settings are logged and produce a completed null task.
     * Otherwise it calls n.b on the controller, runs m.i1 with the executor in b, and completes q
     * with null. Both paths return an already finished task.
     */
    override fun then(appSettings: Any?): Task<Any?> {
        if ((appSettings as com.google.firebase.crashlytics.internal.settings.b?) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult<Any?>(null)
        }

        val reportTask = c_3 as com.google.firebase.crashlytics.internal.common.k
        com.google.firebase.crashlytics.internal.common.n.b((reportTask.d as l).d as com.google.firebase.crashlytics.internal.common.n)
        val controller = reportTask.d as l
        (controller.d as com.google.firebase.crashlytics.internal.common.n).m.i1(null, (b as Executor))
        (controller.d as com.google.firebase.crashlytics.internal.common.n).q.trySetResult(null)
        return Tasks.forResult<Any?>(null)
    }

    /**
     * Reads the stored time of the last dismissed interstitial. Returns -1 when the key is
     * missing, or when c_3 holds no preferences because a different constructor was used.
     */
    fun u(): Long {
        val prefs = c_3 as SharedPreferences?
        return if (prefs != null) {
            prefs.getLong((b as Resources).getString(R.string.pref_key_other_last_interstitial_dismissed), -1L)
        } else {
            -1L
        }
    }

    /**
     * Returns true only when the check t() on c_3 passes, a ConnectivityManager is stored, and the
     * active network reports itself connected. Otherwise it returns false, including when there is
     * no active network.
     */
    fun j(): Boolean {
        val permissions = c_3 as com.android.billingclient.api.c
        if (!permissions.t()) {
            return false
        }
        val connectivityMgr = b as ConnectivityManager?
        val netInfo: NetworkInfo? = if (permissions.t() && connectivityMgr != null) {
            connectivityMgr.activeNetworkInfo
        } else {
            Logger.log("NetworkDetector", "getNetworkInfo: Manifest.permission.ACCESS_NETWORK_STATE NOT GRANTED")
            null
        }
        return netInfo != null && netInfo.isConnected
    }

    /**
     * Applies the insets to the pager first and returns them unchanged if they are consumed.
     * Otherwise it dispatches the same insets to every child and keeps the smallest left, top,
     * right and bottom any child returns. It then returns the insets with those minima. Example:
     * insets (0,50,0,100), with children returning (0,50,0,100) and (0,0,0,100), give (0,0,0,100).
     */
    override fun i(view: View, insets: K0): K0 {
        val applied = f0.i(view, insets)
        if (applied.a.m()) {
            return applied
        }
        val left = applied.b()
        // The Rect in b is reused on every dispatch, so no new rectangle is allocated each time.
        val rect = b as Rect
        rect.left = left
        rect.top = applied.d()
        rect.right = applied.c()
        rect.bottom = applied.a()
        val pager: ViewGroup = c_3 as androidx.viewpager.widget.j
        val childCount = pager.childCount
        for (index in 0 until childCount) {
            val childInsets = f0.b(pager.getChildAt(index), applied)
            rect.left = Math.min(childInsets.b(), rect.left)
            rect.top = Math.min(childInsets.d(), rect.top)
            rect.right = Math.min(childInsets.c(), rect.right)
            rect.bottom = Math.min(childInsets.a(), rect.bottom)
        }
        return applied.f(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Creates one closed caption track output per configured format.
     */
    fun k(extractorOutput: androidx.media3.extractor.r, idGenerator: F) {
        @Suppress("UNCHECKED_CAST")
        val outputs = c_3 as Array<G?>
        for (trackIndex in outputs.indices) {
            idGenerator.a()
            idGenerator.b()
            val trackOutput = extractorOutput.track(idGenerator.e, 3)
            val format = (b as List<*>)[trackIndex] as androidx.media3.common.p_2
            val sampleMimeType = format.m
            // Rejects any format whose sample MIME type is neither CEA-608 nor CEA-708.
            androidx.media3.common.util.a_2.f(
                "application/cea-608" == sampleMimeType || "application/cea-708" == sampleMimeType,
                "Invalid closed caption MIME type provided: ${sampleMimeType}"
            )
            var formatId = format.a
            // Formats that have no id take the generator's current id instead.
            if (formatId == null) {
                idGenerator.b()
                formatId = idGenerator.f
            }
            // Builds a fresh format for the track, carrying over the id, the MIME type and four
            // other fields of the source format.
            with(androidx.media3.common.o()) {
                this.a = formatId
                this.l = androidx.media3.common.G.l(sampleMimeType)
                this.e = format.e
                this.d = format.d_3
                this.D = format.E
                this.n = format.o
                androidx.media3.exoplayer.mediacodec.t.s(this, trackOutput)
                // Storing the output at trackIndex keeps it aligned with the format at the same
                // index in b.
                outputs[trackIndex] = trackOutput
            }
        }
    }

    /**
     * On a back-key release, it invokes the listener in c_3 with the view group in b and returns
     * true, or returns false if there is no listener. For any other event it returns null, so the
     * caller can tell "not handled here" apart from false.
     */
    fun m(event: KeyEvent?): Boolean? {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            val listener = c_3 as View.OnClickListener?
            if (listener != null) {
                listener.onClick(b as ViewGroup)
                return true
            }
            return false
        }
        return null
    }

    companion object {
        @JvmStatic
        fun A(vararg channelsArg: String): e {
            try {
                val strings = Array<ByteString>(channelsArg.size) { ByteString.EMPTY }
                val buffer = Buffer()
                for (index in channelsArg.indices) {
                    val value = channelsArg[index]
                    val replacements = com.airbnb.lottie.parser.moshi.c.g_3
                    buffer.writeByte(34)
                    val length = value.length
                    var last = 0
                    for (position in 0 until length) {
                        val ch = value[position]
                        val replacement: String
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else if (ch == '\u2029') {
                            replacement = "\\u2029"
                        } else {
                            continue
                        }
                        // Flushes the unescaped run before the replaced character, so characters
                        // are written in their original order.
                        if (last < position) {
                            buffer.writeUtf8(value, last, position)
                        }
                        buffer.writeUtf8(replacement)
                        last = position + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(value, last, length)
                    }
                    buffer.writeByte(34)
                    // Drop the leading quote.
                    buffer.readByte()
                    strings[index] = buffer.readByteString()
                }
                // Cloning keeps later changes to the caller's array out of the stored copy.
                return e(channelsArg.clone(), Options.of(*strings))
            } catch (ioException: IOException) {
                // Buffer operations happen in memory, so an IOException is treated as impossible.
                throw AssertionError(ioException)
            }
        }

        @JvmStatic
        fun d(keyBytes: ByteArray, ivAndCipherText: ByteArray): ByteArray {
            val iv = ivAndCipherText.copyOfRange(0, 16)
            val txtCrypt = ivAndCipherText.copyOfRange(16, ivAndCipherText.size)
            val ivSpec = IvParameterSpec(iv)
            val decryptionKey = SecretKeySpec(keyBytes, "AES")

            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, decryptionKey, ivSpec)

            return cipher.doFinal(txtCrypt)
        }

        /**
         * Encrypts a random block followed by [plainBytes]; the first cipher block then serves as the IV for [d].
         */
        @JvmStatic
        @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        fun f(keyBytes: ByteArray, plainBytes: ByteArray): ByteArray {
            val iv = ByteArray(16)
            val secureRandom = SecureRandom()
            secureRandom.nextBytes(iv)
            val encrKey = SecretKeySpec(keyBytes, "AES/CBC/PKCS7Padding")
            val chiper = Cipher.getInstance("AES/CBC/PKCS7Padding")
            chiper.init(Cipher.ENCRYPT_MODE, encrKey, secureRandom)
            // The cipher input is a leading 16-byte block followed by the plaintext. Example: 10
            // plain bytes give 26 input bytes, which PKCS7 pads to 32 bytes of ciphertext.
            val out = ByteArray(plainBytes.size + 16)
            System.arraycopy(iv, 0, out, 0, 16)
            System.arraycopy(plainBytes, 0, out, 16, plainBytes.size)
            return chiper.doFinal(out)
        }
    }
}

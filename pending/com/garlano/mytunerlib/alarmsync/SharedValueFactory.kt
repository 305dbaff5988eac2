/*
 * Produces many unrelated values from one zero-argument function class. The index picks the branch
 * in invoke, and the companion object holds one instance per index from 0 to 25. Nothing is cached
 * here, so each invoke call builds its value again, and branches that create executors, mutexes,
 * notifiers or random IDs return a fresh object every time. Any index outside 0 to 25 falls to the
 * a0() branch.
 */
package com.garlano.mytunerlib.alarmsync

import android.os.Build
import androidx.work.impl.model.s
import com.garlano.mytunerlib.device.EventSerializer
import com.garlano.mytunerlib.device.PushTokenEvent
import com.garlano.mytunerlib.entity.LocationSnapshot
import com.garlano.mytunerlib.interceptors.token.CachedToken
import com.garlano.mytunerlib.lookup.StringLookup
import com.garlano.mytunerlib.cache.ItemNotifier
import com.garlano.mytunerlib.media.records.EpisodeRecord
import com.garlano.mytunerlib.media.records.StationRecord
import com.garlano.mytunerlib.media.records.offline.OfflineRecord
import com.garlano.mytunerlib.model.event.CustomEventEntity
import com.garlano.mytunerlib.playback.ItemFactory
import com.garlano.mytunerlib.playback.item.LocalStreamItem
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlinx.coroutines.E
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.internal.a0

/**
 * The arity is passed to Lambda; every companion instance uses 0, which matches the no-argument
 * invoke.
 */
class SharedValueFactory(arity: Int, @JvmField val index: Int) : Lambda<Any?>(arity),
    () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            // Indexes 0 and 10 to 17 all call StringLookup.decodeString with a fixed key, while
            // index 25 uses decodeOrElse with a fallback.
            0 -> StringLookup.decodeString("filter_origin")
            // Each call starts a new single-thread executor and wraps it as a coroutine
            // dispatcher; index 8 returns the bare executor instead.
            1 -> Executors.newSingleThreadExecutor().asCoroutineDispatcher()
            2 -> Mutex()
            // Holds eight serializers in a fixed order, built anew on each call.
            3 -> listOf<EventSerializer>(
                LocalStreamItem.FACTORY,
                PushTokenEvent.TYPE,
                ItemFactory.FACTORY,
                EpisodeRecord.DESCRIPTOR,
                OfflineRecord.DESCRIPTOR,
                CustomEventEntity.DESCRIPTOR,
                StationRecord.DESCRIPTOR,
                LocationSnapshot.DEFAULT_KIND,
            )
            // Index 4 never returns a value: every call throws a plain Throwable, which a catch
            // for Exception does not stop.
            4 -> throw Throwable()
            // Range between the lowercased first letters of the two words
            5 -> "ArrayIndexOutOfBoundsException".lowercase().first().."ZipEntry".lowercase().first()
            // The cast means a seedLazy value of any type other than CharRange throws
            // ClassCastException, and random() on an empty range throws NoSuchElementException.
            6 -> (StringLookup.seedLazy.value as CharRange).random()
            7 -> ItemNotifier(E.a(), E.a())
            8 -> Executors.newSingleThreadExecutor()
            // Both casts must hold: g_3 must be a Lazy and its value a String, or this throws
            // ClassCastException.
            9 -> ((s().g_3 as Lazy<*>).value as String).lowercase()
            10 -> StringLookup.decodeString("sb_playable_progress")
            11 -> StringLookup.decodeString("most_popular")
            12 -> StringLookup.decodeString("musics_screen")
            13 -> StringLookup.decodeString("near_me")
            14 -> StringLookup.decodeString("notification_command")
            15 -> StringLookup.decodeString("next_alarm_at")
            16 -> StringLookup.decodeString("next_radio")
            17 -> StringLookup.decodeString("object_id")
            // Maps each permission name to an integer code; the codes run from 1 to 15 and then
            // 17.
            18 -> mapOf(
                "android.permission.ACCESS_BACKGROUND_LOCATION" to 1,
                "android.permission.ACCESS_FINE_LOCATION" to 2,
                "android.permission.ACCESS_COARSE_LOCATION" to 3,
                "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS" to 4,
                "android.permission.ACTIVITY_RECOGNITION" to 5,
                "android.permission.WAKE_LOCK" to 6,
                "android.permission.RECEIVE_BOOT_COMPLETED" to 7,
                "android.permission.ACCESS_WIFI_STATE" to 8,
                "android.permission.ACCESS_NETWORK_STATE" to 9,
                "android.permission.INTERNET" to 10,
                "android.permission.BLUETOOTH" to 11,
                "android.permission.BLUETOOTH_CONNECT" to 12,
                "android.permission.BLUETOOTH_ADMIN" to 13,
                "android.permission.BLUETOOTH_SCAN" to 14,
                "android.permission.FOREGROUND_SERVICE" to 15,
                "android.permission.NEARBY_WIFI_DEVICES" to 17
            )
            // True on API level 29 or higher; index 20 checks for 31 or higher in the same way.
            19 -> Build.VERSION.SDK_INT >= 29
            20 -> Build.VERSION.SDK_INT >= 31
            // Indexes 21 and 22 return true whatever the device or state.
            21 -> true
            22 -> true
            // UUID layout with every letter and digit replaced by "0"
            23 -> UUID.randomUUID().toString().map { if (it.isLetterOrDigit()) "0" else it }
                .joinToString("")
            // Wraps a fresh random UUID string, so each call gives a different token.
            24 -> CachedToken(UUID.randomUUID().toString())
            // The fallback is "1.607", since abs(-1.607) is 1.607 and Double.toString prints it
            // that way.
            25 -> StringLookup.decodeOrElse("filter_selected_id", abs(-1.607).toString())
            else -> a0()
        }
    }

    companion object {
        /**
         * Each field fixes one index, and its name matches the branch it runs; for example,
         * selectedFilterId runs index 25.
         */
        @JvmField val filterOrigin = SharedValueFactory(0, 0)
        @JvmField val singleThreadDispatcher = SharedValueFactory(0, 1)
        @JvmField val mutex = SharedValueFactory(0, 2)
        @JvmField val sourceList = SharedValueFactory(0, 3)
        @JvmField val throwing = SharedValueFactory(0, 4)
        @JvmField val charRange = SharedValueFactory(0, 5)
        @JvmField val randomChar = SharedValueFactory(0, 6)
        @JvmField val channelPair = SharedValueFactory(0, 7)
        @JvmField val executor = SharedValueFactory(0, 8)
        @JvmField val lowercaseValue = SharedValueFactory(0, 9)
        @JvmField val playableProgress = SharedValueFactory(0, 10)
        @JvmField val mostPopular = SharedValueFactory(0, 11)
        @JvmField val musicsScreen = SharedValueFactory(0, 12)
        @JvmField val nearMe = SharedValueFactory(0, 13)
        @JvmField val notificationCommand = SharedValueFactory(0, 14)
        @JvmField val nextAlarmAt = SharedValueFactory(0, 15)
        @JvmField val nextRadio = SharedValueFactory(0, 16)
        @JvmField val objectId = SharedValueFactory(0, 17)
        @JvmField val permissionMap = SharedValueFactory(0, 18)
        @JvmField val isAndroidQOrLater = SharedValueFactory(0, 19)
        @JvmField val isAndroidSOrLater = SharedValueFactory(0, 20)
        @JvmField val alwaysTrue = SharedValueFactory(0, 21)
        @JvmField val alwaysEnabled = SharedValueFactory(0, 22)
        @JvmField val randomId = SharedValueFactory(0, 23)
        @JvmField val uuidWrapper = SharedValueFactory(0, 24)
        @JvmField val selectedFilterId = SharedValueFactory(0, 25)
    }
}

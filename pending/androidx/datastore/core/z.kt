/*
 * Runs one of several deferred bodies chosen by an integer tag. Each body reads the single
 * captured value and returns what it builds or looks up. An instance of z holds the captured
 * object in g_3 and the tag in f_3. invoke casts g_3 to the type its tag expects, so a mismatched
 * pair fails with a ClassCastException when invoke runs, not when z is built. The bodies range
 * from registering a file path under a lock and restoring saved navigation state to building
 * database helpers and resolving system services or location data. z itself keeps no result
 * between calls.
 */
package androidx.datastore.core

import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.lifecycle.X
import androidx.lifecycle.a0
import androidx.lifecycle.j0
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment
import com.garlano.android.fragment.FragmentViewBindingDelegate
import com.garlano.coreprovider.ads.notgdpr.NotGdprConsentActivity
import com.garlano.coreprovider.consent.ConsentManager
import com.garlano.coreprovider.preferences.PreferencesManager
import com.garlano.ituner.application.AppSessionManager
import com.garlano.ituner.media.service2.MediaService2
import com.garlano.ituner.media.service2.dependencies.unavailable.DependencyHolder
import com.garlano.ituner.repositories.NearbyRadiosRepository
import com.garlano.mytunerlib.CellInfoMapper
import com.garlano.mytunerlib.repository.context.prefs.PreferenceStore
import com.garlano.mytunerlib.alarm.repository.context.prefs.items.ItemPreferences
import com.garlano.mytunerlib.alarmsync.SecureStorage
import com.garlano.mytunerlib.alarmsync.TimedFetcher
import com.garlano.mytunerlib.billing.SettingsStore
import com.garlano.mytunerlib.data.ItemSource
import com.garlano.mytunerlib.lookup.StringLookup
import com.garlano.mytunerlib.scanning.ReceiverState
import com.garlano.mytunerlib.coroutines.storage.StorageStatsAdapter
import com.garlano.mytunerlib.flags.PermissionType
import com.garlano.mytunerlib.flags.types.remote.config.model.ArtistInfo
import com.garlano.mytunerlib.network.NetworkMonitor
import com.garlano.mytunerlib.persistence.dao.rater.RaterHasher
import com.garlano.mytunerlib.location.LocationProvider
import com.garlano.mytunerlib.prefs.EncryptedSharedPreferences
import com.garlano.mytunerlib.prefs.SharedPreferencesProvider
import com.garlano.mytunerlib.repository.CachedItemRepository
import com.garlano.mytunerlib.settings3.ApiErrors
import com.garlano.mytunerlib.settings3.UncaughtHandlerThreadFactory
import com.garlano.mytunerlib.player.session.state.StateHolder
import com.garlano.mytunerlib.store.errors.handler.ExceptionHandler
import com.tordato.countryradios.screens.regions.detail.TaskUtils
import com.tordato.radios.ve.R
import java.io.File
import java.util.concurrent.Executors
import kotlin.jvm.internal.Lambda

/**
 * Several no-argument lambdas merged into one class: [f_3] selects the body that runs
 * against the captured value [g_3].
 */
class z(
    val g_3: Any?,
    val f_3: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Tags 0 through 28 each pick a body. Any other value, including a negative one, falls to the
     * final branch, which treats g_3 as a NetworkMonitor.
     */
    override fun invoke(): Any? = when (f_3) {
        // Calls the captured producer, then registers the returned file's path before handing the
        // same result back through also. The result must be a File or the cast throws.
        0 -> (g_3 as L).a.invoke().also { result ->
            val file = result as File

            val absolutePath = file.absolutePath
            // The contains check and the add run under one lock on L.k, so two threads registering
            // the same path cannot both pass the check before either records it.
            synchronized(L.k) {
                val activeFiles = L.j_3
                // A path already in L.j_3 makes the body throw instead of returning its result.
                // The path stays recorded, so a later call with the same path throws again.
                if (activeFiles.contains(absolutePath)) {
                    throw IllegalStateException(
                        "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    )
                }
                activeFiles.add(absolutePath)
            }
        }
        1 -> X.g(g_3 as j0)
        2 -> {
            val entry = g_3 as androidx.navigation.h
            // The application is null when entry.b is null or when its application context is not
            // an Application, and it is passed on as it is.
            val application = entry.b?.applicationContext as? Application
            a0(
                application, entry, entry.a()
            )
        }
        3 -> {
            val navController = g_3 as androidx.navigation.D
            val context = navController.a
            val navigatorProvider = navController.v_2
            androidx.navigation.E(
                context, navigatorProvider
            )
        }
        4 -> {
            val fragment = g_3 as NavHostFragment
            // A fragment that has no context yet makes this throw, so this body works only once
            // the fragment is attached.
            val context = fragment.context
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController = androidx.navigation.D(context)
            // Moves the observer s_3 from the previous owner's lifecycle to this fragment's,
            // removing it before adding it, so only one lifecycle drives it. When the fragment is
            // already o_2, nothing changes.
            if (fragment != navController.o_2) {
                val previousOwner = navController.o_2
                val lifecycleObserver = navController.s_3
                previousOwner?.lifecycle?.b(lifecycleObserver)
                navController.o_2 = fragment
                fragment.lifecycle.a(lifecycleObserver)
            }
            val viewModelStore = fragment.viewModelStore
            // Replacing p is allowed only while the controller's g_3 collection is empty. Once g_3
            // has entries, a different store makes the body throw instead.
            if (navController.p != TaskUtils.navControllerViewModel(viewModelStore)) {
                if (!navController.g_3.isEmpty()) {
                    throw IllegalStateException("ViewModelStore should be set before setGraph call")
                }
                navController.p = TaskUtils.navControllerViewModel(viewModelStore)
            }
            // Two navigators are added to the same provider, one from d and one from k, and both
            // use the fragment's child fragment manager.
            val dialogNavigator = androidx.navigation.fragment.d(
                fragment.requireContext(),
                fragment.childFragmentManager
            )
            val navigatorProvider = navController.v_2
            navigatorProvider.a(dialogNavigator)
            val fragmentContext = fragment.requireContext()
            val childFragmentManager = fragment.childFragmentManager
            val id = fragment.id
            // Fall back to the default container when the fragment has no usable id
            val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
            navigatorProvider.a(
                androidx.navigation.fragment.k(fragmentContext, childFragmentManager, containerId)
            )
            // The registry returns null when nothing was saved under this key, as on first
            // creation, and then the whole restore block is skipped.
            val navState = fragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
            if (navState != null) {
                // The class loader is set before any value is read, so parcelables of the app's
                // own classes can be unmarshalled.
                navState.classLoader = context.classLoader
                navController.d_3 = navState.getBundle("android-support-nav:controller:navigatorState")
                navController.e_3 = navState.getParcelableArray("android-support-nav:controller:backStack")
                val backStackStates = navController.n_3
                // Clearing first makes the restored back stacks replace the earlier entries rather
                // than merge with them.
                backStackStates.clear()
                val destIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds = navState.getStringArrayList("android-support-nav:controller:backStackIds")
                // Destination ids are paired with back stack ids by position, and the pairs are
                // written into m_3 only when both arrays were saved.
                if (destIds != null && backStackIds != null) {
                    var index = 0
                    for (destId in destIds) {
                        navController.m_3.put(destId, backStackIds[index])
                        index++
                    }
                }
                val stateIds = navState.getStringArrayList("android-support-nav:controller:backStackStates")
                if (stateIds != null) {
                    for (stateId in stateIds) {
                        val savedEntries = navState.getParcelableArray(
                            "android-support-nav:controller:backStackStates:$stateId"
                        )
                        if (savedEntries != null) {
                            // Each saved id is read from its own key suffix, and an id whose array
                            // is missing is skipped. addLast keeps the entries in their saved
                            // order.
                            val entries = ArrayDeque<NavBackStackEntryState>(savedEntries.size)
                            for (parcelable in savedEntries) {
                                entries.addLast(parcelable as NavBackStackEntryState)
                            }
                            backStackStates.put(stateId, entries)
                        }
                    }
                }
                navController.f = navState.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            // Registers a provider under the same key that was read above, so the controller's
            // state is written again on the next save.
            fragment.savedStateRegistry.c(
                "android-support-nav:fragment:navControllerState",
                androidx.activity.f(navController, 2)
            )
            // A graph id from saved state is put into fragment.d before the provider for that key
            // is registered below.
            val graphState = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
            if (graphState != null) {
                fragment.d = graphState.getInt("android-support-nav:fragment:graphId")
            }
            fragment.savedStateRegistry.c(
                "android-support-nav:fragment:graphId",
                androidx.activity.f(fragment, 3)
            )
            val graphId = fragment.d
            val navInflater = navController.C_2
            // A non-zero graph id from saved state wins. Only when it is 0 do the fragment's
            // arguments supply an id, along with their start destination arguments. Example: saved
            // 0 and argument 7 give graph 7. When both are 0, no graph is set.
            if (graphId != 0) {
                navController.x(navInflater.value.b(graphId), null)
            } else {
                val arguments = fragment.arguments
                val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (argumentsGraphId != 0) {
                    navController.x(navInflater.value.b(argumentsGraphId), startDestinationArgs)
                }
            }
            navController
        }
        5 -> androidx.room.E.`_access$createNewStatement`(
            g_3 as androidx.room.E
        )
        6 -> {
            val factory = g_3 as androidx.sqlite.db.framework.h
            val helper: SQLiteOpenHelper
            // The name becomes an absolute path under noBackupFilesDir only when c is non-null and
            // f is true; otherwise c goes to the helper unchanged. Example: c = "app.db" with f
            // true gives noBackupFilesDir/app.db.
            if (factory.c != null && factory.f) {
                val absolutePath = File(factory.b.noBackupFilesDir, factory.c).absolutePath
                helper = androidx.sqlite.db.framework.g(
                    factory.b,
                    absolutePath,
                    androidx.sqlite.db.framework.d(),
                    factory.d,
                    factory.g
                )
            } else {
                helper = androidx.sqlite.db.framework.g(
                    factory.b,
                    factory.c,
                    androidx.sqlite.db.framework.d(),
                    factory.d,
                    factory.g
                )
            }
            // Write-ahead logging follows factory.i and is set on each helper before it is
            // returned.
            helper.setWriteAheadLoggingEnabled(factory.i)
            helper
        }
        // Builds an array of nulls whose length equals the captured array's size. No elements are
        // filled in here.
        7 -> arrayOfNulls<androidx.work.impl.constraints.c>(
            (g_3 as Array<kotlinx.coroutines.flow.i<*>>).size
        )
        8 -> {
            (g_3 as FragmentViewBindingDelegate).binding = null
            Unit
        }
        9 -> {
            val activity = g_3 as NotGdprConsentActivity
            // The string resource is looked up by name at runtime. getIdentifier returns 0 when no
            // such resource exists, and getString then throws Resources.NotFoundException.
            activity.getString(
                activity.resources.getIdentifier("app_header_name", "string", activity.packageName)
            )
        }
        10 -> {
            // Each call builds a new PreferencesManager from the consent manager's application.
            PreferencesManager(
                (g_3 as ConsentManager).application
            )
        }
        11 -> (g_3 as AppSessionManager).getOtherSessionsCount()
        12 -> {
            val service = g_3 as MediaService2
            val locationUseCase = service.locationUseCase.value
            // The location use case is wrapped through platforminfo.c with tag 12 before it is
            // passed, together with the sort repository, to a new NearbyRadiosRepository.
            val locationSource = com.google.firebase.platforminfo.c(locationUseCase, 12)
            val librarySortRepository = service.librarySortRepository.value
            NearbyRadiosRepository(locationSource, librarySortRepository)
        }
        13 -> {
            val holder = g_3 as com.google.firebase.crashlytics.internal.persistence.b
            // The pool has exactly one thread, so submitted tasks run one at a time in submission
            // order. Its thread factory sends uncaught throwables through
            // ApiErrors.shouldSuppressException, bound to holder.d_3.
            Executors.newFixedThreadPool(
                1,
                UncaughtHandlerThreadFactory(
                    CellInfoMapper.UNCAUGHT_HANDLER,
                    StorageStatsAdapter(
                        1,
                        (holder.d_3 as ApiErrors),
                        ApiErrors::class.java,
                        "shouldSuppressException",
                        "shouldSuppressException(Ljava/lang/Throwable;)Z",
                        0,
                        0
                    ),
                    CellInfoMapper.IGNORE_THROWABLE
                )
            )
        }
        14 -> (g_3 as kotlin.jvm.internal.A).b
        15 -> {
            val preferences = (g_3 as EncryptedSharedPreferences)
            androidx.work.impl.v.J(
                preferences.preferencesName,
                preferences.context
            )
        }
        16 -> {
            // The preferences name comes from StringLookup for the given key, and the context is
            // taken from c_3 of the captured object.
            val preferences = SharedPreferencesProvider.getPreferences(
                (g_3 as androidx.work.impl.model.u).c_3 as Context,
                StringLookup.resolve("item_list_progress_bar")
            )
            PreferenceStore(preferences)
        }
        17 -> {
            val holder = g_3 as StateHolder
            val rater = RaterHasher(
                holder.bidProvider,
                holder.secureStorage,
                io.valnetra.c()
            )
            rater
        }
        18 -> {
            val artistInfo = (g_3 as TimedFetcher).artistInfo
            // Adds one PermissionType for each matching string. The three checks are independent,
            // so a repeated string adds duplicate entries, and a string equal to several resolved
            // names adds several. Unmatched strings are ignored, and an empty source gives an
            // empty list.
            val list = ArrayList<PermissionType>()
            val iterator = androidx.work.impl.model.f.n(artistInfo).iterator()
            while (iterator.hasNext()) {
                val str = iterator.next() as String
                if (str == StringLookup.resolve("command_stop")) {
                    list.add(PermissionType.COMMAND_STOP)
                }
                if (str == StringLookup.resolve("connecting_date")) {
                    list.add(PermissionType.CONNECTING_DATE)
                }
                if (str == StringLookup.resolve("country_changed")) {
                    list.add(PermissionType.COUNTRY_CHANGED)
                }
            }
            list
        }
        19 -> {
            val storage = g_3 as SecureStorage
            // When the cache has no entry under key 1156, config is null, and the fallbacks below
            // turn that into false.
            val itemSource = storage.database.itemDao().cache.get(1156L) as ItemSource?
            val config = itemSource?.config
            val itemPreferences = (storage.preferencesHolder.lazyPreferences as Lazy<*>).value as ItemPreferences
            // Explicit overrides win over the stored configuration
            val isEnabled = storage.isEnabledOverride ?: config?.isEnabled ?: false
            val isVisible = storage.isVisibleOverride ?: config?.isVisible ?: false
            val persistence = com.google.firebase.crashlytics.internal.persistence.b(storage.context, 3)
            CachedItemRepository(
                itemPreferences,
                storage.isDebug,
                isEnabled,
                isVisible,
                persistence
            )
        }
        // The as? cast gives null instead of throwing when the service is missing or of another
        // type.
        20 -> ((g_3 as androidx.work.impl.model.e).b as Context).applicationContext.getSystemService(
            "jobscheduler"
        ) as? JobScheduler
        21 -> {
            val receiverState = g_3 as ReceiverState
            // Scan results are read only when p_2.r accepts the fine location permission and
            // COUNTRY_CHANGED is among the enabled types; otherwise the body returns null.
            if (com.criteo.publisher.util.p_2.r(receiverState.context, "android.permission.ACCESS_FINE_LOCATION") &&
                receiverState.enabledTypes.contains(
                    PermissionType.COUNTRY_CHANGED
                )
            ) {
                // An exception while fetching gives null through runCatching, and a null from h.r
                // gives null through the safe call.
                runCatching { org.slf4j.helpers.h.r(receiverState.context)?.scanResults }.getOrNull()
            } else {
                null
            }
        }
        22 -> {
            val list = ArrayList<PermissionType>()
            // Uses the same matching as tag 18, applied directly to the captured ArtistInfo.
            val iterator = androidx.work.impl.model.f.n(g_3 as ArtistInfo).iterator()
            while (iterator.hasNext()) {
                val str = iterator.next() as String
                if (str == StringLookup.resolve("command_stop")) {
                    list.add(PermissionType.COMMAND_STOP)
                }
                if (str == StringLookup.resolve("connecting_date")) {
                    list.add(PermissionType.CONNECTING_DATE)
                }
                if (str == StringLookup.resolve("country_changed")) {
                    list.add(PermissionType.COUNTRY_CHANGED)
                }
            }
            list
        }
        23 -> {
            // A null holder value leaves nothing to unregister, and the body returns Unit.
            val receiverState = (g_3 as DependencyHolder).value as ReceiverState?
            if (receiverState != null) {
                val context = receiverState.context
                val receiver = receiverState.receiver
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. Both caught exceptions are swallowed, so a repeated teardown does
                // not crash.
                try {
                    context.unregisterReceiver(receiver)
                } catch (e: IllegalStateException) {
                    // Receiver was not registered
                } catch (e2: IllegalArgumentException) {
                    // Receiver was not registered
                }
            }
            Unit
        }
        24 -> {
            val locationProvider = (g_3 as LocationProvider)
            val suppressCheck = StorageStatsAdapter(
                1,
                locationProvider.apiErrors,
                ApiErrors::class.java,
                "shouldSuppressException",
                "shouldSuppressException(Ljava/lang/Throwable;)Z",
                0,
                2
            )
            // The thread is named from the current nanoTime. Its uncaught exception handler is
            // installed before start, so it covers the thread's whole run.
            HandlerThread(System.nanoTime().toString()).let { handlerThread ->
                handlerThread.setUncaughtExceptionHandler(
                    ExceptionHandler(0, suppressCheck)
                )
                // start must come before looper. HandlerThread.getLooper returns null for a thread
                // that is not alive, and otherwise it waits until the looper is ready.
                handlerThread.start()
                handlerThread.looper
            }
        }
        25 -> {
            val holder = g_3 as com.google.firebase.crashlytics.internal.persistence.b
            val context = holder.c_3 as Context
            // Gives true when p_2.r accepts coarse location; only when it does not is fine
            // location checked, where 0 is PackageManager.PERMISSION_GRANTED.
            com.criteo.publisher.util.p_2.r(
                context,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) || context.checkSelfPermission(
                "android.permission.ACCESS_FINE_LOCATION"
            ) == 0
        }
        26 -> (g_3 as SettingsStore).load()
        27 -> {
            val constraintsContext = g_3 as androidx.work.impl.model.c
            // runCatching turns any exception from the service lookup into null, and the as? cast
            // does the same for a result that is not a BatteryManager.
            runCatching {
                (constraintsContext.c as Context).applicationContext.getSystemService("batterymanager") as? BatteryManager
            }.getOrNull()
        }
        28 -> {
            // The Handler is built on the looper held in d_3 and then passed to
            // kotlinx.coroutines.android.b with null and false.
            val handler = Handler(
                (g_3 as com.criteo.publisher.csm.w).d_3 as Looper
            )
            kotlinx.coroutines.android.b(handler, null, false)
        }
        else -> {
            // Reached for every tag not listed above. Any exception, or a service that is not a
            // WifiManager, gives null.
            val monitor = g_3 as NetworkMonitor
            runCatching {
                monitor.context.applicationContext.getSystemService("wifi") as? WifiManager
            }.getOrNull()
        }
    }
}

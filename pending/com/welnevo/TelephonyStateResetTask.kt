/*
 * Resets shared runtime state and builds telephony snapshots. run clears the stored last location,
 * stops monitoring, stops and unschedules each queued task, empties two shared lists, unregisters
 * receivers, refreshes identifiers and detaches phone-state listeners, in that order.
 * resolveActiveCell picks a TelephonyManager by SIM state and asks selectBestCell for the matching
 * PhoneStateTracker. It then passes both to buildCellSnapshot, which wires each reader dependency
 * from the service locator.
 */
package com.welnevo

import android.telephony.TelephonyManager

class TelephonyStateResetTask(
    val context: ServiceLocator,
) : CleanupTask {

    // Picks the tracker whose own telephony manager reports the same SIM and network state
    // as the given manager; otherwise falls back to the first tracker.
    fun selectBestCell(
        subscriptionId: Int,
        activeManager: TelephonyManager?,
        trackers: List<PhoneStateTracker>,
    ): PhoneStateTracker? {
        // s1 reads through activeManager and s2 through the tracker's own manager, both with the
        // same tracker and subscription. A match means the two managers report the same state.
        for (tracker in trackers) {
            val s1 = buildCellSnapshot(activeManager, tracker, subscriptionId)
            val s2 = buildCellSnapshot(tracker.telephonyManager, tracker, subscriptionId)

            // A null activeManager skips every tracker, so the method falls through to the first
            // tracker, and an empty list gives null. Example: with trackers A and B, where only
            // B's manager shows the same SIM operator and states as activeManager, B is returned.
            if (activeManager == null
                || s1.getNetworkTypeCompat() != s2.getNetworkTypeCompat()
                || s1.telephonyManager?.simCountryIso != s2.telephonyManager?.simCountryIso
                || s1.getSimOperator() != s2.getSimOperator()
                || s1.telephonyManager?.simOperatorName != s2.telephonyManager?.simOperatorName
                || (s1.telephonyManager?.dataActivity ?: 0) != (s2.telephonyManager?.dataActivity ?: 0)
                || s1.getSimState() != s2.getSimState()
                || s1.getDataState() != s2.getDataState()
                || s1.getNetworkCountryIso() != s2.getNetworkCountryIso()
                || s1.telephonyManager?.networkOperator != s2.telephonyManager?.networkOperator
                || s1.getDataNetworkType() != s2.getDataNetworkType()
                || s1.getVoiceNetworkType() != s2.getVoiceNetworkType()
            ) continue

            return tracker
        }
        return trackers.firstOrNull()
    }

    fun resolveActiveCell(): TelephonyInfoReader {
        val managersBySubscription = context.managerHolder().managersBySubscription()
        // Takes the first subscription whose key, converted with toInt(), maps to true in the SIM
        // state map. If none does, or that entry's manager is null, defaultManager is used.
        val activeManager = managersBySubscription.entries
            .firstOrNull { (subscriptionKey, _) ->
                context.simStateMap().stateOf(subscriptionKey.toInt()) == true
            }
            ?.value
            ?: context.managerHolder().defaultManager

        // Reached only when both the matched entry and defaultManager gave null. defaultManager is
        // read again here, and tracker matching is skipped in favour of the first tracker.
        if (activeManager == null) {
            return buildCellSnapshot(
                activeManager = context.managerHolder().defaultManager,
                tracker = context.phoneStateTrackers().firstOrNull(),
                subscriptionId = context.subscriptionId(),
            )
        }

        val chosenTracker = selectBestCell(
            subscriptionId = context.subscriptionId(),
            activeManager = activeManager,
            trackers = context.phoneStateTrackers(),
        )

        return buildCellSnapshot(
            activeManager = activeManager,
            tracker = chosenTracker,
            subscriptionId = context.subscriptionId(),
        )
    }

    /**
     * Builds a new reader on each call. The casts on the subscription state's fields and on the
     * config provider throw ClassCastException if those objects have other types.
     */
    fun buildCellSnapshot(
        activeManager: TelephonyManager?,
        tracker: PhoneStateTracker?,
        subscriptionId: Int,
    ): TelephonyInfoReader {
        return TelephonyInfoReader(
            apiLevels = context.apiLevels(),
            featureConfig = context.featureConfig(),
            telephonyManager = activeManager,
            permissionState = context.permissionState(),
            simStateMap = context.simStateMap(),
            phoneStateTracker = tracker,
            castPlayer = context.castPlayer(),
            subscriptionInfoUtil = context.subscriptionState().run {
                androidx.core.provider.d(
                    tracker,
                    c as CellInfoProvider,
                    d as androidx.work.impl.model.l,
                    f as androidx.constraintlayout.core.parser.h,
                    g as LocaleProfileReader,
                    14
                )
            },
            cellInfoSource = context.cellInfoSource(),
            subscriptionId = subscriptionId,
            configProvider = (context.configProvider().provider as ImmutableSdkConfigProvider).config.providerSettings,
            contentResolver = context.androidContext().contentResolver,
            packageManager = context.androidContext().packageManager,
            connectivityManager = context.connectivityManager()
        )
    }

    /**
     * If removing the location fails, the exception is logged and swallowed, so the steps after it
     * still run. No other step has a catch, so an exception in any of them propagates and skips
     * the steps that follow.
     */
    override fun run() {
        // Location Data
        val locationRepository = context.locationRepository()
        Logger.log("SdkLocationRepository", "Clearing last location...")
        try {
            locationRepository.keyValueStore.remove("key_last_location")
        } catch (e: Exception) {
            Logger.logException("SdkLocationRepository", e)
        }

        // Monitoring & tasks
        val scheduler = context.schedulerCoordinator()
        Logger.log("TaskScheduler", "Stop all monitoring")
        scheduler.stopMonitoring(true)

        // Iterates over a snapshot, so the stop and unschedule calls act on a fixed list. Each
        // task is stopped before it is unscheduled.
        val queuedTasks = scheduler.taskQueue.snapshot()
        for (task in queuedTasks) {
            scheduler.persistence.stopTask(task)
            scheduler.persistence.unscheduleTask(task)
        }

        val pendingQueue = scheduler.pendingQueue
        // Each list is cleared while its own object is held as the monitor. The clear therefore
        // waits only for code that locks that same list.
        synchronized(pendingQueue.d as ArrayList<*>) {
            (pendingQueue.d as ArrayList<*>).clear()
        }
        val sharedState = scheduler.sharedState
        synchronized(sharedState.c as ArrayList<*>) {
            (sharedState.c as ArrayList<*>).clear()
        }
        scheduler.monitors.reset()

        // Receivers
        val persistenceHub = context.persistenceHub()
        Logger.log("ReceiverRegistry", "Unregistering common receivers")
        // Each receiver is passed to T while the lock on f is held. Every element of h must be a
        // RegisteredReceiver, or the cast throws.
        synchronized(persistenceHub.f as com.bumptech.glide.load.model.s) {
            for (registeredReceiver in persistenceHub.h as List<*>) {
                persistenceHub.T((registeredReceiver as RegisteredReceiver).receiver)
            }
        }

        // Identifiers
        context.sdkIdUpdater().refresh()

        // Phone state
        val phoneStateTrackers = context.phoneStateTrackers()
        for (tracker in phoneStateTrackers) {
            // The listener lists are cleared under the tracker's lock. compareAndSet lets only the
            // caller that flips listening from true to false release the handle, so a second
            // reset, or a tracker that was not listening, releases nothing.
            synchronized(tracker.lock) {
                tracker.signalListeners.clear()
                tracker.cellListeners.clear()
                tracker.serviceStateListeners.clear()
                if (tracker.listening.compareAndSet(true, false)) {
                    Logger.log(
                        "TelephonyPhoneStateRepo",
                        "Releasing phone state listeners " +
                            "for TelephonyManager ${tracker.telephonyManager}",
                    )
                    tracker.listenerHandle?.release()
                }
            }
        }
    }
}

/*
 * Watches a fullscreen ad through event-bus events and hides or reports it once it stays up past
 * limitDurationMs. fillEventsData maps the display, close and block events to handlers. A display
 * stores a weak reference to the dialog or activity and starts one delayed check, while close and
 * block cancel that check. When the delay ends, forceCloseIfNeeded hides a showing dialog. With no
 * dialog, it checks an activity whose class is in classNameList and publishes the exceeded event.
 * releaseResources cancels the check and drops all state.
 */
package p.haeg.adengine

import android.app.Activity
import android.app.Dialog
import com.appharbr.sdk.engine.AdBlockReason
import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class FullscreenAdController(
    val eventBus: EventBus,
    val coroutineScope: CoroutineScope,
    private val mediation: AdSdk,
    val adNetwork: AdSdk,
    private val adFormat: AdFormat,
    private val classNameList: List<String>,
) : EventsProvider,
    Releasable {

    /**
     * Read from the delay coroutine, hence volatile; zero or less disables scheduling, and the
     * value is converted with TimeUnit.SECONDS, so 5 waits 5000 ms.
     */
    @Volatile
    var limitDurationMs: Long = 0L
    /**
     * Weak references, so this controller does not keep a finished activity or dialog alive.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var dialogRef: WeakReference<Dialog>? = null
    private var scheduledCheckJob: Job? = null
    val tracker = Registry.tracker()

    override val eventsData = mutableListOf<EventData<*>>()

    /**
     * Each call appends, so calling it twice registers every handler twice.
     */
    override fun fillEventsData() {
        eventsData.add(EventData(EventType.ON_AD_ACTIVITY_DISPLAYED, ::onAdDisplayActivity))
        eventsData.add(EventData(EventType.ON_AD_DIALOG_DISPLAYED, ::onAdDisplayDialog))
        eventsData.add(EventData(EventType.ON_AD_CLOSED, ::onAdClosed))
        eventsData.add(EventData(EventType.ON_AD_BLOCKED, ::onAdBlocked))
    }

    override fun releaseResources() {
        cancelScheduledCheck()
        // Zeroing the limit makes later display events schedule nothing.
        limitDurationMs = 0L
        eventsData.clear()
        activityRef?.clear()
        dialogRef?.clear()
        scheduledCheckJob?.cancel()
        scheduledCheckJob = null
    }

    open fun onAdDisplayActivity(activity: Activity?) {
        // A null activity keeps any earlier reference but still restarts the timer.
        activity?.let { activityRef = WeakReference(it) }
        scheduleLimitCheck()
    }

    open fun onAdDisplayDialog(dialog: Dialog?) {
        dialog?.let { dialogRef = WeakReference(it) }
        scheduleLimitCheck()
    }

    open fun onAdClosed(ad: Any?) {
        cancelScheduledCheck()
    }

    open fun onAdBlocked(reasons: Array<AdBlockReason>) {
        cancelScheduledCheck()
    }

    open fun forceCloseIfNeeded() {
        // Try to force close on provided dialog or based on activity name.
        val dialog = dialogRef?.get()
        // A captured dialog takes precedence: if it is no longer showing, the method returns
        // without looking at activities.
        if (dialog != null) {
            if (!dialog.isShowing) {
                return
            }
            // closeDialogAfterLimit is handed to the bus as the action for this event rather than
            // called here.
            eventBus.publish(EventType.BEFORE_AD_FORCE_CLOSED, dialog) {
                closeDialogAfterLimit()
            }
        } else {
            if (classNameList.isEmpty()) {
                return
            }
            // Forget a captured activity that is not one of the expected ad activities.
            activityRef?.get()?.let {
                // After clearing, the lookup below falls back to ActivityProvider's current
                // activity, which may be a matching one.
                if (!classNameList.contains(it.javaClass.name)) {
                    activityRef?.clear()
                    onActivityClassDetected(it.javaClass.name)
                }
            }
            // If we didn't capture activity class name we might be able to extract it from current activity.
            val currentActivity = activityRef?.get() ?: ActivityProvider.currentActivity()
            if (currentActivity != null) {
                if (!classNameList.contains(currentActivity.javaClass.name)) {
                    onActivityClassDetected(currentActivity.javaClass.name)
                } else {
                    eventBus.publish(EventType.BEFORE_AD_FORCE_CLOSED, currentActivity) {
                        checkFullscreenLimit(
                            WeakReference(
                                currentActivity
                            )
                        )
                    }
                }
            }
        }
    }

    fun onActivityClassDetected(extractedActivityClassName: String?) = Unit

    /**
     * Publishes the exceeded event with the limit only when ClassUtils reports the activity as
     * showing; the activity itself is not closed here.
     */
    private fun checkFullscreenLimit(activity: WeakReference<Activity>) {
        val exceedsDuration = ClassUtils.isActivityShowing(activity)
        if (exceedsDuration) {
            eventBus.publish(EventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION, limitDurationMs)
        }
    }

    fun isDisabledAdNetwork(listOfDisabledAdNetworks: List<AdSdk>?) =
        listOfDisabledAdNetworks?.contains(adNetwork) ?: false

    /**
     * Returns this controller when isConfigAllowed is false, that is, when a configuration exists,
     * the SDK is not disabled and this ad format is enabled; otherwise returns null.
     */
    open fun resolveAdController(): EventsProvider? {
        return when (isConfigAllowed()) {
            false -> this
            true -> null
        }
    }

    fun isConfigAllowed(): Boolean {
        if (SdkConfigHolder.getConfiguration() != null && !SdkConfigHolder.isDisabled()) {
            if (ClassUtils.isAdFormatEnabled(SdkConfigHolder.getConfiguration()?.getAdFormats(), adFormat)) {
                return false
            }
        }

        return true
    }

    private fun closeDialogAfterLimit() {
        coroutineScope.launch(Dispatchers.Main) {
            // Dialog.hide must run on the main thread; the reference is read again when the
            // coroutine runs, so a dialog cleared in the meantime publishes nothing.
            dialogRef?.get()?.let { dialog ->
                dialog.hide()
                eventBus.publish(EventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION, limitDurationMs)
                eventBus.publish(EventType.AFTER_AD_FORCE_CLOSED, dialog)
            }
        }
    }

    fun scheduleLimitCheck() {
        if (limitDurationMs > 0L) {
            // Cancelling first keeps a single pending check, so a second display event restarts
            // the full delay.
            cancelScheduledCheck()
            scheduledCheckJob = coroutineScope.launch {
                delay(TimeUnit.SECONDS.toMillis(limitDurationMs))
                if (isActive) {
                    forceCloseIfNeeded()
                }
            }
        }
    }

    fun cancelScheduledCheck() {
        scheduledCheckJob?.cancel()
        scheduledCheckJob = null
    }

}

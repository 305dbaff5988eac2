/*
 * Closes an ad dialog when the event bus reports AFTER_AD_FORCE_CLOSED, by calling the dialog's
 * handleCloseClick through reflection. The listener is registered on construction and stays on the
 * bus until unregisterListener is called.
 */
package p.haeg.adengine

import android.app.Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.prebid.mobile.rendering.interstitial.AdBaseDialog

class DialogCloseHandler(
    private val adNetwork: AdNetworkParams
) {

    init {
        adNetwork.eventBus()
            .register(AdEvent.AFTER_AD_FORCE_CLOSED, ::beforeAdForceClosed)
    }

    fun unregisterListener() {
        adNetwork.eventBus()
            .unregister(AdEvent.AFTER_AD_FORCE_CLOSED, ::beforeAdForceClosed)
    }

    private fun beforeAdForceClosed(dialog: Dialog?){
        invokeHandleCloseClick(dialog)
    }

    private fun invokeHandleCloseClick(dialog: Dialog?) {
        if(dialog == null) return
        try {
            // handleCloseClick is not public, so it is called reflectively on the main thread.
            val method = AdBaseDialog::class.java.getDeclaredMethod("handleCloseClick")
            // If the lookup fails, the exception goes to the empty catch and no close happens.
            method.isAccessible = true
            adNetwork.coroutineScope().launch(Dispatchers.Main){
                method.invoke(dialog)
            }
        } catch (e: Exception) {
        }
    }
}

/*
 * Starts the purchase flow for one product. It queries details with the given params and stops if
 * the service is unavailable, the listing is missing or the activity is not resumed. Otherwise it
 * records the listing's price in the shared cache, then builds one-item flow params and launches
 * them on the billing client.
 */
package com.garlano.coreprovider.billing

import androidx.activity.r
import androidx.fragment.app.L
import androidx.lifecycle.A
import androidx.lifecycle.o
import androidx.work.impl.model.u
import com.android.billingclient.api.d
import com.android.billingclient.api.l
import com.garlano.coreprovider.billing.model.AppSkuPrice
import com.google.android.exoplayer2.drm.v
import com.google.android.gms.internal.play_billing.zzaa

class LaunchProPurchase(
    private val billingManager: BillingManager,
    private val queryParams: d,
    private val activity: L,
) {
    /**
     * Key for the cached price, used whichever product queryParams asks for.
     */
    private val sku = "pro_upgrade"

    suspend fun purchase() {
        val result = v.n(billingManager.billingClient, queryParams)

        // Response code 2 means the billing service is unavailable
        if (result.a.a == 2) {
            val billingErrorMessage = "Billing service unavailable"
            // The error message is handed to the UI thread as a runnable instead of being shown
            // from the calling coroutine.
            activity.runOnUiThread(
                r(29, activity, billingErrorMessage)
            )
            return
        }

        // No result means we don't have the sku we want, leave
        val listing = result.b?.firstOrNull()
        if (listing == null) {
            timber.log.d.a.c("SKU $sku doesn't exist, ignoring purchase")
            return
        }

        // If we're not there, leave.
        val isAtLeastResumed = (activity.lifecycle as A).d_3.let {
            // Only states at or past RESUMED pass, so an activity that is started but not resumed
            // does not launch the flow.
            it.compareTo(o.RESUMED) >= 0
        }
        if (!isAtLeastResumed) {
            return
        }

        val offer = listing.a()
        // Skipped when the listing has no offer, which leaves any earlier cached price in place.
        if (offer != null) {
            billingManager.productCache[sku] = AppSkuPrice(sku, offer.a, offer.b)
        }

        val objectHolder = com.airbnb.lottie.network.d()
        objectHolder.b_3 = listing
        // The offer's c becomes the value that the later check calls offerToken; with no offer,
        // c_3 stays unset.
        listing.a()?.c?.let {
            objectHolder.c_3 = it
        }
        zzaa.zzc(objectHolder.b_3 as l?, "ProductDetails is required for constructing ProductDetailsParams.")
        // This second check runs only when the listing's h is non-null; otherwise a missing c_3 is
        // not checked.
        if ((objectHolder.b_3 as l).h != null) {
            zzaa.zzc(
                objectHolder.c_3 as String?,
                "offerToken is required for constructing ProductDetailsParams for subscriptions."
            )
        }

        // Launch the flow
        val billingParams = com.android.billingclient.api.e(objectHolder)
        val flowBuilder = u(8)
        flowBuilder.f =
            androidx.media3.common.util.c(2)
                .also { it.c = true }
        // The flow is given exactly one product entry.
        flowBuilder.c_3 = ArrayList(listOf(billingParams))
        billingManager.billingClient.b(activity, flowBuilder.C())
    }
}

/*
 * Keeps a billing client, a job store, a network monitor, a details listener and an event tracker;
 * queryPurchases reads only the event tracker, passing its result with the query to a_2.y.
 */
package com.garlano.mytunerlib.billing

import com.android.billingclient.api.c
import com.android.billingclient.api.q
import com.android.billingclient.ktx.a_2
import com.garlano.mytunerlib.purchases.PurchaseQuery
import com.garlano.mytunerlib.network.NetworkMonitor
import com.criteo.publisher.csm.w
import java.io.Serializable

class PurchaseVerifier(
    val billingClient: c,
    val jobStore: androidx.work.impl.model.c,
    val repository: NetworkMonitor,
    val detailsListener: q,
    val eventTracker: w
) {

    // Loads the purchases and narrows them down to the given query.
    suspend fun queryPurchases(query: PurchaseQuery): Serializable {
        val purchases = eventTracker.L()
        // The cast makes a result that is not Serializable fail at runtime with ClassCastException
        // instead of being returned.
        return a_2.y(purchases, query) as Serializable
    }
}

/*
 * Answers whether the user owns any product id from the constructor's list, and fetches prices for
 * single products on demand. queryProduct serves prices from productCache and otherwise runs
 * SkuPriceFetcher in the supplied scope, caching what it returns. Each purchase check hands a
 * CompletableDeferred to a listener object and either starts the client query or completes the
 * listener at once on failure. It then awaits the deferred and matches the returned product ids
 * against skus. refreshProStatus tries the recent check first and falls back to the history check;
 * billingClient and listener must be assigned before these run.
 */
package com.garlano.coreprovider.billing

import android.app.Application
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.b
import com.android.billingclient.api.c
import com.android.billingclient.api.d
import com.android.billingclient.api.n
import com.android.billingclient.api.o
import com.android.billingclient.api.q
import com.android.billingclient.api.t
import com.android.billingclient.api.z
import com.garlano.coreprovider.billing.model.AppSkuPrice
import com.garlano.ituner.BillingListener
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.P
import kotlinx.coroutines.async

class BillingManager(
    private val application: Application,
    skuList: ArrayList<String>,
    private val productType: String,
) {
    var scope: kotlinx.coroutines.internal.e? = null
    private val listeners = ArrayList<BillingListener>()
    /**
     * Kept as a set so the final membership checks are hash lookups; repeated ids in skuList
     * collapse to one entry.
     */
    private val skus = skuList.toSet()
    /**
     * Shared with LaunchProPurchase, which writes a price into it under its own product id after
     * fetching listing details.
     */
    val productCache = ConcurrentHashMap<String, AppSkuPrice>()
    lateinit var listener: MultiRoleHandler

    fun addListener(dispatcher: BillingListener) {
        // contains uses equals, so adding the same listener twice still leaves a single entry.
        if (!listeners.contains(dispatcher)) {
            listeners.add(dispatcher)
        }
    }

    fun removeListener(dispatcher: BillingListener) {
        listeners.remove(dispatcher)
    }

    /**
     * A cached price returns without any query. On a miss the request always names an inapp
     * product, whatever productType was given. A null from the fetcher is not cached, so the next
     * call for that id queries again.
     */
    suspend fun queryProduct(productId: String): AppSkuPrice? {
        productCache[productId]?.let {
            return it
        }

        val item = q(9, false).also {
            it.c_3 = productId
            it.d_3 = "inapp"
        }.p()

        val productDetailsListParams = c(12, false).also {
            it.z(Collections.singletonList(item))
        }

        val queryDetailsParams = d(productDetailsListParams)
        // Without a scope no query is started, and the caller gets null, just as for a failed
        // fetch.
        val currentScope = scope ?: return null
        return currentScope.async(
            P.a,
            block = SkuPriceFetcher(
                this,
                queryDetailsParams,
                productId
            )
        ).await()?.also {
            productCache[productId] = it
        }
    }

    lateinit var billingClient: com.android.billingclient.api.a_2

    private val recentQuery = MultiTypeListener(this, 0)
    private val historyQuery = MultiRoleHandler(this, 0)

    suspend fun hasPurchasedSkuInHistory(): Boolean? {
        // Debuggable builds report false, not null, so refreshProStatus passes false on to the
        // listener in that case.
        val isDebuggable = application.applicationInfo.flags.and(ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (isDebuggable) {
            return false
        }

        val startTime = System.nanoTime()
        val client = billingClient
        // The listener holds this deferred, and the await below returns only after the listener
        // has been called. So each failure branch calls the listener itself, and otherwise the
        // started query is left to do so.
        val deferred = CompletableDeferred<n>()
        val historyListener = d().also {
            it.b_3 = deferred
        }
        // When the client reports it is not connected, no query is queued; the listener is
        // completed at once with the disconnected result.
        if (!client.a()) {
            val disconnected = z.l
            client.g(com.android.billingclient.api.x.a(2, 11, disconnected))
            historyListener.U(disconnected, null)
        } else if (client.f(
                t(client, historyListener, 2),
                30000L,
                androidx.core.app.h(15, client, historyListener),
                client.c()
            ) == null
        ) {
            // When f returns null, the listener is completed with the result of e(), so the await
            // below still finishes.
            val errorResult = client.e()
            client.g(com.android.billingclient.api.x.a(25, 11, errorResult))
            historyListener.U(errorResult, null)
        }
        val result = deferred.await()
        val endTime = System.nanoTime()
        // Converts nanoseconds to milliseconds, e.g. 2_500_000 ns gives 2.5 ms.
        val totalPurchasesSearchDuration = (endTime - startTime) / 1_000_000.0
        timber.log.d.a.f("Init querying purchases (FULL_HISTORY) elapsed time: $totalPurchasesSearchDuration ms")

        // Get results; 0 is the OK response code
        val resultCode = result.a.a
        // A non-zero code, or a null record list, gives null, so callers can tell a failed query
        // from having no purchase.
        val pRecords = if (resultCode != 0) {
            timber.log.d.a.k("Billing client was null or result code ($resultCode) was bad - quitting")
            return null
        } else {
            timber.log.d.a.a("Query full inventory SUCCESS")
            result.b ?: run {
                timber.log.d.a.k("Purchase history record was null - quitting")
                return null
            }
        }

        val skuList = pRecords
            .flatMap {
                val skuToCheck =
                    when {
                        // A record with a productIds array contributes every entry, e.g.
                        // {"productIds":["a","b"]} gives a and b. A single productId gives one id.
                        // A record with neither key, or whose productIds is not an array, gives
                        // none.
                        it.c.has("productIds") -> it.c.optJSONArray("productIds")?.let { ids ->
                            buildList {
                                for (i in 0 until ids.length()) {
                                    add(ids.optString(i))
                                }
                            }
                        } ?: emptyList()

                        it.c.has("productId") -> listOf(it.c.optString("productId"))

                        else -> emptyList()
                    }

                skuToCheck
            }

        // True as soon as one purchased id is in skus; an empty history gives false.
        return skuList.any { it in skus }
    }

    /**
     * Follows the same deferred-and-listener pattern as the history check, but for current
     * purchases, with each failure branch completing the listener itself.
     */
    suspend fun hasPurchasedSkuRecent(): Boolean? {
        val lastCheckAt = System.nanoTime()
        val client = billingClient

        // Query purchases through the async API
        val deferred = CompletableDeferred<o>()
        val purchasesListener = b().also {
            it.a = deferred
        }
        if (!client.a()) {
            val disconnected = z.l
            client.g(com.android.billingclient.api.x.a(2, 9, disconnected))
            purchasesListener.b(disconnected, zzai.zzk())
        } else if (TextUtils.isEmpty("inapp")) {
            zzb.zzk("BillingClient", "Please provide a valid product type.")
            val invalidType = z.g
            client.g(com.android.billingclient.api.x.a(50, 9, invalidType))
            purchasesListener.b(invalidType, zzai.zzk())
        } else if (client.f(
                t(client, purchasesListener, 1),
                30000L,
                androidx.core.app.h(14, client, purchasesListener),
                client.c()
            ) == null
        ) {
            val errorResult = client.e()
            client.g(com.android.billingclient.api.x.a(25, 9, errorResult))
            purchasesListener.b(errorResult, zzai.zzk())
        }
        val result = deferred.await()
        val phaseOneElapsed = (System.nanoTime() - lastCheckAt) / 1_000_000.0
        timber.log.d.a.f("Init querying purchases (RECENT) elapsed time: $phaseOneElapsed ms")

        // Failure breaks us out; 0 is the OK response code
        val resultCode = result.a.a
        val pRecords = if (resultCode != 0) {
            timber.log.d.a.k("Billing client was null or result code ($resultCode) was bad - quitting")
            return null
        } else {
            timber.log.d.a.a("Query recent inventory SUCCESS")
            // Unlike the history check, this list is used without a null check.
            result.b
        }

        // Collect purchases that aren't pending (raw state 4)
        val historicalPurchases = ArrayList<Purchase>()
        for (record in pRecords) {
            // Records without a purchaseState default to 1 and are kept; only an explicit 4 is
            // skipped.
            if (record.c.optInt("purchaseState", 1) != 4) {
                historicalPurchases.add(record)
            }
        }

        // Collect the SKUs of those purchases
        val allSkus = ArrayList<String>()
        for (oldPurchase in historicalPurchases) {
            allSkus.addAll(oldPurchase.a())
        }

        // If any are in our catalog, we're Pro
        return allSkus.any { it in skus }
    }

    companion object {
        /**
         * A true from the recent check is reported at once, and a null stops without notifying the
         * listener. Only a false falls through to the history check, and a null from that also
         * leaves the listener untouched.
         */
        suspend fun refreshProStatus(billingManager: BillingManager) {
            val hasPurchasedRecent = billingManager.hasPurchasedSkuRecent()
            if (hasPurchasedRecent == null) {
                // Something went wrong with null value, don't update
                return
            }
            if (hasPurchasedRecent) {
                billingManager.listener.onPurchaseStatusChanged(true)
                return
            }

            val hasPurchasedHistory = billingManager.hasPurchasedSkuInHistory()
            if (hasPurchasedHistory != null) {
                billingManager.listener.onPurchaseStatusChanged(hasPurchasedHistory)
            }
        }
    }
}

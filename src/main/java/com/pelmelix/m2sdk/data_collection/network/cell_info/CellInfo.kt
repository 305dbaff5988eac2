package com.pelmelix.m2sdk.data_collection.network.cell_info

import android.content.Context
import android.telephony.SubscriptionManager
import com.pelmelix.m2sdk.business.models.SubInfo
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategy

/** Reads cell info through the technology strategies, in the order given. */
class CellInfoCollector(val strategies: List<TechnologyStrategy>)

object SubscriptionUtils {
    /** The active SIM subscriptions; empty when READ_PHONE_STATE is not held. */
    @JvmStatic
    fun getSubscriptions(context: Context): ArrayList<SubInfo> {
        val manager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
        val infos = try {
            manager?.activeSubscriptionInfoList
        } catch (e: SecurityException) {
            null
        }
        return ArrayList(infos.orEmpty().map { SubInfo(it.subscriptionId) })
    }
}

/*
 * Returns the application's billing manager, possibly null, each time it is invoked;
 * BuyPremiumFragment passes it to lazy.
 */
package com.tordato.countryradios.screens.buypremium

import com.garlano.coreprovider.billing.BillingManager
import com.garlano.ituner.MyApplication

object BillingProviderLambda: () -> BillingManager? {

    override fun invoke(): BillingManager? {
        val app = MyApplication.getInstance()
        return app.billingManager
    }
}

/*
 * Holds the billing manager and an H holder that a PriceFetchCoroutine, launched from the
 * constructor, can fill; result exposes the same H object as mutableResult.
 */
package com.tordato.countryradios.screens.buypremium;

import androidx.lifecycle.H;
import androidx.lifecycle.X;
import androidx.lifecycle.d0;

import com.garlano.coreprovider.billing.BillingManager;

import kotlinx.coroutines.E;
import kotlinx.coroutines.P;

public final class BuyPremiumViewModel extends d0 {
    public final BillingManager billing;
    public final H mutableResult;
    public final H result;

    public BuyPremiumViewModel(BillingManager billingManager) {
        this.billing = billingManager;
        // Created before the launch so the coroutine already has a holder to write to.
        this.mutableResult = new H();
        E.A(X.h(this), P.b, 0, new PriceFetchCoroutine(this, null), 2);
        this.result = this.mutableResult;
    }
}

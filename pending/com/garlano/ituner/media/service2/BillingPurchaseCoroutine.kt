/*
 * Passes the purchase's c value to the presenter's radioBroadcasters.handleBillingUpdate when
 * invoked.
 */
package com.garlano.ituner.media.service2

import com.android.billingclient.api.h

class BillingPurchaseCoroutine(
    private val presenter: PlaybackPresenter,
    private val purchase: h
) {

    suspend operator fun invoke() = presenter.radioBroadcasters.handleBillingUpdate(purchase.c)
}

/*
 * Suspends until refreshProStatus finishes; no separate connection step happens here.
 */
package com.garlano.coreprovider.billing

internal suspend fun Billing.connectAndRefresh() {
    refreshProStatus()
}

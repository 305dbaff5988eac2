/*
 * Runs one of two fragment cleanups: kind 0 releases the adapter's ads and then drops the adapter,
 * and any other kind clears observersRegistered. Both return Unit.
 */
package com.tordato.countryradios.screens.search

class SearchCleanupAction(
    private val owner: SearchResultsFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                owner.adapter?.releaseAds()
                owner.adapter = null
                Unit
            }
            else -> {
                owner.observersRegistered = false
                Unit
            }
        }
    }
}

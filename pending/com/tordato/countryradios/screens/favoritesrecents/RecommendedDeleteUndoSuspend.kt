/*
 * Toggles a favorite from the recommended screen and then offers an undo. It mirrors the recents
 * version, but takes its view model from favoritesViewModel and builds the undo action from
 * billing.
 */
package com.tordato.countryradios.screens.favoritesrecents

import com.garlano.coreprovider.billing.MultiRoleHandler
import com.garlano.mytuner.dataprovider.db.objects.Station2
import com.tordato.radios.ve.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RecommendedDeleteUndoSuspend(
    private val fragment: RecommendedFragment,
    val station: Station2,
    private val billing: MultiRoleHandler
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.favoritesViewModel.value
        val result = withContext(kotlinx.coroutines.P.b) {
            DeleteFavoriteSuspend(viewModel, station).invoke(this)
        }

        // Nothing is shown if the fragment lost its view while the toggle ran under P.b.
        val view = fragment.view ?: return

        // Only a false toggle result leads to g0, which is given the deleted text, 10000, the undo
        // label and an action built from billing and station.
        if (!result) {
            com.facebook.appevents.ml.f.g0(
                view,
                fragment.getString(R.string.TRANS_FAVORITE_DELETED),
                10000,
                fragment.getString(R.string.TRANS_FAVORITE_DELETED_UNDO),
                androidx.datastore.preferences.b(25, billing, station),
                null
            ).f()
        }
    }
}

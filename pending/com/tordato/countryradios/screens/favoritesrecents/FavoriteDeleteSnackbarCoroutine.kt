/*
 * Deletes one favorite station through the fragment's view model inside withContext(P.b). Only if
 * that call returns false and the fragment still has a view does it build an action from the
 * deleted and undo strings, 10000 and a b(23, undoTarget, station) value, and then call f() on it.
 */
package com.tordato.countryradios.screens.favoritesrecents

import com.garlano.mytuner.dataprovider.db.objects.Station2
import com.tordato.radios.ve.R
import kotlinx.coroutines.P
import kotlinx.coroutines.withContext

class FavoriteDeleteSnackbarCoroutine(
    private val fragment: FavoritesFragment,
    private val station: Station2,
    private val undoTarget: com.android.billingclient.api.c,
) {
    suspend fun deleteAndShowUndo() {
        val viewModel = fragment.favoritesViewModel
        // withContext suspends the caller until deleteFavorite returns, and that Boolean becomes
        // the block's value.
        val finished: Boolean = withContext(P.b) {
            viewModel.deleteFavorite(station)
        }
        if (!finished) {
            // view is null once the fragment's view is destroyed, and then nothing is built.
            fragment.view?.apply {
                val snackAction = com.facebook.appevents.ml.f.g0(
                    this,
                    fragment.getString(R.string.TRANS_FAVORITE_DELETED),
                    10000,
                    fragment.getString(R.string.TRANS_FAVORITE_DELETED_UNDO),
                    androidx.datastore.preferences.b(23, undoTarget, station),
                    null,
                )
                snackAction.f()
            }
        }
    }
}

/*
 * Toggles a favorite from the recents screen and then offers an undo. DeleteFavoriteSuspend runs
 * under the P.b context, and the rest resumes in the caller's context.
 */
package com.tordato.countryradios.screens.favoritesrecents

import com.garlano.android.fragment.FragmentCallback
import com.garlano.mytuner.dataprovider.db.objects.Station2
import com.tordato.radios.ve.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RecentsDeleteUndoSuspend(
    private val fragment: RecentsFragment,
    val station: Station2,
    private val callback: FragmentCallback
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val wasDeleted = withContext(kotlinx.coroutines.P.b) {
            DeleteFavoriteSuspend(viewModel, station).invoke(this)
        }

        // A fragment whose view is gone by the time the toggle returns gets no message.
        val view = fragment.view ?: return

        // Only a false toggle result leads to the g0 call, which is given the deleted text, 10000,
        // the undo label and an action built from callback and station.
        if (!wasDeleted) {
            com.facebook.appevents.ml.f.g0(
                view,
                fragment.getString(R.string.TRANS_FAVORITE_DELETED),
                10000,
                fragment.getString(R.string.TRANS_FAVORITE_DELETED_UNDO),
                androidx.datastore.preferences.b(24, callback, station),
                null
            ).f()
        }
    }
}

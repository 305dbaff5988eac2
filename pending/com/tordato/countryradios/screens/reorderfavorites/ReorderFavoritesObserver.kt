/*
 * Handles events for the reorder-favorites screen, and the constructor mode picks the branch. Mode
 * 0 treats each event as a ResultState and refills the fragment's adapter. Any other mode treats
 * each event as a ReorderEvent after a save attempt.
 */
package com.tordato.countryradios.screens.reorderfavorites

import android.os.Handler
import android.os.Looper

import androidx.activity.o

import com.garlano.ituner.usecases.location.LocationUseCase
import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.ResultState
import com.tordato.countryradios.base.viewmodel.Success
import com.facebook.appevents.iap.l

import kotlin.text.t

// Mode 0 observes the favorites list state, any other mode observes the save events.
class ReorderFavoritesObserver(private val fragment: ReorderFavoritesFragment, private val mode: Int) : Function1<Any?, Unit> {
   override fun invoke(event: Any?) {
      when (mode) {
         0 -> {
            // The cast throws ClassCastException if a mode 0 instance gets an event that is not a
            // ResultState.
            val state = event as ResultState<*>
            // A LoadingState changes nothing, so the adapter keeps showing its current rows while
            // loading.
            if (state !is LoadingState) {
               if (state is Success<*>) {
                  val adapter = this.fragment.adapter
                  // When the fragment's adapter is null, as after AdapterResetLambda mode 0 clears
                  // it, the result is dropped.
                  if (adapter != null) {
                     val list = state.data as List<*>
                     // Copying into a new ArrayList means the adapter does not share the state's
                     // list.
                     adapter.items = ArrayList(list)
                     adapter.currentLocation = LocationUseCase.getCurrentLocation()
                     // The range covers only the new list, so a 3-item result notifies rows 0 to
                     // 2.
                     adapter.notifyItemRangeChanged(0, list.size)
                  }
               } else if (state is Failed) {
                  val adapter = this.fragment.adapter
                  if (adapter != null) {
                     // On failure the adapter gets an empty list and the notified range has count
                     // zero.
                     adapter.items = ArrayList(emptyList<Any?>())
                     adapter.currentLocation = LocationUseCase.getCurrentLocation()
                     adapter.notifyItemRangeChanged(0, 0)
                  }
               }
            }
         }
         else -> {
            val reorderEvent = event as ReorderEvent
            // SavedEvent is matched by equality and SaveError by type, and any other ReorderEvent
            // is ignored.
            if (reorderEvent == SavedEvent) {
               l.f(this.fragment).p()
            } else if (reorderEvent is SaveError) {
               val context = this.fragment.context
               // Nothing is posted while the fragment has no context.
               if (context != null && !t.I("Error while saving favorites")) {
                  // Posting to a Handler on the main looper runs the message on the main thread,
                  // whatever thread delivered the event.
                  Handler(Looper.getMainLooper()).post(o(context, "Error while saving favorites", 0, 7))
               }
            }
         }
      }
   }
}

/*
 * Saves the reordered favorites with saveOrder, then publishes SavedEvent, or SaveError with the
 * caught exception. Either event is published only when E.v(scope) returns true.
 */
package com.tordato.countryradios.screens.reorderfavorites

import kotlinx.coroutines.D
import kotlinx.coroutines.E

fun ReorderFavoritesViewModel.saveFavorites(
   originalItems: ArrayList<*>,
   reorderedItems: List<*>,
   scope: D
) {
   try {
      ReorderFavoritesViewModel.saveOrder(this, originalItems, reorderedItems)
      if (E.v(scope)) {
         this.mutableEvents.j(SavedEvent)
      }
   } catch (e: Exception) {
      if (E.v(scope)) {
         this.mutableEvents.j(SaveError(e))
      }
   }
}

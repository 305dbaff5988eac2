/*
 * Fetches the favorites sorted by name and publishes Success with them, or Failed with the caught
 * exception. Either result is published only when E.v(scope) returns true.
 */
package com.tordato.countryradios.screens.reorderfavorites

import com.garlano.ituner.repositories.LibrarySortRepository
import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.Success

import kotlinx.coroutines.D
import kotlinx.coroutines.E

fun ReorderFavoritesViewModel.loadFavorites(scope: D) {
   try {
      val items = kotlin.collections.m.R((this.repository.value as LibrarySortRepository).getSortedByName())
      if (E.v(scope)) {
         this.mutableItems.j(Success(items))
      }
   } catch (e: Exception) {
      if (E.v(scope)) {
         this.mutableItems.j(Failed(e))
      }
   }
}

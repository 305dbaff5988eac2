/*
 * Returns a new LibrarySortRepository on every invoke call.
 */
package com.tordato.countryradios.screens.reorderfavorites

import com.garlano.ituner.repositories.LibrarySortRepository

object RepositoryFactory : () -> LibrarySortRepository {
   override fun invoke(): LibrarySortRepository {
      return LibrarySortRepository()
   }
}

package com.tordato.countryradios.screens.reorderfavorites

import androidx.recyclerview.widget.C

// Mode 0 clears the fragment's adapter, any other mode builds the item touch helper.
class AdapterResetLambda(private val fragment: ReorderFavoritesFragment, private val mode: Int) : () -> Any {
   override fun invoke(): Any {
      when (mode) {
         0 -> {
            // With the adapter cleared, the list observer drops incoming states until a new
            // adapter is assigned.
            this.fragment.adapter = null
            return Unit
         }
         else -> {
            val callback = FavoritesTouchCallback()
            callback.a = -1
            callback.d = 0
            callback.e = 51
            return C(callback)
         }
      }
   }
}

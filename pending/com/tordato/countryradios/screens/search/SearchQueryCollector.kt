/*
 * Forwards each collected query as a String to the view model's search, passing false.
 */
package com.tordato.countryradios.screens.search

class SearchQueryCollector(private val fragment: SearchFragment) {
    suspend operator fun invoke(it: CharSequence) {
        fragment.viewModel.search(it.toString(), false)
    }
}

/*
 * Maps an integer kind to what a view-model lookup needs for a fragment. The result is the
 * activity's ViewModelStore, its creation extras or default factory, the fragment itself, or a
 * back stack entry of the main or search navigation graph.
 */
package com.tordato.countryradios.screens.home.recents

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.tordato.radios.ve.R

class FragmentViewModelProvider(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    /**
     * Kinds repeat in groups, so 0, 4, 10, 14, 22 and 26 all give the store. Every kind above 28
     * or below 0 falls through to the main-graph entry.
     */
    override fun invoke(): Any? = when (kind) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment
        4 -> fragment.requireActivity().viewModelStore
        5 -> fragment.requireActivity().defaultViewModelCreationExtras
        6 -> fragment.requireActivity().defaultViewModelProviderFactory
        7 -> fragment
        // getBackStackEntry throws IllegalArgumentException when that graph is not on the back
        // stack.
        8 -> fragment.findNavController().getBackStackEntry(R.id.cr_nav_graph_main)
        9 -> fragment
        10 -> fragment.requireActivity().viewModelStore
        11 -> fragment.requireActivity().defaultViewModelCreationExtras
        12 -> fragment.requireActivity().defaultViewModelProviderFactory
        13 -> fragment.findNavController().getBackStackEntry(R.id.cr_nav_graph_main)
        14 -> fragment.requireActivity().viewModelStore
        15 -> fragment.requireActivity().defaultViewModelCreationExtras
        16 -> fragment.requireActivity().defaultViewModelProviderFactory
        17 -> fragment.findNavController().getBackStackEntry(R.id.cr_nav_graph_main)
        18 -> fragment
        19 -> fragment
        20 -> fragment.findNavController().getBackStackEntry(R.id.cr_nav_search_graph)
        21 -> fragment.findNavController().getBackStackEntry(R.id.cr_nav_search_graph)
        22 -> fragment.requireActivity().viewModelStore
        23 -> fragment.requireActivity().defaultViewModelCreationExtras
        24 -> fragment.requireActivity().defaultViewModelProviderFactory
        25 -> fragment
        26 -> fragment.requireActivity().viewModelStore
        27 -> fragment.requireActivity().defaultViewModelCreationExtras
        28 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment.findNavController().getBackStackEntry(R.id.cr_nav_graph_main)
    }
}

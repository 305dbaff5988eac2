/*
 * Turns one integer index into a single lookup on a lazily resolved owner, so one function class
 * can act as many view-model store or creation-extras suppliers. Even indices from 0 to 28 return
 * the view model store. Odd indices, and every index outside 0 to 28, return creation extras.
 * Indices 0, 1, 22, 23 and 26 to 28, plus the else branch, cast the owner to NavBackStackEntry;
 * all others cast it to ViewModelStoreOwner.
 */
package com.tordato.countryradios.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Supplies either the view model store or the default creation extras of a lazily
 * resolved owner, depending on [index].
 */
class ViewModelOwnerProvider(@JvmField val ownerLazy: Lazy<*>, @JvmField val index: Int) : () -> Any? {
    /**
     * ownerLazy.value is read on every call, so the owner is first resolved at the first invoke,
     * not at construction. An owner of the wrong type makes the cast throw ClassCastException.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> (ownerLazy.value as NavBackStackEntry).viewModelStore
            1 -> (ownerLazy.value as NavBackStackEntry).defaultViewModelCreationExtras
            2 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            // An owner that does not implement HasDefaultViewModelProviderFactory gives
            // CreationExtras.Empty. For example, index 3 with a plain store owner returns Empty
            // rather than failing.
            3 -> ((ownerLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            4 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            5 -> ((ownerLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            6 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            7 -> ((ownerLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            8 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            9 -> ((ownerLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            10 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            11 -> ((ownerLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            12 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            13 -> ((ownerLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            14 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            15 -> ((ownerLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            16 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            17 -> ((ownerLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            18 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            19 -> ((ownerLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            20 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            21 -> ((ownerLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            // Indices 22 and 23 read a NavBackStackEntry directly, with no Empty fallback for the
            // extras.
            22 -> (ownerLazy.value as NavBackStackEntry).viewModelStore
            23 -> (ownerLazy.value as NavBackStackEntry).defaultViewModelCreationExtras
            24 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            25 -> ((ownerLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            26 -> (ownerLazy.value as NavBackStackEntry).viewModelStore
            27 -> (ownerLazy.value as NavBackStackEntry).defaultViewModelCreationExtras
            // Index 28 is the last store case. Every other index, negatives and values above 28
            // included, falls to the else branch and returns the entry's creation extras.
            28 -> (ownerLazy.value as NavBackStackEntry).viewModelStore
            else -> (ownerLazy.value as NavBackStackEntry).defaultViewModelCreationExtras
        }
    }
}

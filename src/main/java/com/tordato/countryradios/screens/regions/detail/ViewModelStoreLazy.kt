/*
 * Supplies, on each invoke, either the view model store or the default creation extras of the
 * owner held in viewModelLazy, with kind selecting which and the type to cast to. Even kinds 0 to
 * 14 return a store and odd kinds return extras. Kinds 4, 5, 6, 7, 10, 11, 12 and 13 cast to
 * NavBackStackEntry, and all others to ViewModelStoreOwner.
 */
package com.tordato.countryradios.screens.regions.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class ViewModelStoreLazy(
    val viewModelLazy: Lazy<*>,
    val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Reading viewModelLazy.value initializes it on the first invoke. An owner of the wrong
        // type throws ClassCastException.
        return when (kind) {
            0 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            1 -> {
                val o = viewModelLazy.value as ViewModelStoreOwner
                // Owners without a default factory fall back to CreationExtras.Empty.
                val impl = o as? HasDefaultViewModelProviderFactory
                impl?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            2 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            3 -> {
                val o = viewModelLazy.value as ViewModelStoreOwner
                val impl = o as? HasDefaultViewModelProviderFactory
                impl?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            4 -> (viewModelLazy.value as NavBackStackEntry).viewModelStore
            5 -> (viewModelLazy.value as NavBackStackEntry).defaultViewModelCreationExtras
            6 -> (viewModelLazy.value as NavBackStackEntry).viewModelStore
            7 -> (viewModelLazy.value as NavBackStackEntry).defaultViewModelCreationExtras
            8 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            9 -> {
                val o = viewModelLazy.value as ViewModelStoreOwner
                val impl = o as? HasDefaultViewModelProviderFactory
                impl?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            10 -> (viewModelLazy.value as NavBackStackEntry).viewModelStore
            11 -> (viewModelLazy.value as NavBackStackEntry).defaultViewModelCreationExtras
            12 -> (viewModelLazy.value as NavBackStackEntry).viewModelStore
            13 -> (viewModelLazy.value as NavBackStackEntry).defaultViewModelCreationExtras
            14 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            else -> {
                val o = viewModelLazy.value as ViewModelStoreOwner
                val impl = o as? HasDefaultViewModelProviderFactory
                impl?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}

/*
 * Produces the ViewModel factory for a lazily supplied store owner: the owner's own default
 * factory when it exposes one, otherwise the fragment's. Each invoke reads ownerLazy.value, so the
 * owner is resolved on the first call rather than at construction.
 */
package com.tordato.countryradios.screens.favoritesrecents

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // as? yields null when the owner does not implement HasDefaultViewModelProviderFactory,
        // which selects the fragment fallback.
        val owner: HasDefaultViewModelProviderFactory? = ownerLazy.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}

/*
 * Shows a loading placeholder and navigates to each destination the locals view model emits. The
 * observer is tied to the fragment's own lifecycle and registered in onAttach, so it is removed
 * when the fragment is destroyed.
 */
package com.tordato.countryradios.screens.locals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.tordato.radios.ve.R

class LocalsProxyFragment : Fragment() {
    /**
     * The producer runs lazily, on first access to the view model, to build its factory.
     */
    private val viewModel: LocalsViewModel by viewModels(factoryProducer = LocalsViewModelFactory.instance)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val navController = com.facebook.appevents.iap.l.f(this)
        viewModel.liveData.observe(this) { destination ->
            navController.navigate(destination)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.loading_placeholder, container, false)
    }
}

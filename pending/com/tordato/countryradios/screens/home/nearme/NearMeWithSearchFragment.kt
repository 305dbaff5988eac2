/*
 * Hosts a dynamic header for the near-me screen: onCreateView binds the inflated layout's header,
 * and onViewCreated wires the settings, search and list-type controls and sets the list type from
 * the stored grid preference.
 */
package com.tordato.countryradios.screens.home.nearme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.garlano.ituner.analytics2.EventLogger
import com.garlano.ituner.ad.natives.NativeAdClickListener
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader
import com.tordato.countryradios.screens.favoritesrecents.CheckChangeListener
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.radios.ve.R

import kotlin.NoWhenBranchMatchedException

class NearMeWithSearchFragment : Fragment() {

    var binding: org.greenrobot.eventbus.f? = null
    private  val viewModel: MainViewModel by activityViewModels()

    private  val analyticsLazy: Lazy<Any?> = lazy(ServiceFactory.analyticsSourceAlt)
    private  val gamesApiLazy: Lazy<Any?> = lazy(ServiceFactory.gamesApiSource)


    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedView = inflater.inflate(
            R.layout.cr_fragment_near_me_with_search,
            parent,
            false
        )
        // A layout without the header fails at once with the resource name of the missing id
        // instead of returning a half-built view.
        val dynamicHeader = com.android.billingclient.ktx.a_2.o(R.id.dynamic_header, inflatedView) as MainActivityDynamicHeader?
        if (dynamicHeader == null) {
            val resourceName = inflatedView.resources.getResourceName(R.id.dynamic_header)
            throw NullPointerException(
                "Missing required view with ID: " + resourceName
            )
        } else {
            val relativeLayout = inflatedView as RelativeLayout
            this.binding = org.greenrobot.eventbus.f(relativeLayout, dynamicHeader)
            return relativeLayout
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is only set in onCreateView, so this relies on onCreateView having run first,
        // and the !! throws otherwise.
        val header = this.binding!!.c as MainActivityDynamicHeader

        header.btnSettings
            .setOnClickListener(NativeAdClickListener(6, this, header))

        header.setOnSearchClickListener(
            androidx.mediarouter.app.c(
                this, 8
            )
        )

        // The list-type listener is built with the application and the analytics logger resolved
        // from analyticsLazy.
        val type = androidx.work.impl.model.c(
            12, this.requireActivity().application, this.analyticsLazy.value as EventLogger
        )
        header.listingType.setOnListTypeSelected(CheckChangeListener(type, 2))
        val application = this.requireActivity().application
        // The grid preference picks 2 or 1, which is converted to an ordinal; ordinal 1 selects
        // grid, 0 selects list, and anything else throws.
        val listTypeOrdinal = androidx.constraintlayout.core.g.e(
            if (org.chromium.support_lib_boundary.util.a_2.f(
                    application,
                    R.string.pref_key_best_list_is_grid,
                    true
                )
            ) 2 else 1
        )
        val isGrid = when (listTypeOrdinal) {
            0 -> false
            1 -> true
            else -> throw NoWhenBranchMatchedException()
        }
        // The header shows the stored list type as soon as the view is created.
        header.listingType.selectListType(isGrid, false)
    }
}

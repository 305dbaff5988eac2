/*
 * A header that inflates one fixed layout and exposes its settings button, country button and
 * listing-type toggle to callers. headerVersion always returns AlternativeWithoutIcon, so the init
 * block always takes that branch. That branch inflates the layout and looks up each required
 * child, throwing a NullPointerException that names any missing resource. It then builds the
 * search-bar binding and passes the kept pieces to searchBindings for storage. The public view
 * properties stay null until that finishes, and setOnSearchClickListener relies on the stored
 * binding.
 */
package com.tordato.countryradios.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import com.airbnb.lottie.network.d
import com.tordato.radios.ve.R

class MainActivityDynamicHeader @JvmOverloads
constructor(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    // Always null; this header never exposes an icon view.
    val appIcon: ImageView?
        get() = null
    // Set only by searchBindings during init; setOnSearchClickListener checks it before
    // registering anything.
    private var searchBarBinding: d? = null
    var listingType: ListingTypeView? = null
        private set
    var countryButton: ImageButton? = null
        private set
    var btnSettings: ImageButton? = null
        private set
    private val headerVersion: ListingTypeVariant
        get() {
            return ListingTypeVariant.AlternativeWithoutIcon
        }

    // Registers only when the stored binding exists and its b_3 member is non-null. The listener
    // is set on this header view itself, not on a child. If b_3 is non-null but not a
    // RelativeLayout, the cast throws ClassCastException.
    fun setOnSearchClickListener(listener: OnClickListener?) {
        if ((searchBarBinding?.b_3 as RelativeLayout?) != null) {
            setOnClickListener(listener)
        }
    }

    // The property initializers sit above this block, so their null defaults run first; moving
    // them below would reset what searchBindings stores here.
    init {
        val myInflater = LayoutInflater.from(context)
        when (headerVersion) {
            ListingTypeVariant.AlternativeWithoutIcon -> {
                // Inflated with attachToRoot false and then added explicitly, so view is the
                // layout's own root rather than this frame, and the lookups below search only
                // inside it.
                val view = myInflater.inflate(R.layout.cr_main_header_without_logo, this, false)
                addView(view)
                val btnSettings = view.findViewById<ImageButton>(R.id.btn_settings)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_settings))
                val countryButton = view.findViewById<AppCompatImageButton>(R.id.ib_current_country)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ib_current_country))
                val searchButtonsWrapper = view.findViewById<LinearLayout>(R.id.list_actions_container)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list_actions_container))
                val listingType = view.findViewById<ListingTypeView>(R.id.ordering_bar)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ordering_bar))
                val searchBarView = view.findViewById<View>(R.id.search_bar)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.search_bar))
                // These lookups run inside searchBarView, so et_search, ib_search and
                // search_buttons_wrapper must be nested under search_bar in the layout.
                val editText = searchBarView.findViewById<TextView>(R.id.et_search)
                    ?: throw NullPointerException("Missing required view with ID: " + searchBarView.resources.getResourceName(R.id.et_search))
                val searchButton = searchBarView.findViewById<ImageButton>(R.id.ib_search)
                    ?: throw NullPointerException("Missing required view with ID: " + searchBarView.resources.getResourceName(R.id.ib_search))
                val searchBarbuttons = searchBarView.findViewById<FrameLayout>(R.id.search_buttons_wrapper)
                    ?: throw NullPointerException("Missing required view with ID: " + searchBarView.resources.getResourceName(R.id.search_buttons_wrapper))
                // searchBarView must be a RelativeLayout, or this cast throws ClassCastException
                // during construction.
                val searchBar = d(searchBarView as RelativeLayout, searchBarbuttons)
                // Hands the kept views to searchBindings, which stores them in the properties
                // callers read.
                searchBindings(btnSettings, countryButton, listingType, searchBar)
            }
            else -> {}
        }
    }

    // Called once from init with non-null views, so btnSettings, countryButton and listingType are
    // non-null once construction ends.
    private fun searchBindings(button: ImageButton,
                               countryButton: AppCompatImageButton,
                               listingType: ListingTypeView,
                               searchBindings: d?) {
        this.btnSettings = button
        this.countryButton = countryButton
        this.searchBarBinding = searchBindings
        this.listingType = listingType
    }
}

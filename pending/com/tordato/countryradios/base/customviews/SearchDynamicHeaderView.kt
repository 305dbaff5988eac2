/*
 * A search header that inflates a fixed layout and checks that its children exist. It keeps the
 * settings button, the listing-type toggle and a holder of search-bar views. headerVersion always
 * returns AlternativeWithoutIcon, so init always inflates cr_search_header_without_logo and throws
 * a NullPointerException naming any missing child id. It then stores the kept views through
 * searchBindings. backButton and editText are computed from that holder on each read, while
 * appIcon and countryButton always return null.
 */
package com.tordato.countryradios.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder
import com.tordato.radios.ve.R

/**
 * Extends RelativeLayout and accepts a null AttributeSet, so it can also be built from code
 * without XML attributes.
 */
class SearchDynamicHeaderView @JvmOverloads
constructor(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet) {
    val appIcon: ImageView?
        get() = null
    // Holder of search-bar views; null until init stores it, and while null, backButton and
    // editText return null too.
    private var searchBarViews: ComponentHolder? = null
    var listingType: ListingTypeView? = null
        private set
    var btnSettings: ImageButton? = null
        private set
    // Always null; this header never exposes a country button.
    val countryButton: ImageButton?
        get() = null
    private val headerVersion: CustomViewStyle
        get() {
            return CustomViewStyle.AlternativeWithoutIcon
        }
    // Read from the holder and cast on every access rather than cached, so the result follows
    // whatever holder is currently stored.
    val backButton: ImageButton?
        get() = searchBarViews?.thirdValue as ImageButton?
    val editText: EditText?
        get() = searchBarViews?.secondValue as EditText?

    init {
        // Every property initializer is declared above this block, so searchBarViews and the other
        // fields get their null defaults before init assigns them.
        val myInflater = LayoutInflater.from(context)
        when (headerVersion) {
            CustomViewStyle.AlternativeWithoutIcon -> {
                // Inflated detached and then added explicitly, so view is the inflated layout's
                // root and the lookups stay within it.
                val view = myInflater.inflate(R.layout.cr_search_header_without_logo, this, false)
                addView(view)
                val btnSettings = view.findViewById<ImageButton>(R.id.btn_settings)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_settings))
                val countryButton = view.findViewById<AppCompatImageButton>(R.id.ib_current_country)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ib_current_country))
                val searchButtonsWrapper = view.findViewById<FrameLayout>(R.id.list_actions_container)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list_actions_container))
                val listingType = view.findViewById<ListingTypeView>(R.id.ordering_bar)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ordering_bar))
                val searchBarView = view.findViewById<View>(R.id.search_bar)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.search_bar))
                // etSearch, ibBack and search_buttons_wrapper are searched under searchBarView, so
                // they must be nested inside search_bar.
                val editText = searchBarView.findViewById<EditText>(R.id.etSearch)
                    ?: throw NullPointerException("Missing required view with ID: " + searchBarView.resources.getResourceName(R.id.etSearch))
                val backButton = searchBarView.findViewById<ImageButton>(R.id.ibBack)
                    ?: throw NullPointerException("Missing required view with ID: " + searchBarView.resources.getResourceName(R.id.ibBack))
                val searchBarbuttons = searchBarView.findViewById<FrameLayout>(R.id.search_buttons_wrapper)
                    ?: throw NullPointerException("Missing required view with ID: " + searchBarView.resources.getResourceName(R.id.search_buttons_wrapper))
                // Groups the three search-bar views into one holder, which becomes searchBarViews.
                val searchBar = ComponentHolder(editText, backButton, searchBarbuttons)
                searchBindings(btnSettings, listingType, searchBar)
            }
            else -> {}
        }
    }

    // Runs once per instance from init, so btnSettings and listingType are non-null once
    // construction ends.
    private fun searchBindings(button: ImageButton,
                               listingType: ListingTypeView,
                               searchBindings: ComponentHolder?) {
        this.btnSettings = button
        searchBarViews = searchBindings
        this.listingType = listingType
    }
}

/*
 * A two-button toggle inflated into this frame, with the buttons found under the grid and list
 * ids. The constructor inflates the layout and requires both image buttons. It wraps them in the
 * binding, applies the starting non-list state without notifying, and then wires each button's
 * click to updateSelection. updateSelection is the only place that writes listSelected. It swaps
 * which button is selected and visible, and it reports the new state to the listener set through
 * setOnListTypeSelected when asked to.
 */
package com.tordato.countryradios.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.work.impl.model.u
import com.tordato.radios.ve.R

class ListingTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    @JvmField
    val binding: u

    var listener: CheckableListener? = null
        private set
    var listSelected: Boolean = false

    /**
     * listener and listSelected are declared above, so they are initialized before this block
     * reads listSelected; binding must be assigned before updateSelection reads it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.cr_include_list_format, this)
        val ib1 = findViewById<ImageButton>(R.id.ib_listing_type_grid)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ib_listing_type_grid))
        val ib2 = findViewById<ImageButton>(R.id.ib_listing_type_list)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ib_listing_type_list))
        binding = u(this, ib1, ib2, 12)
        // Starting state: listSelected is false, so binding.f ends selected and visible and
        // binding.d_3 invisible; no notification, since no listener can be set yet.
        updateSelection(listSelected, false)
        ib2.setOnClickListener { updateSelection(true, true) }
        ib1.setOnClickListener { updateSelection(false, true) }
    }

    /**
     * There is no change check: passing the current value again reapplies the button states and,
     * when notify is true, calls the listener again.
     */
    fun updateSelection(newListSelection: Boolean, notifyListenerButtonChanged: Boolean) {
        listSelected = newListSelection
        val layoutSelectedButton: View = (if (listSelected) binding.d_3 else binding.f) as ImageButton
        val layoutUnselectedButton: View = (if (listSelected) binding.f else binding.d_3) as ImageButton

        //Change linked buttons state
        layoutSelectedButton.isSelected = true
        layoutSelectedButton.visibility = View.VISIBLE
        layoutUnselectedButton.isSelected = false
        // INVISIBLE keeps the hidden button's space in the layout, so toggling does not shift the
        // surrounding views.
        layoutUnselectedButton.visibility = View.INVISIBLE
        if (notifyListenerButtonChanged) {
            listener?.onSelectionChanged(listSelected)
        }
    }

    /**
     * A parent's enabled flag does not propagate to its children in Android, so both buttons are
     * switched explicitly before the frame itself.
     */
    override fun setEnabled(isEnabled: Boolean) {
        (binding.f as ImageButton).isEnabled = isEnabled
        (binding.d_3 as ImageButton).isEnabled = isEnabled
        super.setEnabled(isEnabled)
    }

    fun setOnListTypeSelected(listener: CheckableListener) {
        this.listener = listener
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}

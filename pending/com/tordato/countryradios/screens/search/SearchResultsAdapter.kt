/*
 * Binds station search results either as a grid of square tiles or as a list of rows with
 * subtitles and favorite buttons, depending on useGrid. buildItems passes the raw items, span
 * settings and ad interval to a helper that produces the row list. Rows holding a Station2 get
 * their title and image bound. selectedPosition holds the playback highlight:
 * updatePlaybackSelection finds the row for the playing session and notifies the old and new rows,
 * and onItemsUpdated resets it and refreshes the location used for subtitles.
 */
package com.tordato.countryradios.screens.search

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.media.service2.session.mapping.SessionKey
import com.garlano.ituner.ui.view.SquareRelativeLayout
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.mytuner.dataprovider.db.objects.Station2
import com.garlano.mytuner.dataprovider.db.objects.UserLocation
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityHelper
import com.garlano.mytunerlib.repository.context.SdkStartupFunction
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.base.adapters.BaseItemAdapter
import com.tordato.countryradios.base.adapters.utils.ValueItem
import com.tordato.countryradios.screens.common.adapters.AdIntervalProvider
import com.tordato.countryradios.screens.common.adapters.GridSpanProvider
import com.tordato.radios.ve.R
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference

class SearchResultsAdapter(
    private val placeholder: Drawable,
    private val gridSpan: Int,
    private val listSizer: GridSpanProvider,
    private val gridSizer: GridSpanProvider,
    private val itemSizer: AdIntervalProvider,
) : BaseItemAdapter() {

    /**
     * Read by getOtherViewType, buildItems and both size lookups, so changing it affects view
     * type, spans and sizes from then on.
     */
    @JvmField
    var useGrid: Boolean = false

    private val locationProvider: LocationUseCase = LocationUseCase
    private var selectedPosition = -1
    /**
     * Read once at construction and again in onItemsUpdated, so list subtitles reflect the
     * location as of the last item update.
     */
    private var currentLocation: UserLocation = LocationUseCase.getCurrentLocation()

    var listener: SearchItemListener? = null

    /**
     * Ad sizing comes from listSizer and item sizing from gridSizer, and each is keyed on the
     * current useGrid.
     */
    override fun getAdItemSize(res: Resources): Int {
        return listSizer.getSpan(res, useGrid)
    }

    override fun getItemSize(res: Resources): Int {
        return gridSizer.getSpan(res, useGrid)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SEARCH_RESULT -> {
                val view = kotlin.reflect.H.m(parent).inflate(R.layout.v_best_grid_item, parent, false)
                SearchItemViewHolder(view, WeakReference(this))
            }
            VIEW_TYPE_SEARCH_RESULT_FAVORITE -> {
                val view = kotlin.reflect.H.m(parent).inflate(R.layout.v_best_list_item, parent, false)
                SearchFavoriteViewHolder(view, WeakReference(this))
            }
            else -> throw IllegalArgumentException("Unrecognized viewType=$viewType")
        }
    }

    override fun getOtherViewType(): Int {
        return if (useGrid) VIEW_TYPE_SEARCH_RESULT else VIEW_TYPE_SEARCH_RESULT_FAVORITE
    }

    override fun buildItems(context: Context, items: List<Any>): List<Any> {
        val adProvider = SdkStartupFunction(context, 6)
        val adFrequency = itemSizer.getAdInterval(context.resources)
        return if (useGrid) {
            val listSize = listSizer.getSpan(context.resources, true)
            // Grid mode passes the grid span, and list mode passes 0 in its place. Both modes pass
            // the list span from listSizer and the ad interval.
            com.facebook.appevents.iap.l.m(adProvider, items, gridSpan, listSize, adFrequency)
        } else {
            val listSize = listSizer.getSpan(context.resources, false)
            com.facebook.appevents.iap.l.m(adProvider, items, 0, listSize, adFrequency)
        }
    }

    override fun onBindViewHolder3(holder: RecyclerView.ViewHolder, position: Int) {
        // When getItemData returns null, content binding is skipped, but the ratio and selection
        // state below are still applied. Non-null data that is not a Station2 throws.
        val item = getItemData(position) as Station2?
        if (item != null) {
            if (holder is SearchItemViewHolder) {
                val picasso = Picasso.get()
                val icon = holder.icon
                // Cancelling first stops a slow request started for a previous item from landing
                // in this recycled view.
                picasso.cancelRequest(icon)
                holder.title.text = item.title

                // The placeholder is set before any load, so an item with an empty image URL never
                // shows the previous item's image.
                icon.setImageDrawable(placeholder)
                val imageUrl = item.imageURL
                if (imageUrl.isNotEmpty()) {
                    picasso.load(imageUrl)
                        .placeholder(placeholder)
                        .error(placeholder)
                        .into(icon)
                }
            } else if (holder is SearchFavoriteViewHolder) {
                val title = item.title
                // The weak reference may have been cleared, and in that case the subtitle is built
                // with a null location.
                val adapter = holder.listenerRef.get()
                val subTitle = item.getSubTitle(adapter?.currentLocation)
                holder.title.text = title
                holder.subtitle.text = subTitle

                val imageUrl = item.imageURL
                val icon = holder.icon
                if (icon != null) {
                    val picasso = Picasso.get()
                    picasso.cancelRequest(icon)
                    icon.setImageDrawable(placeholder)
                    if (imageUrl.isNotEmpty()) {
                        picasso.load(imageUrl)
                            .tag(holder.itemView.context)
                            .placeholder(placeholder)
                            .error(placeholder)
                            .into(icon)
                    }
                }

                // Favorite state is read from the database on every bind, so the filled or outline
                // icon follows the current stored state.
                val iconRes = if (UserSelectedEntityHelper.isFavorite(SpeedTestListener.getInstance().getDatabase(), item)) {
                    R.drawable.cr_grid_action_favorite_filled
                } else {
                    R.drawable.cr_grid_action_favorite
                }
                holder.favoriteButton.setImageResource(iconRes)
                holder.favoriteButton.visibility = android.view.View.VISIBLE
            }
        }

        val itemView = holder.itemView
        if (itemView is SquareRelativeLayout) {
            // Example: an item size of 3 gives a ratio of 1/3, about 0.33.
            itemView.setRatio(1f / getItemSize(itemView.resources))
        }
        itemView.isSelected = position == selectedPosition
    }

    override fun onRebindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>): Boolean {
        if (payloads.isEmpty()) {
            return false
        }
        if (holder is SearchFavoriteViewHolder) {
            // The non-null cast throws if the position holds no Station2. Only the favorite icon
            // and the selection state are refreshed here, not the title or image.
            val item = getItemData(position) as Station2
            val icon = if (UserSelectedEntityHelper.isFavorite(SpeedTestListener.getInstance().getDatabase(), item)) {
                R.drawable.cr_grid_action_favorite_filled
            } else {
                R.drawable.cr_grid_action_favorite
            }
            holder.favoriteButton.setImageResource(icon)
            holder.favoriteButton.visibility = android.view.View.VISIBLE
        }
        holder.itemView.isSelected = position == selectedPosition
        return true
    }

    override fun onItemsUpdated() {
        // Stored positions refer to the old list, so the highlight is dropped until the next
        // updatePlaybackSelection call.
        selectedPosition = -1
        currentLocation = locationProvider.getCurrentLocation()
    }

    fun updatePlaybackSelection(isPlaying: Boolean, sessionKey: SessionKey?) {
        val previousSelectedPosition = selectedPosition
        // A null key, an empty list or a paused state clears the highlight. indexOfFirst also
        // yields -1 when no row matches.
        selectedPosition = if (sessionKey != null && items.isNotEmpty() && isPlaying) {
            items.indexOfFirst {
                // Every ValueItem is assumed to hold a Station2; any other value type throws
                // ClassCastException.
                it is ValueItem && sessionKey.matches((it.value as Station2).mediaID)
            }
        } else {
            -1
        }
        // The old row is notified without a payload, so RecyclerView gives it a full bind that
        // clears its highlight.
        if (previousSelectedPosition != -1) {
            notifyItemChanged(previousSelectedPosition)
        }
        if (selectedPosition != -1) {
            // The true payload keeps the payload list non-empty. onRebindViewHolder needs that to
            // handle the row by updating only the favorite icon and selection.
            notifyItemChanged(selectedPosition, true)
        }
    }

    companion object {
        const val VIEW_TYPE_SEARCH_RESULT = 1
        const val VIEW_TYPE_SEARCH_RESULT_FAVORITE = 2

        @JvmStatic
        fun selectItem(adapter: SearchResultsAdapter, adapterPosition: Int) {
            val item = adapter.getItemData(adapterPosition) as Station2?
            if (item != null) {
                // Index is counted among value items only, other rows are skipped
                val index = adapter.items.filterIsInstance<ValueItem>().indexOfFirst {
                    it.value == item
                }
                adapter.listener?.onItemSelected(index, item)
            }
        }
    }
}

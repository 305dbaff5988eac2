/*
 * Shows a tab's Station2 items as grid cells or list rows depending on gridMode, and buildItems
 * turns the raw list into adapter items through l.m. A full bind fills the title, the Picasso
 * image, the subtitle (from the cached userLocation) and the favorite icon. A payload bind
 * refreshes only the favorite icon and the selection. selectedPosition marks the playing station:
 * updatePlayingItem sets it, and onItemsUpdated resets it to -1 and reloads the location.
 */
package com.tordato.countryradios.screens.home.tabitem;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.s0;

import com.garlano.ituner.MyApplication;
import com.garlano.ituner.media.service2.session.mapping.SessionKey;
import com.garlano.ituner.ui.view.SquareRelativeLayout;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.mytuner.dataprovider.db.objects.Station2;
import com.garlano.mytuner.dataprovider.db.objects.UserLocation;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityHelper;
import com.garlano.mytunerlib.repository.context.SdkStartupFunction;
import com.garlano.player.playlist.parser.SpeedTestListener;
import com.tordato.countryradios.base.adapters.BaseItemAdapter;
import com.tordato.countryradios.base.adapters.utils.AdapterItem;
import com.tordato.countryradios.base.adapters.utils.ValueItem;
import com.tordato.countryradios.screens.common.adapters.AdIntervalProvider;
import com.tordato.countryradios.screens.common.adapters.GridSpanProvider;
import com.tordato.radios.ve.R;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.H;

public final class TabItemAdapter extends BaseItemAdapter {
    public final  AdIntervalProvider spanCalculator;
    /**
     * Passed to l.m in grid mode; list mode passes 0 instead.
     */
    public final  int gridColumns;
    /**
     * Set before each image load and used by Picasso while loading and on error; it stays in place
     * when the image URL is empty.
     */
    public final  Drawable placeholder;
    /**
     * Gives the span for getAdItemSize and for the span argument of buildItems in both modes.
     */
    public final  GridSpanProvider listSizeProvider;
    /**
     * Gives getItemSize, which onBindItem also uses to set the square cell ratio.
     */
    public final  GridSpanProvider gridSizeProvider;
    /**
     * Read at each call rather than cached, so it decides the view type, spans and columns for
     * whatever runs next.
     */
    public boolean gridMode;
    /**
     * May be null; both holders and the long-click listener check it before calling it.
     */
    public  TabItemListener listener;
    public final  LocationUseCase locationUseCase;
    /**
     * Adapter position of the playing station, or -1 for none.
     */
    public int selectedPosition;
    /**
     * Captured at construction and on each onItemsUpdated, not on every bind, and passed to
     * getSubTitle for list rows.
     */
    public UserLocation userLocation;

    public TabItemAdapter(Drawable placeholder, int gridColumns, GridSpanProvider listSizeProvider, GridSpanProvider gridSizeProvider, AdIntervalProvider spanCalculator) {
        super();
        LocationUseCase locationUseCase = LocationUseCase.instance;
        this.placeholder = placeholder;
        this.gridColumns = gridColumns;
        this.listSizeProvider = listSizeProvider;
        this.gridSizeProvider = gridSizeProvider;
        this.spanCalculator = spanCalculator;
        this.locationUseCase = locationUseCase;
        this.selectedPosition = -1;
        this.userLocation = LocationUseCase.getCurrentLocation();
    }

    @Override
    public int getAdItemSize(Resources resources) {
        return this.listSizeProvider.getSpan(resources, this.gridMode);
    }

    @Override
    public int getItemSize(Resources resources) {
        return this.gridSizeProvider.getSpan(resources, this.gridMode);
    }

    @Override
    public s0 createItemViewHolder(ViewGroup parent, int viewType) {
        s0 holder;
        switch (viewType) {
            case 1:
                holder = new GridItemViewHolder(H.m(parent).inflate(R.layout.v_best_grid_item, parent, false), new WeakReference<>(this));
                break;
            case 2:
                holder = new ListItemViewHolder(H.m(parent).inflate(R.layout.v_best_list_item, parent, false), new WeakReference<>(this));
                break;
            default:
                throw new IllegalArgumentException(android.support.v4.media.d.f(viewType, "Unrecognized viewType="));
        }
        return holder;
    }

    @Override
    public int getOtherViewType() {
        return this.gridMode ? 1 : 2;
    }

    @Override
    public List buildItems(Context context, List items) {
        SdkStartupFunction startup = new SdkStartupFunction(context , 4);
        Resources resources = context.getResources();
        int adInterval = this.spanCalculator.getAdInterval(resources);
        List result;
        if (this.gridMode) {
            // With gridMode true this span equals getAdItemSize; the list branch passes false and
            // 0 columns.
            int span = this.listSizeProvider.getSpan(context.getResources(), true);
            result = com.facebook.appevents.iap.l.m(startup, items, this.gridColumns, span, adInterval);
        } else {
            int span = this.listSizeProvider.getSpan(context.getResources(), false);
            result = com.facebook.appevents.iap.l.m(startup, items, 0, span, adInterval);
        }
        return result;
    }

    @Override
    public void onBindItem(s0 holder, int position) {
        // A null station skips only the content; the square ratio and the selected state below
        // still apply.
        Station2 station = (Station2) getItemData(position);
        if (station != null) {
            final Drawable placeholder = this.placeholder;
            if (holder instanceof GridItemViewHolder) {
                GridItemViewHolder gridHolder = (GridItemViewHolder) holder;
                Picasso picasso = Picasso.get();
                ImageView iv = gridHolder.iconView;
                // Cancelling first stops a load started for the holder's previous station from
                // landing in the reused view.
                picasso.cancelRequest(iv);
                gridHolder.titleView.setText(station.getTitle());
                iv.setImageDrawable(placeholder);
                String imageURL = station.getImageURL();
                if (imageURL.length() > 0) {
                    picasso.load(imageURL).placeholder(placeholder).error(placeholder).into(iv);
                }
            } else if (holder instanceof ListItemViewHolder) {
                final ListItemViewHolder listHolder = (ListItemViewHolder) holder;
                String title = station.getTitle();
                TabItemAdapter adapter = (TabItemAdapter) listHolder.adapterRef.get();
                // The adapter comes from the holder's weak reference; if it is gone, getSubTitle
                // gets null instead of a location.
                String subTitle = station.getSubTitle(adapter != null ? adapter.userLocation : null);
                listHolder.titleView.setText(title);
                listHolder.subtitleView.setText(subTitle);
                String imageURL = station.getImageURL();
                ImageView imageView = listHolder.iconView;
                if (imageView != null) {
                    Picasso picasso = Picasso.get();
                    picasso.cancelRequest(imageView);
                    imageView.setImageDrawable(placeholder);
                    if (imageURL.length() > 0) {
                        // Unlike grid cells, list loads are tagged with the view's Context.
                        picasso.load(imageURL).tag(listHolder.itemView.getContext()).placeholder(placeholder).error(placeholder).into(imageView);
                    }
                }

                MyApplication app = MyApplication.instance;
                // Read at bind time; after a change, refreshFavoriteStates or the favorite
                // button's payload notify rebinds it.
                boolean isFavorite = UserSelectedEntityHelper.isSelected(SpeedTestListener.getInstance().getUserSelectedRepository(), station);
                final int favoriteIcon = isFavorite ? R.drawable.cr_grid_action_favorite_filled : R.drawable.cr_grid_action_favorite;
                ImageButton favoriteButton = listHolder.favoriteButton;
                favoriteButton.setImageResource(favoriteIcon);
                favoriteButton.setVisibility(View.VISIBLE);
            }
        }

        View itemView = holder.itemView;
        if (itemView instanceof SquareRelativeLayout) {
            ((SquareRelativeLayout) itemView).setRatio(1.0f / getItemSize(itemView.getResources()));
        }

        itemView.setSelected(position == selectedPosition);
    }

    @Override
    public boolean onBindItemPayloads(s0 holder, int position, List payloads) {
        // An empty payload list returns false without touching the views.
        if (payloads.isEmpty()) {
            return false;
        }

        // Grid cells have no favorite button, so only list rows redraw the icon; both kinds update
        // the selection.
        if (holder instanceof ListItemViewHolder) {
            MyApplication app = MyApplication.instance;
            Station2 station = (Station2) this.getItemData(position);
            final boolean isFavorite = UserSelectedEntityHelper.isSelected(SpeedTestListener.getInstance().getUserSelectedRepository(), station);
            ListItemViewHolder listHolder = (ListItemViewHolder) holder;
            final int favoriteIcon = isFavorite ? R.drawable.cr_grid_action_favorite_filled : R.drawable.cr_grid_action_favorite;
            final ImageButton favoriteButton = listHolder.favoriteButton;
            favoriteButton.setImageResource(favoriteIcon);
            favoriteButton.setVisibility(View.VISIBLE);
        }

        holder.itemView.setSelected(position == this.selectedPosition);
        return true;
    }

    @Override
    public void onItemsUpdated() {
        // Old positions mean nothing in a new item list, so the selection is cleared.
        this.selectedPosition = -1;
        LocationUseCase location =this.locationUseCase;
        location.getClass();
        this.userLocation = LocationUseCase.getCurrentLocation();
    }

    public void refreshFavoriteStates() {
        // Marks every item with the TRUE payload so onBindItemPayloads redraws favorite icons and
        // selection without a full bind.
        this.notifyItemRangeChanged(0, this.getItemCount(), Boolean.TRUE);
    }

    public void updatePlayingItem(boolean isPlaying, SessionKey key) {
        int prevPlaying = this.selectedPosition;
        int newPlaying;

        // Position of the station that matches the playing session, or -1
        label37: {
            // newPlaying counts every item, including non-ValueItem entries, so the result is an
            // adapter position. For items [station A, other item, station B] with B matching, the
            // result is 2. Breaking out of label37 keeps that count. A null key, an empty list,
            // isPlaying false, or no match reaches the -1 below.
            if (key != null) {
                ArrayList items = this.items;
                if (!items.isEmpty() && isPlaying) {
                    newPlaying = 0;
                    for (AdapterItem item : (ArrayList<AdapterItem>) items) {
                        if (item instanceof ValueItem && key.matches(((Station2) ((ValueItem) item).value).getMediaID())) {
                            break label37;
                        }

                        newPlaying++;
                    }
                }
            }

            newPlaying = -1;
        }

        this.selectedPosition = newPlaying;
        // The old row is notified without a payload and the new row with the TRUE payload; when
        // both are the same position, both notifies run.
        if (prevPlaying != -1) {
            this.notifyItemChanged(prevPlaying);
        }

        if (this.selectedPosition != -1) {
            this.notifyItemChanged(this.selectedPosition, Boolean.TRUE);
        }

    }
}

/*
 * Supplies the rows of the reorder-favorites list. Each UserSelectedEntity in items becomes a card
 * that shows its station's title, a subtitle worked out for the country read at construction, and
 * an icon loaded with Picasso. onCreateViewHolder finds every required child view and hands them,
 * gathered into one binding object, to a ReorderFavoritesViewHolder. onBindViewHolder fills that
 * binding and attaches the delete click and drag-handle touch listeners. The order of items is the
 * order on screen, which ReorderFavoritesClickListener reads back when saving.
 */
package com.tordato.countryradios.screens.reorderfavorites;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.android.fragment.FragmentCallback;
import com.garlano.ituner.ad.natives.NativeAdClickListener;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.mytuner.dataprovider.db.objects.Station;
import com.garlano.mytuner.dataprovider.db.objects.UserLocation;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity;
import com.tordato.countryradios.fragments.FragmentUtils;
import com.tordato.radios.ve.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import kotlin.reflect.H;

public final class ReorderFavoritesAdapter extends RecyclerView.Adapter {
    public final FragmentCallback callback;
    public final LocationUseCase locationProvider;
    public final Drawable placeholder;
    /**
     * Row positions index straight into this public list, so any change to it must be followed by
     * a notify call for the shown rows to match.
     */
    public ArrayList<UserSelectedEntity> items;
    /**
     * Read once in the constructor, so subtitles keep using this country even if the current
     * location changes later.
     */
    public UserLocation country;

    public ReorderFavoritesAdapter(Context context, FragmentCallback callback) {
        this.callback = callback;
        this.locationProvider = LocationUseCase.INSTANCE;
        // Loaded once and shared by every row as the image shown before, or instead of, a remote
        // icon.
        this.placeholder = FragmentUtils.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations);
        items = new ArrayList<>();
        country = LocationUseCase.getCurrentLocation();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = H.m(parent).inflate(R.layout.cr_item_reorder_favorites, parent, false);
        // Id reported in the exception when a required child view is missing
        int missingId = R.id.delete;
        // Each child is looked up in turn, and missingId moves to the next id just before that
        // id's lookup, so whichever lookup returns null leaves missingId naming that view; a
        // layout lacking the icon, for example, ends with missingId equal to R.id.icon.
        ImageButton deleteButton = (ImageButton) com.android.billingclient.ktx.a_2.o(R.id.delete, view);
        if (deleteButton != null) {
            missingId = R.id.drag_handle;
            ImageView dragHandle = (ImageView) com.android.billingclient.ktx.a_2.o(R.id.drag_handle, view);
            if (dragHandle != null) {
                missingId = R.id.icon;
                ImageView icon = (ImageView) com.android.billingclient.ktx.a_2.o(R.id.icon, view);
                if (icon != null) {
                    missingId = R.id.subtitle;
                    TextView subtitle = (TextView) com.android.billingclient.ktx.a_2.o(R.id.subtitle, view);
                    if (subtitle != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) com.android.billingclient.ktx.a_2.o(R.id.title, view);
                        if (title != null) {
                            missingId = R.id.title_container;
                            // The title container is only checked for presence; it is not kept in
                            // the binding.
                            if ((LinearLayout) com.android.billingclient.ktx.a_2.o(R.id.title_container, view) != null) {
                                // The card, the five found views and the constant go into one b
                                // object that the holder keeps and onBindViewHolder reads back
                                // through its fields.
                                com.google.firebase.crashlytics.internal.persistence.b binding = new com.google.firebase.crashlytics.internal.persistence.b((CardView) view,
                                        deleteButton, dragHandle, icon, subtitle, title, 7);
                                return new ReorderFavoritesViewHolder(binding, callback);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message carries that id's resource name so the
        // broken layout can be found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only ReorderFavoritesViewHolder instances, so this cast
        // matches the holders it makes.
        ReorderFavoritesViewHolder itemHolder = (ReorderFavoritesViewHolder) holder;
        UserSelectedEntity item = items.get(position);
        UserLocation country = this.country;
        com.google.firebase.crashlytics.internal.persistence.b binding = itemHolder.binding;
        // Each b field is cast to a view type and filled: i_3 gets the title, h_3 the subtitle,
        // g_3 the icon, d_3 the delete listener and f_3 the touch listener.
        TextView title = (TextView) binding.i_3;
        Station selectable = item.selectable;
        title.setText(selectable.getTitle());
        ((TextView) binding.h_3).setText(selectable.getSubTitle(country));
        Picasso picasso = Picasso.get();
        ImageView icon = (ImageView) binding.g_3;
        // A recycled row may still have a download under way for the station it showed before;
        // cancelling it keeps that old image from landing in this row.
        picasso.cancelRequest(icon);
        Drawable placeholder = this.placeholder;
        // The placeholder is set directly first, so a row with no image URL never keeps the
        // previous station's icon.
        icon.setImageDrawable(placeholder);
        // Loading is skipped for an empty URL, which leaves the placeholder in place.
        if (selectable.getImageURL().length() > 0) {
            picasso.load(selectable.getImageURL()).placeholder(placeholder).into(icon);
        }
        // Listeners are rebuilt on every bind so they refer to the station now shown, not to one
        // from an earlier use of this recycled row.
        NativeAdClickListener deleteListener = new NativeAdClickListener(9, itemHolder, selectable);
        ((ImageButton) binding.d_3).setOnClickListener(deleteListener);
        com.amazon.aps.ads.activity.a_2 dragListener = new com.amazon.aps.ads.activity.a_2(itemHolder, 2);
        ((ImageView) binding.f_3).setOnTouchListener(dragListener);
    }

    @Override
    public final int getItemCount() {
        // Reads the list size directly, so the count is zero for the empty list built in the
        // constructor.
        return items.size();
    }
}

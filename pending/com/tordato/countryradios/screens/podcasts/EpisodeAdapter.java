/*
 * Lists podcast episodes in a RecyclerView grid and marks the row whose episode matches the
 * current media session. buildItems passes the episode list, together with the ad span and ad
 * interval resources, to l.m to produce the adapter items. createViewHolder inflates only episode
 * rows, and onBindViewHolder2 fills in the title, a location-aware subtitle and the image, then
 * sets the row ratio and selected state. updateSelection finds the matching row and notifies the
 * old and new positions. onItemsUpdated resets the selection and rereads the user location
 * whenever the list changes.
 */
package com.tordato.countryradios.screens.podcasts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.media.service2.session.mapping.SessionKey;
import com.garlano.ituner.ui.view.SquareRelativeLayout;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;
import com.garlano.mytuner.dataprovider.db.objects.UserLocation;
import com.garlano.mytunerlib.repository.context.SdkStartupFunction;
import com.tordato.countryradios.base.adapters.BaseItemAdapter;
import com.tordato.countryradios.base.adapters.utils.AdapterItem;
import com.tordato.countryradios.base.adapters.utils.ValueItem;
import com.tordato.countryradios.fragments.FragmentUtils;
import com.tordato.radios.ve.R;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.H;

public final class EpisodeAdapter extends BaseItemAdapter {
    /**
     * Read by EpisodeViewHolder on click, where its c field is cast to PodcastDetailFragment;
     * while it is null, clicks do nothing.
     */
    public org.greenrobot.eventbus.f eventBus;
    /**
     * Passed to each episode's getSubTitle; read at construction and reread in onItemsUpdated.
     */
    public UserLocation currentLocation;
    /**
     * Adapter position of the highlighted row, or -1 when no row is highlighted.
     */
    public int selectedPosition;
    /**
     * Shown while an image loads, when loading fails, and as the only image when an episode has an
     * empty URL.
     */
    public final Drawable placeholder;
    public final LocationUseCase locationProvider = LocationUseCase.instance;

    public EpisodeAdapter(Context context) {
        this.placeholder = FragmentUtils.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations);
        this.selectedPosition = -1;
        this.currentLocation = LocationUseCase.getCurrentLocation();
    }

    @Override // com.tordato.countryradios.base.adapters.BaseItemAdapter
    public final int getAdItemSize(Resources resources) {
        return resources.getInteger(R.integer.v_best_span_ad_list);
    }

    @Override // com.tordato.countryradios.base.adapters.BaseItemAdapter
    public final int getItemSize(Resources resources) {
        return resources.getInteger(R.integer.v_best_span_item_list);
    }

    @Override // com.tordato.countryradios.base.adapters.BaseItemAdapter
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            // Each holder gets a weak reference back to this adapter so it can read
            // currentLocation and eventBus at bind and click time.
            return new EpisodeViewHolder(H.m(viewGroup).inflate(R.layout.cr_podcast_episode, viewGroup, false), new WeakReference(this));
        }
        // Any view type other than 1, the value getOtherViewType returns, is rejected here.
        throw new IllegalArgumentException(android.support.v4.media.d.f(i, "Unrecognized viewType="));
    }

    @Override // com.tordato.countryradios.base.adapters.BaseItemAdapter
    public final int getOtherViewType() {
        return 1;
    }

    @Override // com.tordato.countryradios.base.adapters.BaseItemAdapter
    public final List buildItems(Context context, List list) {
        return com.facebook.appevents.iap.l.m(new SdkStartupFunction(context, 5), list, 0, context.getResources().getInteger(R.integer.v_best_span_ad_list), context.getResources().getInteger(R.integer.v_best_span_ad_interval));
    }

    @Override // com.tordato.countryradios.base.adapters.BaseItemAdapter
    public final void onBindViewHolder2(RecyclerView.ViewHolder holder, int i) {
        PodcastEpisode podcastEpisode = (PodcastEpisode) getItemData(i);
        // Rows that are not EpisodeViewHolder, or positions with no episode data, skip the episode
        // fields but still get the ratio and selection state below.
        if (podcastEpisode != null && (holder instanceof EpisodeViewHolder)) {
            EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
            EpisodeAdapter episodeAdapter = (EpisodeAdapter) episodeViewHolder.adapterRef.get();
            String subTitle = podcastEpisode.getSubTitle(episodeAdapter != null ? episodeAdapter.currentLocation : null);
            episodeViewHolder.title.setText(podcastEpisode.title);
            episodeViewHolder.subtitle.setText(subTitle);

            String imageURL = podcastEpisode.getImageURL();
            ImageView imageView = episodeViewHolder.icon;
            if (imageView != null) {
                Picasso picasso = Picasso.get();
                // Cancelling first keeps an earlier request made for this recycled view from
                // landing on the row after the new episode is bound.
                picasso.cancelRequest(imageView);
                Drawable drawable = this.placeholder;
                imageView.setImageDrawable(drawable);
                // An empty URL makes no request, so the placeholder set just above stays; requests
                // are tagged with the row's context.
                if (imageURL.length() > 0) {
                    picasso.load(imageURL).tag(episodeViewHolder.itemView.getContext()).placeholder(drawable).error(drawable).into(imageView);
                }
            }
        }
        View itemView = holder.itemView;
        if (itemView instanceof SquareRelativeLayout) {
            ((SquareRelativeLayout) itemView).setRatio(1.0f / itemView.getResources().getInteger(R.integer.v_best_span_item_list));
        }
        // Applied to every row on each bind, so a recycled view drops a stale highlight.
        itemView.setSelected(i == this.selectedPosition);
    }

    @Override // com.tordato.countryradios.base.adapters.BaseItemAdapter
    public final boolean supportsPartialBind(RecyclerView.ViewHolder holder, int i, List list) {
        // Returns false for every holder and payload list, including the Boolean.TRUE payload that
        // updateSelection sends.
        return false;
    }

    @Override // com.tordato.countryradios.base.adapters.BaseItemAdapter
    public final void onItemsUpdated() {
        // After the list changes, the old position may no longer hold the same episode, so the
        // highlight is dropped until the next updateSelection.
        this.selectedPosition = -1;
        this.locationProvider.getClass();
        this.currentLocation = LocationUseCase.getCurrentLocation();
    }

    // Selects the episode matching the session key and refreshes the old and new rows
    public final void updateSelection(boolean isActive, SessionKey sessionKey) {
        int previousPosition = this.selectedPosition;
        int newPosition = -1;
        // No search happens when the key is null, the list is empty or isActive is false; in each
        // of these cases the selection becomes -1.
        if (sessionKey != null) {
            ArrayList arrayList = this.items;
            if (!arrayList.isEmpty() && isActive) {
                int index = 0;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    AdapterItem item = (AdapterItem) it.next();
                    // Only ValueItem entries hold episodes, but the index counts every item, so it
                    // is the adapter position. Example: for items [episode A, ad, episode B] with
                    // a key matching B, newPosition is 2.
                    if ((item instanceof ValueItem) && sessionKey.matches(((PodcastEpisode) ((ValueItem) item).value).getMediaID())) {
                        newPosition = index;
                        break;
                    }
                    index++;
                }
            }
        }
        this.selectedPosition = newPosition;
        // The previous row is notified with no payload even when it equals the new one, while the
        // new row gets Boolean.TRUE.
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition);
        }
        int currentPosition = this.selectedPosition;
        if (currentPosition != -1) {
            notifyItemChanged(currentPosition, Boolean.TRUE);
        }
    }
}

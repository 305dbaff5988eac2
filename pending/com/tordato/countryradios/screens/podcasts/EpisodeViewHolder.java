/*
 * Holds the views of one episode row and turns a tap on the row into a request through the detail
 * fragment's connection. The constructor looks up the icon, title and subtitle views and registers
 * the holder as click listener on the row and, if present, on the favourite button. onClick
 * resolves the adapter through a weak reference, reads the episode at the current binding position
 * and passes its media ID on.
 */
package com.tordato.countryradios.screens.podcasts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;
import com.tordato.radios.ve.R;
import com.criteo.publisher.csm.w;
import com.google.android.exoplayer2.drm.v;

import java.lang.ref.WeakReference;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Weak, so get can return null; onClick then returns without acting.
     */
    public final WeakReference adapterRef;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public EpisodeViewHolder(View view, WeakReference weakReference) {
        super(view);
        this.adapterRef = weakReference;
        View favoriteButton = (ImageButton) view.findViewById(R.id.ib_icon_fav);
        this.icon = (ImageView) view.findViewById(R.id.iv_icon);
        this.title = (TextView) view.findViewById(R.id.tv_title);
        this.subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
        if (favoriteButton != null) {
            favoriteButton.setOnClickListener(this);
        }
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.adapterRef.get();
        int bindingAdapterPosition = getBindingAdapterPosition();
        int id = view.getId();
        View rowView = this.itemView;
        // Only taps on the row itself go on. A click from a view whose id differs from the row's,
        // such as the favourite button, stops here, as does a click while the holder has no
        // binding position (-1).
        if (episodeAdapter == null || bindingAdapterPosition == -1 || id != rowView.getId()) {
            return;
        }
        PodcastEpisode podcastEpisode = (PodcastEpisode) episodeAdapter.getItemData(bindingAdapterPosition);
        if (podcastEpisode != null) {
            org.greenrobot.eventbus.f listener = episodeAdapter.eventBus;
            if (listener != null) {
                PodcastDetailFragment podcastDetailFragment = (PodcastDetailFragment) listener.c;
                w holder = podcastDetailFragment.imageLoader;
                if (holder == null) {
                    holder = null;
                }
                // The d_3 field of the fragment's imageLoader is cast and used; when it is null,
                // no media ID is passed and v.j is not called.
                androidx.work.impl.model.e connection = (androidx.work.impl.model.e) holder.d_3;
                if (connection != null) {
                    connection.v().a(null, podcastEpisode.getMediaID());
                    v.j(true);
                }
            }
        }
    }
}

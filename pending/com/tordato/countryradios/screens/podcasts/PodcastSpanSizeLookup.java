/*
 * Gives each grid position its span size by asking the detail fragment's adapter, passing the
 * fragment's resources and the position. Before the adapter exists, every position reports 0. The
 * constructor passes 3 to the superclass.
 */
package com.tordato.countryradios.screens.podcasts;

import com.tordato.countryradios.base.adapters.BaseItemAdapter;

public final class PodcastSpanSizeLookup extends android.support.v4.media.c {
    public final PodcastDetailFragment fragment;

    public PodcastSpanSizeLookup(PodcastDetailFragment podcastDetailFragment) {
        super(3);
        this.fragment = podcastDetailFragment;
    }

    @Override // android.support.v4.media.c
    public final int i(int position) {
        BaseItemAdapter baseItemAdapter = this.fragment.adapter;
        if (baseItemAdapter != null) {
            return baseItemAdapter.getItemSizeForPosition(this.fragment.requireContext().getResources(), position);
        }
        return 0;
    }
}

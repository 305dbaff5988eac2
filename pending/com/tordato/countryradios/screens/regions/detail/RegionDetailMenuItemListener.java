/*
 * Menu item listener that opens the search screen. Both modes navigate with
 * action_to_searchFragment from the given view, passing null for both further arguments. The mode
 * only picks which static field is read first: the region detail refs or the world filter list
 * delegates.
 */
package com.tordato.countryradios.screens.regions.detail;

import android.view.MenuItem;
import android.view.View;

import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment;
import com.tordato.radios.ve.R;

import kotlin.reflect.w;

public final class RegionDetailMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final int mode;
    public final View view;

    public RegionDetailMenuItemListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        View view = this.view;
        switch (this.mode) {
            case 0:
                w[] regionsFragmentPropertyRefs = RegionDetailFragment.propertyRefs;
                com.facebook.appevents.cloudbridge.c.o(view).m(R.id.action_to_searchFragment, null, null);
                break;
            default:
                w[] filterListPropertyRefs = WorldPlayablesFilterListFragment.bindingDelegates;
                com.facebook.appevents.cloudbridge.c.o(view).m(R.id.action_to_searchFragment, null, null);
                break;
        }
        // Returns true in both modes, which tells Android the click has been consumed.
        return true;
    }
}

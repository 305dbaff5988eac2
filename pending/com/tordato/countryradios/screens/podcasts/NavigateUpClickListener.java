/*
 * Click handler tied to PodcastDetailFragment: it reads that class's delegated-property array,
 * then calls p on the result of c.o for the clicked view.
 */
package com.tordato.countryradios.screens.podcasts;

import android.view.View;

import kotlin.reflect.KProperty;

public final class NavigateUpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] properties = PodcastDetailFragment.$$delegatedProperties;
        // Navigate up from this screen
        com.facebook.appevents.cloudbridge.c.o(view).p();
    }
}

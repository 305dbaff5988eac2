/*
 * One click handler for two search-screen controls, picked by the action code passed in. Code 0
 * gets a GlobalToPreferencesAction and passes it to o on the object that l.f returns for the
 * fragment. Every other code calls p on that object instead.
 */
package com.tordato.countryradios.screens.search;

import android.view.View;

import com.garlano.gamesapi.GamesApiHolder;
import com.tordato.countryradios.GlobalToPreferencesAction;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;

    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((GamesApiHolder) this.fragment.settingsLazy.getValue()).getClass();
                GlobalToPreferencesAction globalToPreferencesAction = com.facebook.appevents.codeless.j.d();
                com.facebook.appevents.iap.l.f(this.fragment).o(globalToPreferencesAction);
                return;
            default:
                kotlin.reflect.w[] delegatedProperties = SearchFragment.delegatedProperties;
                com.facebook.appevents.iap.l.f(this.fragment).p();
                return;
        }
    }
}

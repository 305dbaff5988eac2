/*
 * Dispatches on kind: with kind 0 it handles a tab for a HomeFragment, and any other kind calls
 * setCurrentItem on the target with the tab's d value. For kind 0 it uses d as an index into the
 * fragment's tabs adapter list to find the HomeTabInfo. It passes that entry's type and the home
 * tab preference key to a_2.A. It then logs the tab name to the fragment's EventLogger. A set
 * needsRefresh flag, or a null tab, skips this work for one pass and clears the flag.
 */
package com.tordato.countryradios.screens.home;

import android.os.Bundle;

import com.garlano.gamesapi.GamesApiHolder;
import com.garlano.ituner.MyApplication;
import com.garlano.ituner.analytics2.EventLogger;
import com.garlano.ituner.analytics2.HomeTab;
import com.garlano.ituner.application.AppSessionManager;
import com.garlano.ituner.repositories.hometabs.HomeTabInfo;
import com.garlano.player.playlist.parser.SpeedTestListener;
import com.tordato.countryradios.screens.regions.detail.TaskUtils;
import com.tordato.radios.ve.R;

import java.util.List;

import kotlin.l;

public final class HomeTabListener implements com.google.android.material.tabs.d {
    /**
     * Chooses the branch in a: 0 means target is a HomeFragment, and any other value means target
     * is cast to androidx.viewpager.widget.j.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of the field order.
     */
    public HomeTabListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(com.google.android.material.tabs.g tab) {
        Object target = this.target;
        switch (this.kind) {
            case 0:

                HomeFragment fragment = (HomeFragment) target;
                // A null tab and a pending needsRefresh both lead to the else branch, which clears
                // the flag, so a set flag suppresses the logging and the preference write for
                // exactly one call.
                if (tab != null && !fragment.needsRefresh) {
                    HomeTabsAdapter tabsAdapter = fragment.tabsAdapter;
                    if (tabsAdapter != null) {
                        int position = tab.d;
                        // Starts as an empty string so the preference write and the hashCode
                        // switch below never receive null, even when tabs, the entry or its type
                        // is missing.
                        String tabType = "";
                        List tabs = tabsAdapter.tabs;
                        if (tabs != null) {
                            HomeTabInfo tabInfo = (HomeTabInfo) tabs.get(position);
                            if (tabInfo != null) {
                                tabType = tabInfo.type;
                                if (tabType == null) {
                                    tabType = "";
                                }
                            }
                        }
                        CharSequence tabName = tab.b;
                        org.chromium.support_lib_boundary.util.a_2.A(fragment.requireContext(),
                                R.string.pref_key_other_home_tab_key, tabType);
                        if (tabName != null) {
                            l loggerLazy = fragment.playlistProvider;
                            EventLogger eventLogger = (EventLogger) loggerLazy.getValue();
                            String prefix = "clickedNationalsTab() => ";
                            CharSequence shortName = tabName;
                            // Long tab names are cut before logging
                            if (tabName.length() > 100) {
                                // Only the shortened name goes to the debug line and the TAB_NAME
                                // bundle; trackFirstSessionClick below still gets the full
                                // tabName.
                                shortName = tabName.subSequence(0, new kotlin.ranges.f(0, 100, 1).c + 1);
                            }
                            timber.log.d.a.a(prefix + shortName);
                            Bundle bundle = new Bundle();
                            bundle.putCharSequence("TAB_NAME", shortName);
                            // Sent under the event name V2_CLICKED_HOME_TAB together with the
                            // logger's sinks list.
                            TaskUtils.logEventOnAll(bundle, "V2_CLICKED_HOME_TAB", eventLogger.sinks);
                            MyApplication app = MyApplication.instance;
                            AppSessionManager sessionManager = SpeedTestListener.getInstance().sessionManager;
                            // First-session tracking runs only while getOtherSessionsCount() is at
                            // most 1; for example, a count of 0 or 1 is tracked and a count of 2
                            // is not.
                            if ((sessionManager == null ? null : sessionManager).getOtherSessionsCount() <= 1) {
                                ((EventLogger) loggerLazy.getValue()).trackFirstSessionClick(new HomeTab(tabName.toString()));
                            }
                        }
                        switch (tabType.hashCode()) {
                            case -1751180017:
                                tabType.equals("NEAR_ME");
                                break;
                            case 677686508:
                                tabType.equals("COUNTRY_TOP");
                                break;
                            case 1001355831:
                                tabType.equals("FAVORITES");
                                break;
                            case 1179614606:
                                tabType.equals("REGIONAL_APP_COUNTRY_TOP");
                                break;
                            case 1800278360:
                                tabType.equals("RECENTS");
                                break;
                            default:
                                break;
                        }
                        ((GamesApiHolder) fragment.gamesProvider.getValue()).getClass();
                    }
                } else {
                    fragment.needsRefresh = false;
                }
                break;
            default:

                ((androidx.viewpager.widget.j) target).setCurrentItem(tab.d);
                break;
        }
    }
}

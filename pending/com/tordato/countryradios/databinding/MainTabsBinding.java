/*
 * Holds references to a tabbed main screen: a progress bar, a tab strip, a container layout, a
 * ViewPager2, the dynamic header, a separator view and a title text. All are set once in the
 * constructor, and getRoot exposes the top-level RelativeLayout.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;
import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding implements ViewBinding {
    public final RelativeLayout container;
    public final MainActivityDynamicHeader dynamicHeader;
    public final ProgressBar progressBar;
    public final RelativeLayout rootView;
    public final View separator;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager2 viewPager;

    /**
     * rootView and container are both RelativeLayouts, so swapping them still compiles but binds
     * the wrong view. The order is root first and container third.
     */
    public MainTabsBinding(RelativeLayout rootView, ProgressBar progressBar, TabLayout tabLayout, RelativeLayout container, ViewPager2 viewPager, MainActivityDynamicHeader dynamicHeader, View separator, TextView titleText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.container = container;
        this.viewPager = viewPager;
        this.dynamicHeader = dynamicHeader;
        this.separator = separator;
        this.titleText = titleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

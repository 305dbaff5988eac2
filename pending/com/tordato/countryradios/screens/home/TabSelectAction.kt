/*
 * Tooltip click handler that moves the home pager to the stored tab index.
 */
package com.tordato.countryradios.screens.home

import android.view.View

class TabSelectAction(
    private val home: HomeFragment,
    private val tabIndex: Int
) : Function1<View, Unit> {
    override fun invoke(it: View) = home.binding.crHomeViewPager.setCurrentItem(tabIndex)
}

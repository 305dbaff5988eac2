/*
 * Supplies the home pager with one HomeTabFragment per HomeTabInfo, built from each tab's type.
 * Item IDs are derived from the type's hash, so a page keeps its identity when tabs reorder. The
 * lookup helpers return -1 when the list is null or nothing matches.
 */
package com.tordato.countryradios.screens.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garlano.ituner.repositories.hometabs.HomeTabInfo

class HomeTabsAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    var tabs: List<HomeTabInfo>? = null

    /**
     * Zero pages until a list is assigned.
     */
    override fun getItemCount() = tabs?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        // Throws if called while tabs is null; the pager only asks for positions below
        // getItemCount.
        val tab = tabs!![position]
        return HomeTabFragment.newInstance(viewType = tab.type)
    }

    /**
     * Two tabs with the same type get the same ID.
     */
    override fun getItemId(position: Int) = requireNotNull(tabs)[position].type.hashCode().toLong()
    /**
     * Has to stay consistent with getItemId, because FragmentStateAdapter uses it to decide which
     * saved fragments are still valid.
     */
    override fun containsItem(itemId: Long): Boolean = tabs?.any { it.type.hashCode().toLong() == itemId } ?: false

    fun indexOfTabId(tabKey: String): Int = tabs?.indexOfFirst { it.type == tabKey } ?: -1

    fun findTabIndex(predicate: (HomeTabInfo) -> Boolean): Int = tabs?.indexOfFirst(predicate) ?: -1
}

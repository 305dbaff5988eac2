/*
 * Observes either HomeViewModel's tab-list state (mode 0) or MainViewModel's screen events (any
 * other mode) for a HomeFragment. In mode 0, loading shows the progress bar and hides the tabs.
 * Success loads the list into the adapter, picks an initial page, then shows the tabs. Failure
 * shows a network error and records the cause to Crashlytics. In event mode, a deeplink or tooltip
 * is stored on the fragment and tried at once; if there are no pages yet, it waits for the next
 * Success.
 */
package com.tordato.countryradios.screens.home

import android.view.View
import com.garlano.ituner.repositories.hometabs.HomeTabInfo
import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.ResultState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.screens.main.ClickedItem
import com.tordato.countryradios.screens.main.DeeplinkSelectHomeTab
import com.tordato.countryradios.screens.main.MainScreenEvent
import com.tordato.countryradios.screens.main.NoopEvent
import com.tordato.countryradios.screens.main.TooltipHighlightHomeTab
import com.tordato.radios.ve.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class HomeStateObserver<T>(
    private val mode: Int,
    private val home: HomeFragment
) : Function1<T, Unit> {
    /**
     * The when is a statement-like expression cast to Unit, so each branch's result is discarded.
     */
    override fun invoke(t: T) = when (mode) {
        0 -> when (val state = t as ResultState<*>) {
            LoadingState -> with(home) {
                binding.tvError.visibility = View.GONE
                binding.emptyContentShadow.visibility = View.VISIBLE
                binding.crHomeProgress.visibility = View.VISIBLE
                // The tabs are INVISIBLE rather than GONE, so they keep their layout space while
                // loading.
                binding.crHomeTabsContainer.visibility = View.INVISIBLE
            }
            is Success<*> -> {
                // notifyDataSetChanged lets the pager rebuild its pages from the new list.
                home.tabsAdapter?.apply {
                    @Suppress("UNCHECKED_CAST")
                    tabs = state.data as List<HomeTabInfo>?
                    notifyDataSetChanged()
                }
                // A pending deeplink takes priority over the stored default tab and over showing a
                // tooltip.
                if (home.pendingTab == null) {
                    home.tabsAdapter?.apply {
                        val defaultTabKey = org.chromium.support_lib_boundary.util.a_2.l(
                                home.requireActivity().application,
                                R.string.pref_key_other_home_tab_key,
                                null
                        )
                        val defaultIndex = when (defaultTabKey) {
                            // Without a stored key, the first tab that is neither FAVORITES nor
                            // RECENTS is used; for example, with [FAVORITES, RECENTS, COUNTRY_TOP]
                            // the index is 2.
                            null -> tabs?.indexOfFirst { it.type != "FAVORITES" && it.type != "RECENTS" } ?: -1
                            else -> indexOfTabId(tabKey = defaultTabKey)
                        }
                        // Out-of-range results fall back to page 0; for example, -1 from a list of
                        // only FAVORITES and RECENTS, or a stored key that no longer exists.
                        val defaultIndexBounded = defaultIndex.takeIf { it in 0 until itemCount } ?: 0
                        val viewPager = home.binding.crHomeViewPager
                        if (viewPager.currentItem != defaultIndexBounded) {
                            // The jump is made without a smooth scroll, and only when the page
                            // actually differs.
                            viewPager.setCurrentItem(defaultIndexBounded, false)
                        }
                    }

                    home.showPendingTooltip()
                } else {
                    home.applyPendingTab()
                }

                with(home) {
                    binding.tvError.visibility = View.GONE
                    binding.emptyContentShadow.visibility = View.GONE
                    binding.crHomeProgress.visibility = View.GONE
                    binding.crHomeTabsContainer.visibility = View.VISIBLE
                }
            }
            is Failed -> with(home) {
                binding.crHomeProgress.visibility = View.GONE
                binding.emptyContentShadow.visibility = View.VISIBLE
                binding.tvError.run {
                    text = getString(R.string.TRANS_NETWORK_ERROR)
                    visibility = View.VISIBLE
                }
                state.throwable.let {
                    // The throwable is wrapped in a new RuntimeException before being sent, giving
                    // the report a fixed message.
                    val exception = RuntimeException("Unexpected error loading tabs (Nationals)", it)
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
            else -> {}
        }

        else -> when (val event = t as MainScreenEvent) {
            NoopEvent -> {}
            is ClickedItem -> {}
            is DeeplinkSelectHomeTab -> {
                // Storing the event first means a call that finds no pages still leaves it for the
                // Success branch.
                home.pendingTab = event
                home.applyPendingTab()
            }
            is TooltipHighlightHomeTab -> {
                // The tooltip event is stored the same way; showPendingTooltip returns early while
                // no adapter exists.
                home.pendingTooltip = event
                home.showPendingTooltip()
            }
            else -> {}
        }
    } as Unit
}

/*
 * Runs a stored no-argument Kotlin function when the view it listens to is clicked. The index
 * fixed at construction picks a switch branch, but each of the nine numbered cases and the default
 * end in the same single invoke call, so what a click does depends only on the function passed in.
 */
package com.tordato.countryradios.base.ui;

import android.view.View;

import com.tordato.countryradios.fragments.SearchResultsFullFragment;
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment;
import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment;

import kotlin.reflect.w;

public final class ActionClickListener implements View.OnClickListener
{
  /**
   * Values 0 through 8 have their own cases; any other value, negatives included, falls to the
   * default branch.
   */
  public final int                index;
  /**
   * Called once per click, and its return value is discarded.
   */
  public final kotlin.jvm.functions.Function0 action;

  public ActionClickListener( kotlin.jvm.functions.Function0 action, int index )
  {
    this.index = index;
    this.action = action;
  }

  @Override
  public final void onClick( View view )
  {
    kotlin.jvm.functions.Function0 action = this.action;
    switch( index )
    {
      case 0:
      {
        action.invoke();
        return;
      }
      case 1:
      {
        w[] propertyRefs = SearchResultsFullFragment.propertyRefs;
        action.invoke();
        return;
      }
      case 2:
      {
        w[] propertyRefs = SearchResultsFullFragment.propertyRefs;
        action.invoke();
        return;
      }
      case 3:
      {
        action.invoke();
        return;
      }
      case 4:
      {
        action.invoke();
        return;
      }
      case 5:
      {
        action.invoke();
        return;
      }
      case 6:
      {
        w[] propertyRefs = RegionDetailFragment.propertyRefs;
        action.invoke();
        return;
      }
      case 7:
      {
        w[] propertyRefs = RegionDetailFragment.propertyRefs;
        action.invoke();
        return;
      }
      case 8:
      {
        w[] bindingDelegates = WorldPlayablesFilterListFragment.bindingDelegates;
        action.invoke();
        return;
      }
      default:
      {
        w[] bindingDelegates = WorldPlayablesFilterListFragment.bindingDelegates;
        action.invoke();
        return;
      }
    }
  }
}

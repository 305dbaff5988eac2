/*
 * Forwards a click to a ListingTypeView as a call to updateSelection, choosing the first argument
 * by the mode set at construction: mode 0 passes true, any other mode passes false, and the second
 * argument is always true.
 */
package com.tordato.countryradios.base.customviews;

import android.view.View;

public final class ListingTypeViewClickListener implements View.OnClickListener
{
  public final int                  mode;
  public final ListingTypeView view;

  public ListingTypeViewClickListener( ListingTypeView view, int mode )
  {
    this.mode = mode;
    this.view = view;
  }

  @Override
  public final void onClick( View view )
  {
    ListingTypeView listingTypeView = this.view;
    switch( mode )
    {
      case 0:
      {
        int defaultType = ListingTypeView.DEFAULT_TYPE;
        listingTypeView.updateSelection(true, true);
        return;
      }
      default:
      {
        int defaultType = ListingTypeView.DEFAULT_TYPE;
        listingTypeView.updateSelection(false, true);
        return;
      }
    }
  }
}

/*
 * Handles a tap on a child row of the expandable preference dialog. It looks up the tapped
 * ChoiceItem in the dialog's adapter, passes the item's value as a string to the owning
 * preference, and dismisses the dialog. The tap counts as handled only when both the dialog and
 * its adapter exist.
 */
package com.garlano.ituner.preference;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;

public final class ExpandableChildClickListener
        implements ExpandableListView.OnChildClickListener {

    public final ExpandableListPreferenceDialog owner;

    public ExpandableChildClickListener(ExpandableListPreferenceDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent,
                                View v, int groupPosition,
                                int childPosition, long id) {
        Dialog dialog = owner.getDialog();

        // The adapter is created only when the dialog view is bound. Until then, or when there is
        // no dialog, returning false leaves the click to the list.
        if (dialog != null && owner.adapter != null) {
            final ChoiceItem item = (ChoiceItem)
                    owner.adapter.getChild(groupPosition, childPosition);

            ExpandableListPreference listPreference = (ExpandableListPreference) owner.c();
            listPreference.y(item.value.toString());

            listPreference.k();

            dialog.dismiss();
            return true;
        }

        return false;
    }
}

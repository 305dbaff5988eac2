/*
 * Builds the content of the expandable choice dialog. When the view is bound, it reads the
 * preference's stored value and arrays, builds a GroupedListAdapter from them, and attaches the
 * adapter with the child-click listener. Each group is then expanded or collapsed depending on its
 * name. Closing the dialog does nothing here, because a child click passes the value on by itself.
 */
package com.garlano.ituner.preference;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.preference.o;

import com.tordato.radios.ve.R;

public class ExpandableListPreferenceDialog extends o {

    /**
     * Created once with the dialog, so clicks can reach this instance's adapter and dialog.
     */
    public final ExpandableChildClickListener childClickListener;
    public GroupedListAdapter adapter;
    public ExpandableListView listView;

    public ExpandableListPreferenceDialog() {
        childClickListener = new ExpandableChildClickListener(this);
    }

    @Override
    public void f(boolean positiveResult) {

    }

    @Override
    public void d(View view) {
        super.d(view);

        ExpandableListPreference pref = (ExpandableListPreference) c();

        String selectedValue = pref.getStoredValue();

        listView = view.findViewById(R.id.lvExp);
        // Without a placeholder_icon argument, the adapter receives 0 as its placeholder resource.
        int icon = requireArguments().getInt("placeholder_icon", 0);
        adapter = new GroupedListAdapter(getContext(), pref.entries, pref.entryValues, pref.groups, pref.icons, selectedValue, icon);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(childClickListener);
        // Only the unnamed group starts expanded
        for (int index = 0; index < adapter.getGroupCount(); index++) {

            if (adapter.getGroup(index).equals("")) {
                listView.expandGroup(index);
            } else {
                listView.collapseGroup(index);
            }
        }
    }
}

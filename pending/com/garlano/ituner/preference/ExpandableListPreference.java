/*
 * A dialog preference that holds the label, value, group-name and icon arrays shown by the
 * expandable choice dialog. It reads its stored string value with "0" as the default.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public class ExpandableListPreference extends DialogPreference {
    public CharSequence entries[];
    public CharSequence entryValues[];
    public CharSequence groups[];
    public CharSequence icons[];

    public ExpandableListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        T = com.tordato.radios.ve.R.layout.expandablelistpreference_layout;
        R = null;
    }


    public final String getStoredValue() {
        return h().getString(m_3, "0");
    }


}

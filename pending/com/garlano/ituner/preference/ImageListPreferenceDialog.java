/*
 * Fills the dialog builder of an ImageListPreference with an ImageListAdapter. The adapter uses
 * three arrays from the preference as labels, values and icons, and marks the string read with
 * default "0". Closing the dialog takes no action.
 */
package com.garlano.ituner.preference;

import androidx.preference.o;

public class ImageListPreferenceDialog extends o {
    @Override
    public void f(boolean positiveResult) {

    }

    @Override
    public void g(androidx.appcompat.app.k builder) {
        ImageListPreference pref = (ImageListPreference) c();

        CharSequence[] entries = pref.U;
        CharSequence[] entryValues = pref.V;
        CharSequence[] icons = pref.icons;

        String selectedValue = pref.h().getString(pref.m_3, "0");

        ImageListAdapter adapter = new ImageListAdapter(getContext(), selectedValue, entries, icons, entryValues);

        androidx.appcompat.app.g params = (androidx.appcompat.app.g) builder.d_3;
        params.m = adapter;
        params.n = this;
    }

}

/*
 * Editor-action handler for the search field that passes the field to l0.h when the search action
 * or Enter arrives, and reports the event as consumed only in that case.
 */
package com.tordato.countryradios.screens.search;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.crashlytics.internal.model.l0;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText searchField;
    public SearchEditorActionListener(EditText searchField) {
        this.searchField = searchField;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        kotlin.reflect.w[] delegatedProperties = SearchFragment.delegatedProperties;
        boolean flag = true;
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH and is always accepted; id 0, an unspecified
        // action, counts only when its key event is Enter.
        if (actionId != 3) {
            flag = actionId == 0 && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        }
        if (flag) {
            l0.h(searchField);
        }
        // Returning true marks the action as handled; other actions fall through to the default
        // handling.
        return flag;
    }
}

/*
 * Text watcher that, on every text change, casts its channel to t and passes the changed text to
 * its n method; the before and after callbacks do nothing.
 */
package com.garlano.ituner.ui.view.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kotlinx.coroutines.channels.t;
import kotlinx.coroutines.channels.u;

public final class ChannelTextWatcher implements TextWatcher {

    public final u channel;

    public ChannelTextWatcher(u channel) {
        this.channel = channel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * A channel that is not a t makes the cast fail here with ClassCastException.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((t) channel).n(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

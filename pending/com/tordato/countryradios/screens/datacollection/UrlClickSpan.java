/*
 * Makes a clickable text span that hands the URL of a wrapped URLSpan to a callback when it is
 * tapped.
 */
package com.tordato.countryradios.screens.datacollection;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.datastore.core.s;

import kotlin.jvm.functions.Function1;

public final class UrlClickSpan extends ClickableSpan {
    public final Function1 onUrlClick;
    public final URLSpan urlSpan;

    public UrlClickSpan(s onUrlClick, URLSpan urlSpan) {
        this.onUrlClick = onUrlClick;
        this.urlSpan = urlSpan;
    }

    @Override
    public void onClick(View view) {
        // A null callback makes the click do nothing.
        if(onUrlClick != null) {
            onUrlClick.invoke(urlSpan.getURL());
        }
    }
}

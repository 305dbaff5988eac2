/*
 * A dialog preference that reads its page address from the first attribute of the
 * ResourceIds.attrIdsGroupC styleable in its XML declaration. It also assigns the web view layout
 * resource to its T field.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.garlano.itunerlib.ResourceIds;

public class WebViewPreference extends DialogPreference {

    public String url;

    public WebViewPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attr = b_3.obtainStyledAttributes(attrs, ResourceIds.attrIdsGroupC);
        url = attr.getString(0);
        // The TypedArray is recycled right after reading, so url keeps only the read string; url
        // is null when the attribute is absent.
        attr.recycle();

        T = com.tordato.radios.ve.R.layout.webviewpreference_layout;
        O = null;
        S = null;
    }
}

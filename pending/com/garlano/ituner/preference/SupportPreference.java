/*
 * A web view preference whose URL template receives a locale code. The context's current locale is
 * turned into a string by a helper, URL-encoded as UTF-8, and substituted into url with
 * String.format.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SupportPreference extends WebViewPreference {

    public SupportPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        String url_id;
        try {
            url_id = URLEncoder.encode(androidx.versionedparcelable.a_2.n(context.getResources().getConfiguration().locale), "utf-8" );
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so this branch only satisfies the checked
            // exception.
            url_id = "en_US";
        }

        // The first %s in url receives the code; a url without a specifier is left as it is.
        this.url = String.format(this.url, url_id);
    }

}

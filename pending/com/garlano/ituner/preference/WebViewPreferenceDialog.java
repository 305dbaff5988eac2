/*
 * Shows a preference's page in a web view. When the view is bound, it keeps the progress bar so
 * the client can hide it, enables JavaScript and loads the preference's url. Closing the dialog
 * takes no action.
 */
package com.garlano.ituner.preference;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.preference.o;

import com.tordato.radios.ve.R;

public class WebViewPreferenceDialog extends o {
    /**
     * Kind 0 makes the client treat this dialog as its owner and hide progressBar when a page
     * finishes.
     */
    public final SwitchingWebViewClient webClient = new SwitchingWebViewClient(this, 0);
    public ProgressBar progressBar;

    @Override
    public void f(boolean positiveResult) {
    }

    @Override
    public void d(View view)
    {
        super.d(view);

        progressBar = view.findViewById(R.id.progress_bar);

        WebViewPreference webViewPreference = (WebViewPreference) c();
        WebView webView = view.findViewById(R.id.webview);
        webView.setWebViewClient(webClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(webViewPreference.url);
    }
}

/*
 * Hides a progress bar once a WebView page finishes loading. The bar is read from field c of the
 * host object, which must hold a ProgressBar or the cast throws. Each mode value takes an
 * identical path that sets visibility 8, which is View.GONE.
 */
package com.garlano.coreprovider.ads.notgdpr;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.firebase.inappmessaging.display.internal.injection.modules.g;

public final class NotGdprWebViewClient extends WebViewClient {

    public final int mode;
    public final g host;

    public NotGdprWebViewClient(g gVar, int i) {
        super();
        this.mode = i;
        this.host = gVar;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                ((ProgressBar) this.host.c).setVisibility(8);
                break;
            default:
                ((ProgressBar) this.host.c).setVisibility(8);
                break;
        }
    }
}

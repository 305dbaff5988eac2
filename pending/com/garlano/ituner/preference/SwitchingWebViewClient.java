package com.garlano.ituner.preference;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder;
import com.obrazo.sdk.workers.n;
import com.tappx.a.f6;

import java.util.Objects;

// One client for several owners; kind selects which owner type is behind owner.
public final class SwitchingWebViewClient extends WebViewClient {

    public final int kind;
    public final Object owner;

    public SwitchingWebViewClient(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (kind) {
            case 2: {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On kind 2, every error reported through this older callback marks the owner's
                // page as failed.
                n worker = (n) this.owner;
                worker.f.isPageFailsToLoad(true);

                break;
            }
            default: super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        switch (kind) {
            case 2: {
                request.getUrl().toString();
                // Returning false lets the web view load the URL itself instead of handing it to
                // another app.
                return false;
            }
            default: return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error)
    {
        switch (kind) {
            case 2: {
                request.getUrl().toString();
                Objects.toString(error.getDescription());
                super.onReceivedError(view, request, error);
                // Only a failed main document counts; errors for images, scripts and other
                // subresources are passed on without being flagged.
                if (request.isForMainFrame()) {
                    n worker = (n) this.owner;
                    worker.f.isPageFailsToLoad(true);
                }
                break;
            }
            default: {
                super.onReceivedError(view, request, error);
            }
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse response)
    {
        switch (kind) {
            case 2: {
                request.getUrl().toString();
                response.getStatusCode();
                // On kind 2, HTTP error statuses do not mark a failure; only the default handling
                // runs.
                super.onReceivedHttpError(view, request, response);
                break;
            }
            default: super.onReceivedHttpError(view, request, response);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (kind) {
            case 2: {
                return false;
            }
            case 3: {
                boolean result = false;
                final f6 tappx = (f6) this.owner;
                if ("tappx://consent?yes".equals(url)) {
                    f6.c(tappx).g();
                    result = true;
                } else if ("tappx://consent?no".equals(url)) {
                    f6.c(tappx).f();
                    result = true;
                } else if ("tappx://close".equals(url)) {
                    f6.b(tappx);
                    result = true;
                }
                // Any other non-empty URL is opened with an ACTION_VIEW intent started via
                // f6.d(tappx), and the default decision is then returned.
                if (!result) {
                    if (!TextUtils.isEmpty(url)) {
                        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        f6.d(tappx).startActivity(intent);
                    }
                    result = super.shouldOverrideUrlLoading(view, url);
                }
                return result;
            }
            default: return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 0: {
                super.onPageFinished(view, url);
                WebViewPreferenceDialog dialog = (WebViewPreferenceDialog) this.owner;
                // progressBar is null until the dialog binds its view, and stays null if the
                // layout has no bar.
                if(dialog.progressBar != null)
                    dialog.progressBar.setVisibility(View.GONE);
                break;
            }
            case 1: {
                // Kind 1 skips the default callback and expects thirdValue to hold a ProgressBar.
                ComponentHolder holder = (ComponentHolder) this.owner;
                ((ProgressBar) holder.thirdValue)
                        .setVisibility(View.GONE);
                break;
            }
            default: super.onPageFinished(view, url);
        }
    }
}

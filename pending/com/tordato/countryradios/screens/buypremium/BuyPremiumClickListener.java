/*
 * One listener class serves two buttons of BuyPremiumFragment, chosen by kind: kind 0 passes the
 * fragment's activity to h.x, and any other kind opens the terms page in a WebView inside an
 * AlertDialog. The activity is fetched at click time with requireActivity, outside the try, so a
 * click after the fragment detaches throws from that call.
 */
package com.tordato.countryradios.screens.buypremium;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.garlano.coreprovider.ads.notgdpr.NotGdprDialogListener;
import com.garlano.coreprovider.ads.notgdpr.NotGdprWebViewClient;
import com.tordato.radios.ve.R;
import com.google.firebase.inappmessaging.display.internal.injection.modules.g;

import org.slf4j.helpers.h;

public final class BuyPremiumClickListener implements View.OnClickListener {
    public final int kind;
    public final BuyPremiumFragment fragment;

    public BuyPremiumClickListener(BuyPremiumFragment buyPremiumFragment, int i) {
        this.kind = i;
        this.fragment = buyPremiumFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                h.x(this.fragment.requireActivity());
                return;
            default:
                Activity activity = this.fragment.requireActivity();
                try {
                    final g binding = g.D(activity.getLayoutInflater());
                    // The WebView and the dialog's root layout both come from the same g binding,
                    // which is also handed to the NotGdprWebViewClient.
                    WebView webView = (WebView) binding.d_3;
                    webView.setWebViewClient(new NotGdprWebViewClient(binding, 1));
                    // JavaScript is enabled before the page is loaded.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl("https://www.radio-app.example/mobile/terms/");
                    AlertDialog dialog = new AlertDialog.Builder(activity).setView((RelativeLayout) binding.b_3)
                            .setNegativeButton(android.R.string.ok, new NotGdprDialogListener(0)).show();
                    // -2 is DialogInterface.BUTTON_NEGATIVE, the OK button set above; it exists
                    // only once show() has built the dialog, which is why styling follows show().
                    Button button = dialog.getButton(-2);
                    button.setBackgroundResource(R.drawable.legacy_ripple_consent_close);
                    button.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.legacy_consent_light));
                } catch (Exception e) {
                    timber.log.d.a.d(e, "Error while loading privacy terms");
                }
                return;
        }
    }
}

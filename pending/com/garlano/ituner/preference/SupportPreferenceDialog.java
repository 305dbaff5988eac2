/*
 * Puts the platform cancel text with a CancelClickListener, and the TRANS_SUPPORT_POSITIVE text
 * with a listener tied to this dialog, into the builder's parameters. The page itself is loaded by
 * the inherited web view dialog.
 */
package com.garlano.ituner.preference;

import com.tordato.radios.ve.R;

public class SupportPreferenceDialog extends WebViewPreferenceDialog {

    @Override
    public void g(androidx.appcompat.app.k builder) {
        final CancelClickListener cancelListener = new CancelClickListener();
        androidx.appcompat.app.g params = (androidx.appcompat.app.g) builder.d_3;
        params.i = params.a.getText(android.R.string.cancel);
        params.j = cancelListener;

        final androidx.preference.f positiveListener = new androidx.preference.f(this, 1);
        params.g = params.a.getText(R.string.TRANS_SUPPORT_POSITIVE);
        params.h = positiveListener;
    }

}

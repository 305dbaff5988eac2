/*
 * One listener class serves two rater buttons. Mode 0 calls f(true) on the holder's host, and any
 * other mode calls f(false); a null host makes the click do nothing.
 */
package com.tordato.countryradios.screens.rater;

import android.view.View;

public final class RaterButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final RaterHolder holder;

    public RaterButtonClickListener(RaterHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RaterHost raterHost = this.holder.host;
                if (raterHost != null) {
                    ((RaterActivity) raterHost).f(true);
                    return;
                }
                return;
            default:
                raterHost = this.holder.host;
                if (raterHost != null) {
                    ((RaterActivity) raterHost).f(false);
                    return;
                }
                return;
        }
    }
}

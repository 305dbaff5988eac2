/*
 * Dialog button listener whose action value picks between ignoring the click and dismissing the
 * dialog. The button index passed to onClick is never read, so every button of a dialog behaves
 * alike.
 */
package com.garlano.coreprovider.ads.notgdpr;

import android.content.DialogInterface;

public final class NotGdprDialogListener implements DialogInterface.OnClickListener {

    // 0: does nothing, otherwise: dismisses the dialog
    public final int action;

    public NotGdprDialogListener(int i) {
        this.action = i;
    }

    private final void ignoreClick(DialogInterface dialogInterface, int i) {}

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any non-zero action dismisses, not only 1.
        switch (this.action) {
            case 0:
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}

/*
 * Handles clicks in the rater dialog, with the action value choosing the branch. Action 0 opens
 * the string held in c.b_3 with an ACTION_VIEW intent. It stores the rater-dismissed preference
 * only when some activity can handle that intent, and then finishes the activity in either case.
 * Any other action just finishes the activity. A null target makes every click a no-op.
 */
package com.tordato.countryradios.screens.rater;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garlano.ituner.MyApplication;
import com.garlano.ituner.application.AppSessionManager;
import com.garlano.player.playlist.parser.SpeedTestListener;
import com.tordato.radios.ve.R;

public final class RaterDialogClickListener implements View.OnClickListener {
    public final int action;
    public final RaterDialogHolder holder;

    public RaterDialogClickListener(RaterDialogHolder raterDialogHolder, int action) {
        this.action = action;
        this.holder = raterDialogHolder;
    }

    @Override
    public final void onClick(View view) {
        RaterDialogHolder dialogHolder = this.holder;
        switch (this.action) {
            case 0:
                RaterTarget raterTarget = dialogHolder.target;
                if (raterTarget != null) {
                    RaterActivity raterActivity = (RaterActivity) raterTarget;
                    String url = com.criteo.publisher.logging.c.b_3;
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url == null ? null : url));
                    // resolveActivity returns null when no installed app can handle the intent;
                    // then startActivity is skipped and the dismissed flag stays unset.
                    if (intent.resolveActivity(raterActivity.getPackageManager()) != null) {
                        raterActivity.startActivity(intent);
                        MyApplication instance = MyApplication.instance;
                        AppSessionManager sessionManager = SpeedTestListener.getInstance().sessionManager;
                        // Remember that the rater was handled so it is not shown again
                        org.chromium.support_lib_boundary.util.a_2.x(sessionManager.context, R.string.pref_key_other_rater_dismissed, true);
                    }
                    // Runs whether or not the intent resolved, so the dialog activity closes even
                    // when the link cannot be opened.
                    raterActivity.finish();
                    return;
                }
                return;
            default:
                raterTarget = dialogHolder.target;
                if (raterTarget != null) {
                    ((RaterActivity) raterTarget).finish();
                    return;
                }
                return;
        }
    }
}

/*
 * One click listener class serves three buttons of NotGdprConsentActivity, and the integer passed
 * at construction selects the button. Action 0 passes the activity to h.x and leaves it open.
 * Action 1 saves consent as granted, and any other value saves it as refused. Both of those read
 * the activity's consentManager field at click time and then finish the activity. A listener
 * therefore sees whatever manager the activity holds when the click happens, not when the listener
 * was built.
 */
package com.garlano.coreprovider.ads.notgdpr;

import android.view.View;

import com.garlano.coreprovider.consent.ConsentManager2;

import org.slf4j.helpers.h;

public final class NotGdprClickListener implements View.OnClickListener {

    // 0: opens the details, 1: accepts consent, otherwise: declines consent
    public final int action;
    public final NotGdprConsentActivity activity;

    public NotGdprClickListener(NotGdprConsentActivity notGdprConsentActivity, int i) {
        this.action = i;
        this.activity = notGdprConsentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotGdprConsentActivity notGdprConsentActivity = this.activity;
        // Any action other than 0 or 1, not only 2, is treated as a decline.
        switch (this.action) {
            case 0:
                int flag = NotGdprConsentActivity.DEFAULT_FLAG;
                h.x(notGdprConsentActivity);
                break;
            case 1:
                int acceptFlag = NotGdprConsentActivity.DEFAULT_FLAG;
                ConsentManager2 consentManager2 = notGdprConsentActivity.consentManager;
                if (consentManager2 == null) {
                    consentManager2 = null;
                }
                // The choice is saved before finish so that it is stored even though the activity
                // closes right after.
                consentManager2.saveConsent(true);
                notGdprConsentActivity.finish();
                break;
            default:
                int declineFlag = NotGdprConsentActivity.DEFAULT_FLAG;
                ConsentManager2 declineConsentManager = notGdprConsentActivity.consentManager;
                if (declineConsentManager == null) {
                    declineConsentManager = null;
                }
                declineConsentManager.saveConsent(false);
                notGdprConsentActivity.finish();
                break;
        }
    }
}

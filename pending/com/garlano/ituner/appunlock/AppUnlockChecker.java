/*
 * Answers whether the in-app purchase is unlocked by passing the application, a string resource
 * key and a false default to a helper lookup.
 */
package com.garlano.ituner.appunlock;

import android.app.Application;

import com.tordato.radios.ve.R;

public final class AppUnlockChecker {

	public final Application application;

	public AppUnlockChecker(Application application) {
		this.application = application;
	}

	public boolean isInAppPurchased() {
		return org.chromium.support_lib_boundary.util.a_2.f(application, R.string.pref_key_other_did_buy_inapp, false);
	}
}

/*
 * Holds an app id and access token, plus two providers wrapped in l and built with kinds 2 and 3.
 * sendEvents starts a FacebookFavoriteEventJob with this object on a background dispatcher.
 * isValid requires both strings to be non-empty.
 */
package com.tordato.countryradios.analytics.facebook;

import android.app.Application;

import com.garlano.coreprovider.consent.ConsentServiceProvider;

import kotlin.l;

import kotlinx.coroutines.E;
import kotlinx.coroutines.P;
import kotlinx.coroutines.d0;

public final class FacebookAnalytics {
    public final String accessToken;
    public final String appId;
    public final l lazyProvider2;
    public final l lazyProvider3;

    public FacebookAnalytics(Application application, String str, String str2) {
        this.appId = str;
        this.accessToken = str2;
        this.lazyProvider2 = new l(new ConsentServiceProvider(application, 2));
        this.lazyProvider3 = new l(new ConsentServiceProvider(application, 3));
    }

    public final void sendEvents() {
        E.A(d0.b, P.b, 0, new FacebookFavoriteEventJob(this, null), 2);
    }

    public final boolean isValid() {
        if (this.appId.length() > 0 && this.accessToken.length() > 0) {
            return true;
        }
        return false;
    }
}

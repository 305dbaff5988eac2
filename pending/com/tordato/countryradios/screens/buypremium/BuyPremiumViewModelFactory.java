/*
 * Builds one of two view models from a single argument, picked by kind: 0 gives
 * BuyPremiumViewModel from a BillingManager, any other value gives PodcastDetailViewModel from a
 * Podcast. The requested class is ignored, and an argument of the wrong type for its kind fails
 * with ClassCastException at creation.
 */
package com.tordato.countryradios.screens.buypremium;

import androidx.lifecycle.d0;
import androidx.lifecycle.g0;

import com.garlano.coreprovider.billing.BillingManager;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.tordato.countryradios.screens.podcasts.PodcastDetailViewModel;

public final class BuyPremiumViewModelFactory implements g0 {
    public final int kind;
    public final Object argument;

    public BuyPremiumViewModelFactory(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final d0 c(Class cls) {
        switch (this.kind) {
            case 0:
                return new BuyPremiumViewModel((BillingManager) this.argument);
            default:
                return new PodcastDetailViewModel((Podcast) this.argument);
        }
    }
}

/*
 * Consent listener whose behaviour depends on kind. With kind 0 the first object is the
 * application and the second an AtomicBoolean. With any other kind the first object is a
 * ConsentManager and the second a MainActivity. A detailed consent update launches a coroutine on
 * the d0.b scope. For kind 0, a form result launches a station reload unless the shared flag was
 * still set.
 */
package com.tordato.countryradios;

import com.garlano.coreprovider.consent.ConsentManager;
import com.garlano.coreprovider.consent.listeners.ConsentStatusListener;
import com.tordato.countryradios.screens.main.MainActivity;
import com.tordato.countryradios.screens.main.MainStartupTask;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.E;
import kotlinx.coroutines.d0;

public final class ConsentCallback implements ConsentStatusListener {
    public final int kind;
    public final Object second;
    public final Object first;

    public ConsentCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    private final void handleFlagThree(boolean z) {
    }

    private final void handleFlagTwo(boolean z) {
    }

    private final void handleFlagOne(boolean z) {
    }

    @Override // com.garlano.coreprovider.consent.listeners.ConsentStatusListener
    public final void onConsentUpdated(boolean z) {
        int i = this.kind;
    }

    @Override // com.garlano.coreprovider.consent.listeners.ConsentStatusListener
    public final void onConsentUpdatedDetailed(boolean z, com.criteo.publisher.model.e eVar) {
        d0 d0Var = d0.b;
        Object obj = this.first;
        switch (this.kind) {
            case 0:
                E.A(d0Var, null, 0, new FragmentInitializer((CountryRadiosApplication) obj, null), 3);
                return;
            default:
                ((ConsentManager) obj).listeners.remove(this);
                MainActivity mainActivity = (MainActivity) this.second;
                E.A(d0Var, null, 0, new MainStartupTask(true, mainActivity, null), 3);
                return;
        }
    }

    @Override // com.garlano.coreprovider.consent.listeners.ConsentStatusListener
    public final void onConsentFormResult(boolean z) {
        d0 d0Var = d0.b;
        Object obj = this.first;
        switch (this.kind) {
            case 0:
                // getAndSet(false) both reads and clears the flag. A set flag therefore skips
                // exactly one reload, and later results reload with the new consent value z.
                if (!((AtomicBoolean) this.second).getAndSet(false)) {
                    E.A(d0Var, null, 0, new ReloadStationsJob((CountryRadiosApplication) obj, z, null), 3);
                    return;
                }
                return;
            default:
                return;
        }
    }
}

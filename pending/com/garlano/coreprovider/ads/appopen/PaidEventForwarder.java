package com.garlano.coreprovider.ads.appopen;

import com.garlano.coreprovider.ads.domain.PaidAdValue;
import com.garlano.coreprovider.ads.listeners.AdLoadListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdsExtensionsKt;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventForwarder implements OnPaidEventListener {
    public final int kind;
    public final AdLoadListener listener;

    public PaidEventForwarder(AdLoadListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue value) {
        // kind 0 sends code 4, kinds 1 and 2 send their own number, and any other kind, such as 7,
        // sends 3.
        switch (this.kind) {
            case 0: {
                PaidAdValue paidValue = AdsExtensionsKt.toDomain(value);
                this.listener.onResult(4, paidValue);
                return;
            }
            case 1: {
                PaidAdValue paidValue = AdsExtensionsKt.toDomain(value);
                this.listener.onResult(1, paidValue);
                return;
            }
            case 2: {
                PaidAdValue paidValue = AdsExtensionsKt.toDomain(value);
                this.listener.onResult(2, paidValue);
                return;
            }
            default: {
                PaidAdValue paidValue = AdsExtensionsKt.toDomain(value);
                this.listener.onResult(3, paidValue);
                return;
            }
        }
    }
}

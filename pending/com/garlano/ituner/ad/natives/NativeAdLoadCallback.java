/*
 * Receives the outcome of a native ad load for a NativeAdView2 as callbacks. accept with kind 0
 * handles an error, accept with any other kind places the loaded container, and run handles a
 * finished load with no ad. Every path hides the loading overlay. The error and no-fill paths
 * clear both adRendered and loadRequested; success clears adRendered but sets loadRequested.
 */
package com.garlano.ituner.ad.natives;

import android.view.View;
import android.view.ViewGroup;

import com.garlano.coreprovider.ads.natives.NativeAdContainer;
import com.tordato.radios.ve.R;

public final class NativeAdLoadCallback implements io.reactivex.functions.c, io.reactivex.functions.a_2 {
    // 0 handles a load error, any other value a loaded ad.
    public final int kind;
    public final NativeAdView2 owner;

    public NativeAdLoadCallback(NativeAdView2 nativeAdView2, int i) {
        this.kind = i;
        this.owner = nativeAdView2;
    }

    @Override
    public void accept(Object p0) {
        switch (this.kind) {
            case 0:
                final Throwable t = (Throwable) p0;
                timber.log.d.a.d(t, "Native ad waterfall exception: " + t);
                final NativeAdView2 owner = this.owner;
                final View viewById = owner.findViewById(R.id.loading_overlay);
                if (viewById != null) {
                    // 8 is View.GONE, so the overlay also stops taking layout space.
                    viewById.setVisibility(8);
                }
                owner.adRendered = false;
                owner.loadRequested = false;
                break;
            default:
                final NativeAdContainer nativeAdContainer = (NativeAdContainer) p0;
                timber.log.d.a.a("Native ad SUCCESS");
                final NativeAdView2 owner2 = this.owner;
                owner2.adRendered = false;
                owner2.loadRequested = true;
                // Old children are removed before the new container is added at MATCH_PARENT (-1)
                // both ways, so only one ad shows at a time.
                owner2.removeAllViews();
                owner2.addView(nativeAdContainer.container, new ViewGroup.LayoutParams(-1, -1));
                // Looked up after the swap, so an overlay is found only if the new container holds
                // one.
                final View viewById2 = owner2.findViewById(R.id.loading_overlay);
                if (viewById2 != null) {
                    viewById2.setVisibility(8);
                }
                break;
        }
    }

    @Override
    public void run() {
        timber.log.d.a.a("Native ad NO FILL");
        final NativeAdView2 owner = this.owner;
        final View viewById = owner.findViewById(R.id.loading_overlay);
        // Same cleanup as the error branch of accept.
        if (viewById != null) {
            viewById.setVisibility(8);
        }
        owner.adRendered = false;
        owner.loadRequested = false;
    }
}

/*
 * Inflates one layout resource and gathers its icon frame, icon, media container, headline,
 * call-to-action and price views into a NativeAdViewBindings. Only layoutRes varies per instance,
 * because the view ids are fixed resource constants. equals compares layoutRes alone, and hashCode
 * mixes in only constants besides it, so equal inflaters hash equally. toString writes the view
 * ids as fixed text after the layout value.
 */
package com.garlano.coreprovider.ads.natives.data;

import android.support.v4.media.d;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.exoplayer.mediacodec.t;

import com.tordato.radios.ve.R;

public final class NativeAdViewInflater {

    public final int layoutRes;

    public NativeAdViewInflater(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * When attachToRoot is true and a parent is given, LayoutInflater returns the parent, so the
     * root cast and the lookups then run on the parent. The root must be a ViewGroup, or the cast
     * throws. An id missing from the layout yields a null entry in the bindings, and the
     * call-to-action is kept as a plain View.
     */
    public final NativeAdViewBindings inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View viewInflate = layoutInflater.inflate(this.layoutRes, viewGroup, attachToRoot);
        return new NativeAdViewBindings((ViewGroup) viewInflate, (ViewGroup) viewInflate.findViewById(R.id.ad_icon_container), (ImageView) viewInflate.findViewById(R.id.appinstall_app_icon), (ViewGroup) viewInflate.findViewById(R.id.ad_media_view_container), (TextView) viewInflate.findViewById(R.id.appinstall_headline), viewInflate.findViewById(R.id.appinstall_call_to_action), (TextView) viewInflate.findViewById(R.id.appinstall_price));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAdViewInflater)) {
            return false;
        }
        return this.layoutRes == ((NativeAdViewInflater) obj).layoutRes;
    }

    @Override
    public final int hashCode() {
        // Every term except layoutRes is a compile-time id, so two inflaters with the same layout
        // always produce the same hash, matching equals.
        return Integer.hashCode(R.id.appinstall_price) + t.a(R.id.appinstall_call_to_action, t.a(R.id.appinstall_headline, t.a(R.id.ad_media_view_container, t.a(R.id.appinstall_app_icon, t.a(R.id.ad_icon_container, Integer.hashCode(this.layoutRes) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NativeAdViewInflater(layoutRes=");
        return d.i(", iconFrameId=2131361895, iconViewId=2131361971, mediaViewId=2131361899, headlineViewId=2131361974, callToActionViewId=2131361973, priceViewId=2131361975)", this.layoutRes, sb);
    }
}

/*
 * Holds a fixed array of three promoted apps, each with a display name, a store URL and an icon
 * drawable id; kind 0 of NativeAdClickListener opens an entry's url.
 */
package com.garlano.ituner.ad.natives;

import com.tordato.radios.ve.R;

public final class PromoApp {
    public final String url;
    public final String name;
    public final int iconRes;

    /**
     * Arguments come in name, url, icon order, which differs from the field order.
     */
    public PromoApp(String name, String url, int iconRes) {
        this.name = name;
        this.url = url;
        this.iconRes = iconRes;
    }

    public static final PromoApp[] APPS = new PromoApp[] {
            new PromoApp("Solitaire", "https://play.google.com/store/apps/details?id=solitaire.card.game.free", R.drawable.promo_app_solitaire),
            new PromoApp("Word Search", "https://play.google.com/store/apps/details?id=word.find", R.drawable.promo_app_word_search),
            new PromoApp("Sample Streaming App", "https://play.google.com/store/apps/details?id=com.example.streamingapp", 2131231795),
    };
}

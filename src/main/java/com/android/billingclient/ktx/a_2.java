package com.android.billingclient.ktx;

import android.view.View;

import kotlin.comparisons.ComparisonsKt;

/**
 * Stands for library statics that the shrinker merged under the name a_2: o(id, rootView) is view
 * binding's ViewBindings.findChildViewById (the view with that id under rootView, or null), k(a, b)
 * is kotlin.comparisons.compareValues(a, b).
 */
public final class a_2 {
    private a_2() {
    }

    public static <T extends View> T o(int id, View rootView) {
        return rootView.findViewById(id);
    }

    public static int k(Comparable<?> a, Comparable<?> b) {
        return ComparisonsKt.compareValues(a, b);
    }
}

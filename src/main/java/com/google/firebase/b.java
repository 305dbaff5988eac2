package com.google.firebase;

import java.util.Locale;

/**
 * The app's own static helper (a shrunk name under a library package).
 */
public final class b {

    private b() {
    }

    /** The locale as the device registration sends it, e.g. "es_VE". */
    public static String b(Locale locale) {
        return locale.getLanguage() + "_" + locale.getCountry();
    }
}

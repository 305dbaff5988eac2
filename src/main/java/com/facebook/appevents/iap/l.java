package com.facebook.appevents.iap;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Stands for library statics that the shrinker merged under the name l: f(fragment) is
 * NavHostFragment.findNavController(fragment); q, r and s are the in-app messaging Logging's
 * logd, logi and logw.
 */
public final class l {
    private static final String TAG = "FIAM.Headless";

    private l() {
    }

    public static NavController f(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static void q(String message) {
        Log.d(TAG, message);
    }

    public static void r(String message) {
        Log.i(TAG, message);
    }

    public static void s(String message) {
        Log.w(TAG, message);
    }
}

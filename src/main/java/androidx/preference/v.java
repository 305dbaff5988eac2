package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stands for androidx.preference.PreferenceManager's statics under the shrunk name v:
 * a(context) is getDefaultSharedPreferences(context), b(context) the name of that file
 * (PreferenceManager's private getDefaultSharedPreferencesName: the package name + "_preferences").
 */
public final class v {
    private v() {
    }

    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String b(Context context) {
        return context.getPackageName() + "_preferences";
    }
}

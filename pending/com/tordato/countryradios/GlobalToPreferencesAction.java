/*
 * Navigation action for the global move to the preferences screen, carrying a preferences resource
 * id as its only argument. a puts that id in the argument Bundle under "ARG_PREFERENCES_RES", and
 * b returns the action id. Equality, hashing and toString depend only on that int.
 */
package com.tordato.countryradios;

import android.os.Bundle;

import androidx.navigation.z;

import com.tordato.radios.ve.R;

public final class GlobalToPreferencesAction implements z {
    public final int preferencesRes;

    public GlobalToPreferencesAction(int i) {
        this.preferencesRes = i;
    }

    @Override // androidx.navigation.z
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_PREFERENCES_RES", this.preferencesRes);
        return bundle;
    }

    @Override // androidx.navigation.z
    public final int b() {
        return R.id.action_global_to_preferences;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two actions with the same resource id compare equal, matching the hashCode below.
        if (!(obj instanceof GlobalToPreferencesAction)) {
            return false;
        }
        return this.preferencesRes == ((GlobalToPreferencesAction) obj).preferencesRes;
    }

    public final int hashCode() {
        return Integer.hashCode(this.preferencesRes);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionGlobalToPreferences(ARGPREFERENCESRES=");
        return android.support.v4.media.d.i(")", this.preferencesRes, sb);
    }
}

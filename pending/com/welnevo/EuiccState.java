/*
 * Wraps an EuiccManager, a TelephonyManager and a third dependency, any of which may be null, and
 * answers eSIM queries from them. Each getter returns null instead of a value when a dependency it
 * needs is absent, so callers get a three-way answer. Equality and hashing compare the three
 * references field by field.
 */
package com.welnevo;

import android.telephony.TelephonyManager;
import android.telephony.euicc.EuiccInfo;
import android.telephony.euicc.EuiccManager;

public final class EuiccState {
    public final EuiccManager euiccManager;
    public final androidx.constraintlayout.core.parser.h parser;
    public final TelephonyManager telephonyManager;

    public EuiccState(EuiccManager euiccManager, TelephonyManager telephonyManager, androidx.constraintlayout.core.parser.h parser) {
        this.euiccManager = euiccManager;
        this.telephonyManager = telephonyManager;
        this.parser = parser;
    }

    /**
     * Returns the default eUICC card id only when the telephony manager and the third dependency
     * are both present and that dependency's i() check returns true; otherwise it returns null.
     */
    public final Integer getCardIdForDefaultEuicc() {
        TelephonyManager telephonyManager = this.telephonyManager;
        androidx.constraintlayout.core.parser.h parser = this.parser;
        if (telephonyManager != null && parser != null && parser.i()) {
            return Integer.valueOf(telephonyManager.getCardIdForDefaultEuicc());
        }
        return null;
    }

    public final String getEuiccOsVersion() {
        EuiccInfo euiccInfo;
        EuiccManager euiccManager = this.euiccManager;
        // A missing manager and a null EuiccInfo both yield a null version.
        if (euiccManager == null || (euiccInfo = euiccManager.getEuiccInfo()) == null) {
            return null;
        }
        return euiccInfo.getOsVersion();
    }

    public final Boolean isEuiccEnabled() {
        EuiccManager euiccManager = this.euiccManager;
        // TRUE or FALSE comes from the manager; null means there was no manager to ask.
        if (euiccManager != null) {
            return Boolean.valueOf(euiccManager.isEnabled());
        }
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class; each field then has to be null on both sides or equal.
        if (obj == null || EuiccState.class != obj.getClass()) {
            return false;
        }
        EuiccState euiccState = (EuiccState) obj;
        EuiccManager euiccManager = this.euiccManager;
        if (euiccManager != null ? euiccManager.equals(euiccState.euiccManager) : euiccState.euiccManager == null) {
            TelephonyManager otherTelephonyManager = euiccState.telephonyManager;
            TelephonyManager telephonyManager = this.telephonyManager;
            if (telephonyManager != null ? telephonyManager.equals(otherTelephonyManager) : otherTelephonyManager == null) {
                androidx.constraintlayout.core.parser.h otherParser = euiccState.parser;
                androidx.constraintlayout.core.parser.h parser = this.parser;
                return parser != null ? parser.equals(otherParser) : otherParser == null;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        EuiccManager euiccManager = this.euiccManager;
        // Null fields count as 0 in ((e * 31) + t) * 31 + p, so three null fields hash to 0.
        int hash = (euiccManager != null ? euiccManager.hashCode() : 0) * 31;
        TelephonyManager telephonyManager = this.telephonyManager;
        int hash2 = (hash + (telephonyManager != null ? telephonyManager.hashCode() : 0)) * 31;
        androidx.constraintlayout.core.parser.h parser = this.parser;
        return hash2 + (parser != null ? parser.hashCode() : 0);
    }
}
// com.welnevo.EuiccState

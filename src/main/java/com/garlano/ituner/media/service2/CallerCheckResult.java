/*
 * Immutable pair of a calling uid and a boolean outcome, compared and hashed by value.
 */
package com.garlano.ituner.media.service2;

public final class CallerCheckResult {
    public final int callingUid;
    public final boolean result;

    public CallerCheckResult(int callingUid, boolean result) {
        this.callingUid = callingUid;
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallerCheckResult)) {
            return false;
        }
        CallerCheckResult callerCheckResult = (CallerCheckResult) obj;
        if (this.callingUid != callerCheckResult.callingUid) {
            return false;
        }
        // Two results are equal only when both the uid and the boolean match.
        return this.result != callerCheckResult.result ? false : true;
    }

    @Override
    public final int hashCode() {
        // Example: uid 1000 with result true gives 1000*31 + 1231 = 32231, since
        // Boolean.hashCode(true) is 1231.
        int hashCode = Integer.hashCode(this.callingUid) * 31;
        boolean result = this.result;
        return Boolean.hashCode(result) + hashCode;
    }

    @Override
    public final String toString() {
        // The printed label is CallerCheckedInfo rather than the class name.
        return "CallerCheckedInfo(callingUid=" + this.callingUid + ", result=" + this.result + ')';
    }
}

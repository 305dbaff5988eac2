/*
 * Treats a throwable as transient only when it is a Play services ApiException whose status code
 * is 8, 17, 19, 20 or 22.
 */
package de.pellatec.truth;

public final class ApiExceptions {
    public static final boolean isTransient(Throwable e) {
        if (!(e instanceof com.google.android.gms.common.api.ApiException)) {
            return false;
        }
        Integer[] transientCodes = {8, 17, 19, 20, 22};
        return java.util.Arrays.asList(transientCodes).contains(((com.google.android.gms.common.api.ApiException) e).getStatusCode());
    }
}

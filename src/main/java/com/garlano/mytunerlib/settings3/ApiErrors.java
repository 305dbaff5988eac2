/*
 * Only an ApiException whose status code is one of five listed values counts as retryable; any
 * other Throwable, or null, gives false. For example, code 8 returns true and code 9 returns
 * false.
 */
package com.garlano.mytunerlib.settings3;

import com.google.android.gms.common.api.ApiException;

import kotlin.collections.n;

public final class ApiErrors {
    public ApiErrors() {
    }

    public static boolean isRetryable(Throwable error) {
        if (!(error instanceof ApiException)) {
            return false;
        }
        int code = ((ApiException) error).getStatusCode();
        // Play services status codes treated as transient failures.
        return n.y(new Integer[]{
                8,
                17,
                19,
                20,
                22
        }).contains(code);
    }
}

package com.pelmelix.m2sdk.business.models;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionChecks {
    private PermissionChecks() {
    }

    /**
     * Asks the package manager whether the context's package holds the permission. The message
     * names the expression that gave the package manager, for the null check.
     */
    public static int checkViaPackageManager(PackageManager packageManager, String message, Context context, String permission) {
        if (packageManager == null) throw new NullPointerException(message);
        return packageManager.checkPermission(permission, context.getPackageName());
    }
}

package com.pelmelix.m2sdk.utils

object PackageUtils {
    private const val M2_PACKAGE_PREFIX = "com.pelmelix."

    /** M2's own apps (the SDK maker's packages) get the collecting defaults. */
    @JvmStatic
    fun isM2Package(packageName: String?): Boolean = packageName?.startsWith(M2_PACKAGE_PREFIX) == true
}

/*
 * VendorFilter that rejects every vendor id and is shared through its static instance; isAllowed
 * returns false for any input, null included.
 */
package com.garlano.coreprovider.consent.tcfextensions.googleac;

public final class AcceptNoneVendorFilter implements VendorFilter {
    public static final AcceptNoneVendorFilter instance = new AcceptNoneVendorFilter();

    @Override // com.garlano.coreprovider.consent.tcfextensions.googleac.VendorFilter
    public final boolean isAllowed(String vendorId) {
        return false;
    }
}

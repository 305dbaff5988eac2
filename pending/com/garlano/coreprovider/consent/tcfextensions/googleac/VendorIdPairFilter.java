/*
 * VendorFilter that keeps vendor ids and purpose ids. isAllowed answers by checking whether the
 * first constructor argument, the vendor list, contains the id, so the argument order matters.
 */
package com.garlano.coreprovider.consent.tcfextensions.googleac;

import java.util.List;

public final class VendorIdPairFilter implements VendorFilter {
    public final List purposeIds;
    public final List vendorIds;

    public VendorIdPairFilter(List vendors, List purposeIds) {
        this.vendorIds = vendors;
        this.purposeIds = purposeIds;
    }

    @Override // com.garlano.coreprovider.consent.tcfextensions.googleac.VendorFilter
    public final boolean isAllowed(String vendorId) {
        return this.vendorIds.contains(vendorId);
    }
}

/*
 * VendorFilter that allows a vendor id only when the constructor's list contains it; the list is
 * kept by reference, so later changes to it change the answer.
 */
package com.garlano.coreprovider.consent.tcfextensions.googleac;

import java.util.List;

public final class VendorIdListFilter implements VendorFilter {
    public final List vendorIds;

    public VendorIdListFilter(List list) {
        this.vendorIds = list;
    }

    @Override // com.garlano.coreprovider.consent.tcfextensions.googleac.VendorFilter
    public final boolean isAllowed(String vendorId) {
        return this.vendorIds.contains(vendorId);
    }
}

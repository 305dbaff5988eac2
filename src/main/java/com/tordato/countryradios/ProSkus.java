/*
 * Product ids that count as the pro purchase: the regular and the sale upgrade.
 */
package com.tordato.countryradios;

import java.util.ArrayList;

public abstract class ProSkus {
    public static final ArrayList PRO_SKUS = kotlin.collections.n.A(new String[]{"pro_upgrade", "pro_upgrade_sale"});
}

package com.garlano.mytunerlib.player.context

import android.os.Build
import android.telephony.CellIdentityLte

/**
 * fieldIndex 0 selects the MNC, and any other value selects the MCC.
 */
class LteCellFieldLambda(val identity: CellIdentityLte, val fieldIndex: Int) :
    (CellIdentityLte) -> String? {
    // Reads from the captured identity; the argument is not used
    override operator fun invoke(cellIdentity: CellIdentityLte): String? {
        // The string getters need API 28, so older devices always get null.
        return if (Build.VERSION.SDK_INT >= 28) when (this.fieldIndex) {
            0 -> this.identity.mncString
            else -> this.identity.mccString
        } else null
    }
}

/*
 * Returns a_2.y applied to the cell info source client's L result and UnsetPriority.
 */
package com.garlano.mytunerlib.player.context

import com.android.billingclient.ktx.a_2
import com.garlano.mytunerlib.device.UnsetPriority

class CellInfoFetch(val cellInfoSource: CellInfoSource) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return a_2.y(cellInfoSource.client.L(), UnsetPriority)
    }
}

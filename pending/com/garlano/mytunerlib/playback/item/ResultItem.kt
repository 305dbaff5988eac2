/*
 * Immutable ItemSource record pairing an id with an offset and length, a CircuitType tag, optional
 * title and subtitle, and artwork.
 */
package com.garlano.mytunerlib.playback.item

import com.garlano.mytunerlib.data.ItemSource
import com.garlano.mytunerlib.data.entity.meta.EntityMeta
import com.garlano.mytunerlib.media.records.CircuitType

data class ResultItem(
    override val id: Long,
    val offset: Long,
    val length: Long,
    val tag: CircuitType,
    val title: String?,
    val subtitle: String?,
    val artwork: String
) : ItemSource() {
    /**
     * Every instance returns the same companion ResultItemMeta.
     */
    override val type: EntityMeta get() = FACTORY

    companion object {
        @JvmField
        val FACTORY = ResultItemMeta()
    }
}

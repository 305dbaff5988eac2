package com.garlano.coreprovider.ads.networks.amazon

class SlotInfo(val slotId: String) {
    val width = 320
    val height = 50

    // Width and height are fixed, so only the slot id tells two slots apart
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotInfo) return false
        return slotId == other.slotId
    }

    /**
     * Constant width and height only offset the hash, so equal slot ids always hash equally.
     */
    override fun hashCode(): Int = (width.hashCode() * 31 + height) * 31 + slotId.hashCode()

    override fun toString(): String = "SlotInfo(width=$width, height=$height, slotId=$slotId)"
}

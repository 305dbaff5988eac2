package com.quabebex.client.models

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys, so renaming changes the format.
 */
@Serializable
data class GsmDetails(
    val Arfcn: Int,
    val AsuLevel: Int,
    val Ci: Int,
    val Lac: Int,
    val Level: Int,
    val Mcc: Int,
    val Mnc: Int,
    val Rssi: Int,
    val TimingAdvance: Int
)

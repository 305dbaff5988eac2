package com.pelmelix.m2sdk.business.models

/** One active SIM subscription. */
data class SubInfo(val id: Int)

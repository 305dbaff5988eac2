/*
 * Wraps a single TrackInfo so it can travel as an AbstractResult.
 */
package com.garlano.mytunerlib.core.database

import com.garlano.mytunerlib.player2.AbstractResult

data class TrackInfoHolder(val trackInfo: TrackInfo) : AbstractResult()

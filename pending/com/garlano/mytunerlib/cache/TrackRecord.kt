/*
 * Records a named track with timing, optional key, start time and tags.
 */
package com.garlano.mytunerlib.cache

data class TrackRecord(val name: String?, override val timestamp: Long, override val duration: Long, override val key: String?, val startTime: Long, val tags: Set<String>) : Record()

/*
 * Records a failure with its cause, timing, optional key and optional start time.
 */
package com.garlano.mytunerlib.cache

data class TimedError(override val timestamp: Long, val cause: Throwable, override val duration: Long, override val key: String?, val startTime: Long?) : Record()

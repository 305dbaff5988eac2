/*
 * Holds the seven scheduling settings as read-only values with value semantics. equals compares
 * every field one by one, hashCode folds the same seven fields into one Int, and toString prints
 * them all. Two configs built from equal inputs therefore match as keys in hash-based collections.
 */
package com.welnevo

class ScheduleConfig(
    val initialDelayInMillis: Long,
    val repeatPeriodInMillis: Long,
    val repeatCount: Int,
    val manualExecution: Boolean,
    val consentRequired: Boolean,
    val scheduleType: String,
    val spacingDelayInMillis: Long
) {

    /**
     * The identity check is a shortcut, and any object that is not a ScheduleConfig is rejected
     * before fields are read. The first field that differs returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleConfig) return false

        if (initialDelayInMillis != other.initialDelayInMillis) return false
        if (repeatPeriodInMillis != other.repeatPeriodInMillis) return false
        if (repeatCount != other.repeatCount) return false
        if (manualExecution != other.manualExecution) return false
        if (consentRequired != other.consentRequired) return false
        if (scheduleType != other.scheduleType) return false
        if (spacingDelayInMillis != other.spacingDelayInMillis) return false

        return true
    }

    /**
     * Uses the same seven fields that equals compares, so equal configs hash equally. Each boolean
     * adds 1 or 0 and then multiplies by 31, and spacingDelayInMillis is added last with no
     * further multiply.
     */
    override fun hashCode(): Int {
        var result = initialDelayInMillis.hashCode() * 31
        result = JsonUtils.accumulateLongHash(result, repeatPeriodInMillis)
        result = JsonUtils.accumulateIntHash(repeatCount, result)
        result = (result + (if (manualExecution) 1 else 0)) * 31
        result = (result + (if (consentRequired) 1 else 0)) * 31
        result = JsonUtils.accumulateStringHash(scheduleType, result)
        return spacingDelayInMillis.hashCode() + result
    }

    override fun toString(): String {
        return "ScheduleConfig(initialDelayInMillis=$initialDelayInMillis," +
                " repeatPeriodInMillis=$repeatPeriodInMillis," +
                " repeatCount=$repeatCount," +
                " manualExecution=$manualExecution," +
                " consentRequired=$consentRequired," +
                " scheduleType=$scheduleType," +
                " spacingDelayInMillis=$spacingDelayInMillis)"
    }
}

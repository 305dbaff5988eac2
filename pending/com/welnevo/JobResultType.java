/*
 * Two result kinds, with a shared companion instance in a static field.
 */
package com.welnevo;

public enum JobResultType {
    JOB_RESULT,
    VIDEO;

    public static final JobResultTypeCompanion Companion = new JobResultTypeCompanion();
}
// com.welnevo.JobResultType

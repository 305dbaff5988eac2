/*
 * Callback receiving a job's work spec and a reschedule flag.
 */
package androidx.work.impl;

public interface c {
    void c(androidx.work.impl.model.j jobWorkSpec, boolean needsReschedule);
}

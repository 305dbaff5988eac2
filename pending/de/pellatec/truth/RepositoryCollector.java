/*
 * A flow collector that passes each emitted LocationInfo to GeoTruthManager.markSent, with a
 * schema version chosen by mode.
 */
package de.pellatec.truth;

public final class RepositoryCollector implements kotlinx.coroutines.flow.j {
    public final int mode;
    public final GeoTruthManager repository;

    public RepositoryCollector(final GeoTruthManager repository, final int mode) {
        this.mode = mode;
        this.repository = repository;
    }

    @Override // kotlinx.coroutines.flow.j
    public final Object emit(final Object o, final kotlin.coroutines.g g) {
        // Mode 0 marks with VERSION_2_9; any other mode, for example 1 or -1, uses VERSION_0_9.
        switch (this.mode) {
            default:
                final Object markSent = this.repository.markSent((LocationInfo)o, SchemaVersion.VERSION_0_9, g);
                // If markSent suspends, its suspension marker is returned so the coroutine resumes
                // later; otherwise kotlin.w.a is returned after the switch.
                if (markSent == kotlin.coroutines.intrinsics.a_2.COROUTINE_SUSPENDED) {
                    return markSent;
                }
                break;
            case 0:
                final Object markSent2 = this.repository.markSent((LocationInfo)o, SchemaVersion.VERSION_2_9, g);
                if (markSent2 == kotlin.coroutines.intrinsics.a_2.COROUTINE_SUSPENDED) {
                    return markSent2;
                }
                break;
        }
        return kotlin.w.a;
    }
}

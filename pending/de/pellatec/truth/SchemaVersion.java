/*
 * Three fixed SchemaVersion constants that pass the pairs (0, 9), (1, 9) and (2, 9) to the decoder
 * superclass constructor.
 */
package de.pellatec.truth;

public final class SchemaVersion extends androidx.media3.decoder.a_2 {
    public static final SchemaVersion VERSION_0_9;
    public static final SchemaVersion VERSION_1_9;
    public static final SchemaVersion VERSION_2_9;

    static {
        final SchemaVersion version_1_9 = new SchemaVersion(1, 9);
        VERSION_1_9 = version_1_9;
        final SchemaVersion version_2_9 = new SchemaVersion(2, 9);
        VERSION_2_9 = version_2_9;
        // The local named version_3_9 holds (0, 9) and becomes VERSION_0_9, which
        // RepositoryCollector uses for every nonzero mode.
        final SchemaVersion version_3_9 = new SchemaVersion(0, 9);
        VERSION_0_9 = version_3_9;
    }

    public SchemaVersion(final int i, final int i1) {
        super(i, i1);
    }
}

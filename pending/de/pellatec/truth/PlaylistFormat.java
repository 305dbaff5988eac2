/*
 * Defines five PlaylistFormat constants. Each is a separate new instance that adds no fields of
 * its own to ServiceStarter, so they differ only by reference identity.
 */
package de.pellatec.truth;

import com.garlano.player.playlist.parser.ServiceStarter;

public final class PlaylistFormat extends ServiceStarter {
    public static final PlaylistFormat ALTERNATE;
    public static final PlaylistFormat DEFAULT;
    public static final PlaylistFormat EXTENDED;
    public static final PlaylistFormat FALLBACK;
    public static final PlaylistFormat SECONDARY;

    static {
        final PlaylistFormat alternate = new PlaylistFormat();
        // The local named alternate is assigned to DEFAULT, not ALTERNATE; each constant still
        // gets its own new object.
        DEFAULT = alternate;
        final PlaylistFormat extended = new PlaylistFormat();
        EXTENDED = extended;
        final PlaylistFormat alternate2 = new PlaylistFormat();
        ALTERNATE = alternate2;
        final PlaylistFormat secondary = new PlaylistFormat();
        SECONDARY = secondary;
        final PlaylistFormat fallback = new PlaylistFormat();
        FALLBACK = fallback;
    }
}

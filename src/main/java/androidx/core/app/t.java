package androidx.core.app;

import java.util.List;

/**
 * The app's own playlist resolution result under a shrunk library name (PlaylistStreamResolver):
 * a = 0 parsed playlist (b_3 playable urls, c nested playlist urls), 1 direct stream (d_3 its
 * url), 2 parse error.
 */
public final class t {
    public int a;
    public List b_3;
    public List c;
    public String d_3;
}

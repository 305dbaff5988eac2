/*
 * Holds a coroutine scope that runs on a background dispatcher and carries a
 * RootCheckExceptionHandler bound to this holder. launch starts blocks in that scope.
 */
package de.pellatec.truth;

public final class ScopeHolder {
    public final kotlinx.coroutines.A dispatcher;
    public final com.facebook.t support;
    /**
     * Volatile, so a launch on another thread sees the most recently assigned scope.
     */
    public volatile kotlinx.coroutines.internal.e scope;

    public ScopeHolder() {
        kotlinx.coroutines.scheduling.c backgroundDispatcher = kotlinx.coroutines.P.b;
        com.facebook.t facebookSupport = new com.facebook.t(11);
        this.dispatcher = backgroundDispatcher;
        this.support = facebookSupport;
        // The scope context combines the dispatcher with the handler, so failures not caught
        // inside a launched block go to that handler rather than the caller.
        this.scope = kotlinx.coroutines.E.b(com.garlano.player.playlist.parser.ServiceStarter.w(kotlinx.coroutines.E.e(), backgroundDispatcher).plus(new RootCheckExceptionHandler(this)));
    }

    public static kotlinx.coroutines.C0 launch(ScopeHolder scopeHolder, kotlin.jvm.functions.c block) {
        kotlin.coroutines.n context = kotlin.coroutines.n.b;

        // Reads the scope field at call time, so blocks started after a reassignment run in the
        // new scope.
        return kotlinx.coroutines.E.z(scopeHolder.scope, context, 1, block);
    }
}

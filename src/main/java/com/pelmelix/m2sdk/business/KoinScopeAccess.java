/*
 * Looks up the root scope from the scope registry of the Koin instance that the given component
 * exposes.
 */
package com.pelmelix.m2sdk.business;

import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public abstract class KoinScopeAccess {
    public static Scope getScope(KoinComponent component) {
        return component.getKoin().getScopeRegistry().getRootScope();
    }
}

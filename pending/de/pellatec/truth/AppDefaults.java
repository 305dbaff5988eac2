/*
 * Holds one shared kotlin.l value, built once at class load from
 * SharedInstanceFactory.defaultProvider.
 */
package de.pellatec.truth;

public abstract class AppDefaults {
    public static final kotlin.l DEFAULT_CONFIG;

    static {
        final kotlin.l default_CONFIG = new kotlin.l(SharedInstanceFactory.defaultProvider);
        DEFAULT_CONFIG = default_CONFIG;
    }
}

/*
 * Suggestion type that carries no data and is shared through one instance. Every Tops object
 * equals any other, and the fixed hash constant keeps hashing consistent with that.
 */
package com.garlano.ituner.usecases.playables.suggestions;

public final class Tops implements SuggestionType {
    public static final Tops instance = new Tops();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof Tops;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 906390993;
    }

    @Override
    public final String toString() {
        return "Tops";
    }
}

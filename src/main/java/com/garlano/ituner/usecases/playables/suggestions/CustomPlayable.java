/*
 * Suggestion type that identifies one custom playable by its id. Equality and hash depend on the
 * id alone, so two instances with the same id count as one suggestion in sets and maps.
 */
package com.garlano.ituner.usecases.playables.suggestions;

public final class CustomPlayable implements SuggestionType {
    public final long id;

    public CustomPlayable(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomPlayable)) {
            return false;
        }
        CustomPlayable customPlayable = (CustomPlayable) obj;
        return this.id == customPlayable.id;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d.n(new StringBuilder("CustomPlayable(id="), this.id, ")");
    }
}

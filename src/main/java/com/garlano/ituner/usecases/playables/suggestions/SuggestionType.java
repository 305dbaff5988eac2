/*
 * Marker interface with no methods, implemented by suggestion kinds such as Tops and
 * CustomPlayable.
 */
package com.garlano.ituner.usecases.playables.suggestions;

public interface SuggestionType {
}

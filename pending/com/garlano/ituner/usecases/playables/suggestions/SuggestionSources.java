package com.garlano.ituner.usecases.playables.suggestions;

import com.garlano.ituner.repositories.LibrarySortRepository;
import com.garlano.ituner.usecases.playables.PlayableSnapshot;
import com.garlano.ituner.usecases.playables.PlayableWithInfo;

/**
 * Groups the inputs used to build suggestions: a library sort repository, a playable snapshot and
 * the tops bundle. All are final fields set once by the constructor, with no null checks.
 */
public final class SuggestionSources {
    public final LibrarySortRepository repository;
    public final PlayableSnapshot playables;
    public final PlayableWithInfo tops;

    public SuggestionSources(LibrarySortRepository repository, PlayableSnapshot playables, PlayableWithInfo tops) {
        this.repository = repository;
        this.playables = playables;
        this.tops = tops;
    }
}

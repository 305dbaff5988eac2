/*
 * Immutable pair of a home tabs repository and a platform-info object, both set once in the
 * constructor. It defines no equals, so instances compare by identity.
 */
package com.garlano.ituner.usecases.playables;

import com.garlano.ituner.repositories.hometabs.HomeTabsRepository;

public final class PlayableSnapshot {
    public final HomeTabsRepository playable;
    public final com.google.firebase.platforminfo.c platformInfo;

    public PlayableSnapshot(HomeTabsRepository playable, com.google.firebase.platforminfo.c platformInfo) {
        this.playable = playable;
        this.platformInfo = platformInfo;
    }
}

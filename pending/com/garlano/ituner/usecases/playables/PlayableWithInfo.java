package com.garlano.ituner.usecases.playables;

import com.garlano.ituner.repositories.hometabs.HomeTabsRepository;

/**
 * Immutable pair of a home tabs repository and a platform-info object, with the same shape as
 * PlayableSnapshot. It has no equals, so instances compare by identity.
 */
public final class PlayableWithInfo {
    public final HomeTabsRepository playable;
    public final com.google.firebase.platforminfo.c platformInfo;

    public PlayableWithInfo(HomeTabsRepository playable, com.google.firebase.platforminfo.c platformInfo) {
        this.playable = playable;
        this.platformInfo = platformInfo;
    }
}

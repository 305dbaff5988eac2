package com.garlano.mytuner.dataprovider.db.objects;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * A selectable item that can be played: its streams or media, in the order they are tried.
 */
public abstract class PlayableItem implements Station2 {

    @NonNull
    public abstract ArrayList<MediaQueue> getPlayables();
}

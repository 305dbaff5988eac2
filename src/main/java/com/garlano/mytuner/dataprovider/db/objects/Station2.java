package com.garlano.mytuner.dataprovider.db.objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlano.mytuner.dataprovider.db.objects.userdata.SelectedEntityType;

/**
 * Something the user can pick, favourite and see in a list: a radio, a podcast or an episode.
 */
public interface Station2 {

    long getObjectId();

    @NonNull
    SelectedEntityType getSelectedEntityType();

    @NonNull
    String getMediaID();

    @NonNull
    String getTitle();

    @NonNull
    String getSubTitle(@Nullable UserLocation location);

    @NonNull
    String getImageURL();
}

/*
 * Adds and removes favorites for stations, podcasts and episodes. Each item is first resolved to
 * the entity that is stored: a radio or podcast stands for itself, an episode is replaced by its
 * podcast, and any other type turns the call into a no-op. Changes go through
 * UserSelectedEntityHelper with the application instance and the DAO session. Only additions are
 * logged and reported to analytics.
 */
package com.garlano.ituner.usecases.usercontent;

import com.garlano.ituner.MyApplication;
import com.garlano.ituner.analytics2.EventLogger;
import com.garlano.ituner.repositories.LibrarySortRepository;
import com.garlano.ituner.repositories.PodcastRepository;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.Station2;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityHelper;
import com.garlano.player.playlist.parser.SpeedTestListener;
import com.tordato.countryradios.screens.regions.detail.TaskUtils;

import timber.log.d;

public final class UserContentUseCase {
    public final LibrarySortRepository repository;
    public final EventLogger analytics;

    public UserContentUseCase(LibrarySortRepository repository, EventLogger analytics) {
        this.repository = repository;
        this.analytics = analytics;
    }

    /**
     * Both favorite methods treat a null result as nothing to change.
     */
    public final Station2 resolveItem(Station2 item) {
        // instanceof is false for null, so a null item falls through to the final null return.
        if (item instanceof Radio || (item instanceof Podcast)) {
            return item;
        }
        // an episode is resolved to its podcast
        if (item instanceof PodcastEpisode) {
            Podcast podcast = PodcastRepository.INSTANCE.getPodcast(((PodcastEpisode) item).podcastId);
            return podcast;
        }
        return null;
    }

    /**
     * Sets the favorite state without reading the current one: true adds the resolved entity and
     * false removes it.
     */
    public final void setFavorite(Station2 item, boolean isSelected) {
        Station2 resolvedItem = resolveItem(item);
        if (resolvedItem == null) {
            return;
        }
        if (isSelected) {
            UserSelectedEntityHelper.addEntity(SpeedTestListener.getInstance(), LibrarySortRepository.getDaoSession(),
                    resolvedItem);
        } else {
            // Removal is keyed by object id and selected entity type rather than by the object
            // itself.
            UserSelectedEntityHelper.removeEntity(SpeedTestListener.getInstance(), LibrarySortRepository.getDaoSession(),
                    resolvedItem.getObjectId(), resolvedItem.getSelectedEntityType(), 1);
        }
        // Removals leave no log line or analytics event.
        if (isSelected) {
            d.a.a("addedToFavorites()");
            TaskUtils.logEvent(null, "V2_ADDED_TO_FAVORITES", this.analytics.tracker);
        }
    }

    /**
     * Flips the stored favorite state and returns the new one. An item that cannot be resolved
     * also returns false, so callers cannot tell that case from a removal.
     */
    public final boolean toggleFavorite(Station2 item) {
        Station2 resolvedItem = resolveItem(item);
        if (resolvedItem == null) {
            return false;
        }

        MyApplication app = SpeedTestListener.getInstance();
        DaoSession daoSession = LibrarySortRepository.getDaoSession();
        boolean isSelected;
        // The stored membership decides the direction, so two calls in a row on the same item
        // return true and then false.
        if (UserSelectedEntityHelper.containsEntity(daoSession, resolvedItem)) {
            UserSelectedEntityHelper.removeEntity(app, daoSession, resolvedItem.getObjectId(),
                    resolvedItem.getSelectedEntityType(), 1);
            isSelected = false;
        } else {
            UserSelectedEntityHelper.addEntity(app, daoSession, resolvedItem);
            isSelected = true;
        }
        if (isSelected) {
            d.a.a("addedToFavorites()");
            TaskUtils.logEvent(null, "V2_ADDED_TO_FAVORITES", this.analytics.tracker);
        }
        return isSelected;
    }

}

/*
 * Maps media-session keys back to playable items and reports whether those items are favourites. A
 * RadioId resolves through the database. A PodcastEpisodeId resolves only from episodes that
 * PodcastRepository.getEpisodes has already cached for its podcast, so that fetch must have run
 * first. For podcast keys, isItemFavorite checks the podcast as a whole rather than the single
 * episode.
 */
package com.garlano.ituner.repositories;

import com.garlano.ituner.MyApplication;
import com.garlano.ituner.media.service2.session.mapping.PodcastEpisodeId;
import com.garlano.ituner.media.service2.session.mapping.RadioId;
import com.garlano.ituner.media.service2.session.mapping.SessionKey;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.Station;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityHelper;
import com.garlano.player.playlist.parser.SpeedTestListener;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class SessionItemResolver {
    /**
     * Returns null for other key types, for a podcast with no cached episodes, or for an episode
     * id missing from the cached list.
     */
    public static Station findMappedItem(SessionKey key) {
        if (key instanceof RadioId) {
            MyApplication myApplication = MyApplication.instance;
            DaoSession daoSession = SpeedTestListener.getInstance().getDaoSession();
            long id = ((RadioId) key).radioId;
            return Radio.findById(daoSession, id);
        } else if (key instanceof PodcastEpisodeId) {
            PodcastRepository podcastRepository = PodcastRepository.INSTANCE;
            PodcastEpisodeId podcastEpisodeId = (PodcastEpisodeId) key;
            long episodeId = podcastEpisodeId.episodeId;
            long podcastId = podcastEpisodeId.podcastId;
            List list;
            // This takes the same lock getEpisodes holds while writing the cache, then scans
            // outside it; that is sound because getEpisodes stores a fresh list instead of editing
            // the old one.
            synchronized (podcastRepository) {
                list = (List) PodcastRepository.itemsCache.get(podcastId);
                if (list == null) {
                    return null;
                }
            }
            for (Object obj : list) {
                if (((PodcastEpisode) obj).episodeId == episodeId) {
                    return (PodcastEpisode) obj;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * For an episode, the favourite state is that of its podcast, found via getPodcast, which may
     * query the database or network and may return null. Keys of any other type throw
     * NoWhenBranchMatchedException.
     */
    public static boolean isItemFavorite(SessionKey key) {
        boolean favorite;
        if (key instanceof PodcastEpisodeId) {
            PodcastRepository podcastRepository = PodcastRepository.INSTANCE;
            long podcastId = ((PodcastEpisodeId) key).podcastId;
            Podcast podcast = podcastRepository.getPodcast(podcastId);
            MyApplication myApplication = MyApplication.instance;
            favorite = UserSelectedEntityHelper.isSelected(SpeedTestListener.getInstance().getDaoSession(), podcast);
        } else if (key instanceof RadioId) {
            // Radios reuse findMappedItem, so a radio missing from the database passes null to
            // isSelected.
            Station findMappedItem = findMappedItem(key);
            MyApplication myApplication = MyApplication.instance;
            favorite = UserSelectedEntityHelper.isSelected(SpeedTestListener.getInstance().getDaoSession(), findMappedItem);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return favorite;
    }
}

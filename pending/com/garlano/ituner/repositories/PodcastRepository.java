/*
 * Serves podcast data from a process-wide singleton. Podcast metadata is looked up first in an
 * in-memory list, then in the DaoSession, then through ApiClient2. Episode lists fetched from
 * ApiClient2 are cached per podcast id, and SessionItemResolver reads them from there. The
 * podcasts list is replaced as a whole under the instance lock rather than edited in place, so
 * readers copy the reference inside synchronized and iterate outside it. searchPodcasts overwrites
 * that list with the newest results, and getPodcast appends what it finds.
 */
package com.garlano.ituner.repositories;

import com.garlano.ituner.MyApplication;
import com.garlano.mytuner.dataprovider.api.ApiClient2;
import com.garlano.mytuner.dataprovider.api.MediaItem;
import com.garlano.mytuner.dataprovider.api.PodcastInfo;
import com.garlano.mytuner.dataprovider.api.PodcastSearchResult;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;
import com.garlano.player.playlist.parser.SpeedTestListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.m;
import kotlin.collections.v;

public final class PodcastRepository {
    public static final PodcastRepository INSTANCE = new PodcastRepository();
    /**
     * Holds v.b_3 until a search or lookup first assigns it.
     */
    public static List podcasts = v.b_3;
    /**
     * Maps podcast id to the episode list from the latest successful fetch; it is written inside
     * synchronized getEpisodes, and readers lock INSTANCE too.
     */
    public static final HashMap itemsCache = new HashMap<>(4);

    /**
     * Unlike getPodcast, this replaces a null description with an empty string and never touches
     * the podcasts list.
     */
    public static Podcast fetchPodcast(long podcastId) {
        PodcastInfo info = ApiClient2.getPodcastInfo(podcastId);
        if (info == null) {
            return null;
        }
        String description = info.getDescription();
        String safeDescription = description == null ? "" : description;
        return new Podcast(info.getId(), info.name, safeDescription, info.artistName, info.artworkUrl);
    }

    public final Podcast getPodcast(long podcastId) {
        List list;
        synchronized (this) {
            list = podcasts;
        }
        // The snapshot is scanned without the lock, which holds up because this class only ever
        // reassigns the field.
        for (Podcast podcast : (List<Podcast>) list) {
            if (podcast.getId() == podcastId) {
                return podcast;
            }
        }
        MyApplication myApplication = MyApplication.instance;
        Podcast podcast = Podcast.get(SpeedTestListener.getInstance().getDaoSession(), podcastId);
        // A database miss falls back to the API, and an API miss returns null without changing the
        // list.
        if (podcast == null) {
            PodcastInfo info = ApiClient2.getPodcastInfo(podcastId);
            if (info == null) {
                return null;
            }
            podcast = new Podcast(info.getId(), info.name, info.getDescription(), info.artistName, info.artworkUrl);
        }
        // The new list is the snapshot plus the found podcast, so later calls find it in memory.
        ArrayList arrayList = new ArrayList<>((Collection) list);
        arrayList.add(podcast);
        synchronized (this) {
            podcasts = m.A0(arrayList);
        }
        return podcast;
    }

    /**
     * The instance lock is held for the whole network fetch; the synchronized blocks in getPodcast
     * re-enter it because Java monitors are reentrant. A null from the API returns null and leaves
     * any earlier cache entry for that id in place.
     */
    public final synchronized List getEpisodes(long podcastId) {
        Podcast podcast = getPodcast(podcastId);
        String artworkUrl;
        // Episodes get an empty artwork URL when the podcast or its artwork is unknown.
        if (podcast == null || (artworkUrl = podcast.getArtworkUrl()) == null) {
            artworkUrl = "";
        }
        List items = ApiClient2.getPodcastEpisodes(podcastId);
        if (items == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList<>(items.size());
        for (MediaItem item : (List<MediaItem>) items) {
            arrayList.add(new PodcastEpisode(item, podcastId, artworkUrl));
        }
        itemsCache.put(podcastId, arrayList);
        return arrayList;
    }

    public final List searchPodcasts(String query) {
        List results = ApiClient2.searchPodcasts(query);
        ArrayList arrayList;
        if (results != null) {
            arrayList = new ArrayList<>(results.size());
            for (PodcastSearchResult result : (List<PodcastSearchResult>) results) {
                Podcast podcast = new Podcast(result.getId(), result.name, null, result.artistName, result.artworkUrl);
                arrayList.add(podcast);
            }
        } else {
            arrayList = null;
        }
        List current;
        synchronized (this) {
            if (arrayList != null) {
                podcasts = m.A0(arrayList);
            }
            current = podcasts;
        }
        // Null is returned only when the API call failed and no earlier list exists. A failed
        // search after earlier results returns those results, and a successful empty search
        // returns the new empty list.
        return !current.isEmpty() || results != null ? current : null;
    }
}

/*
 * Forwards media connection and playback events to one screen, chosen by type, so that screen can
 * refresh its now-playing display. For types 0 to 12, target is a WeakReference and each handler
 * does nothing once the referent is gone; the default cases of the metadata and playback handlers
 * instead cast target straight to SlidingPlayerActivity. The list screens keep two values: a
 * mapping derived from the latest metadata through j.i and a flag derived from the latest playback
 * state through p_2.t. Each event updates one of them and then passes both to the screen's adapter
 * or list state, so the highlighted item reflects the latest of each.
 */
package com.garlano.ituner.application.activities;

import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.datastore.core.s;
import androidx.lifecycle.G;
import androidx.lifecycle.y;
import androidx.work.impl.model.e;

import com.garlano.ituner.media.service2.AlarmService;
import com.garlano.ituner.media.service2.connection.ConnectionCallback;
import com.garlano.ituner.media.service2.connection.PlaybackChangeListener;
import com.garlano.ituner.media.service2.session.mapping.SessionKey;
import com.tordato.countryradios.common.miniplayer.MiniPlayerFragment;
import com.tordato.countryradios.screens.favoritesrecents.FavoritesRecentsFragment;
import com.tordato.countryradios.screens.home.favorites.FavoritesFragment2;
import com.tordato.countryradios.screens.home.nearme.NearMeFragment;
import com.tordato.countryradios.screens.home.recents.RecentsFragment2;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment;
import com.tordato.countryradios.screens.home.tabitem.TabItemAdapter;
import com.tordato.countryradios.screens.player.SlidingPlayerActivity;
import com.tordato.countryradios.screens.podcasts.EpisodeAdapter;
import com.tordato.countryradios.screens.podcasts.PodcastDetailFragment;
import com.tordato.countryradios.screens.preferences.PreferencesFragment;
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment;
import com.tordato.countryradios.screens.search.SearchFragment;
import com.tordato.countryradios.screens.world.WorldPlayablesFragment;
import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment;
import com.criteo.publisher.csm.w;
import com.facebook.appevents.j;
import com.facebook.appevents.p_2;

import java.lang.ref.WeakReference;

import timber.log.d;

public final class WeakCallback
        implements ConnectionCallback,
        PlaybackChangeListener {

  /**
   * Selects both the screen and the cast applied to target, so it must match what target holds, or
   * the cast throws ClassCastException.
   */
  public final int type;
  /**
   * A WeakReference to the screen for types 0 to 12, so this callback does not keep it reachable;
   * otherwise it is used directly as the activity.
   */
  public final Object target;

  public WeakCallback(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onSessionReady(e stateHolder) {
    switch (type) {
      default: {
        Object instance = ((WeakReference<?>) target).get();
        if (instance != null) {
          PreferencesFragment fragment = (PreferencesFragment) instance;
        }
        break;
      }

      case 0: {
        AlarmActivity instance = (AlarmActivity) ((WeakReference<?>) target).get();
        if (instance != null) {
          d.a.a("onConnected()");
          // The alarm service is stopped once the connection is ready, and only then is the screen
          // content refreshed.
          instance.stopService(new Intent(instance, AlarmService.class));
          instance.updateContent();
        }
        break;
      }

      case 1: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          MiniPlayerFragment miniPlayer = (MiniPlayerFragment) instance;
          // refreshUi runs at once only when j.i over the state holder's s() is non-null;
          // otherwise the fragment waits on stationLiveData.
          if (j.i(stateHolder.s()) != null) {
            miniPlayer.refreshUi();
          } else {
            // Wait for the station data before refreshing
            G stationLiveData = miniPlayer.stationLiveData;
            // getViewLifecycleOwner requires the fragment's view to exist, so this branch relies
            // on the view being created when the session becomes ready.
            y viewLifecycleOwner = miniPlayer.getViewLifecycleOwner();
            s callback = new s(miniPlayer, 19);
            stationLiveData.e(viewLifecycleOwner, new androidx.navigation.fragment.j(2, callback));
          }
        }
        break;
      }

    }
  }

  @Override
  public void onDisconnected() {
    switch (type) {
      // Only type 0 acts on a disconnect, and only by logging while the activity is still alive.
      case 0:
        if ((AlarmActivity) ((WeakReference<?>) target).get() != null) {
          d.a.a("onDisconnected()");
        }
        break;
      case 1:
        break;
      default: {
        Object instance = ((WeakReference<?>) target).get();
        if (instance != null) {
          PreferencesFragment fragment = (PreferencesFragment) instance;
        }
        break;
      }
    }
  }

  @Override
  public void onMetadataChanged(MediaMetadataCompat metadata) {
    // Each list case stores j.i(metadata) into the screen's mapping field and pairs it with
    // whatever flag the last playback event left.
    switch (type) {
      case 0: {
        AlarmActivity instance = (AlarmActivity) ((WeakReference<?>) target).get();
        if (instance != null) {
          instance.updateContent();
        }
        break;
      }
      case 1: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          ((MiniPlayerFragment) instance).refreshUi();
        }
        break;
      }
      case 2: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          FavoritesRecentsFragment favorites = (FavoritesRecentsFragment) instance;
          // This screen rebuilds its list state through pushListState instead of an adapter call,
          // and its playback handler uses the same path.
          favorites.sessionMapping = j.i(metadata);
          FavoritesRecentsFragment.pushListState(favorites);
        }
        break;
      }
      case 3: {
        FavoritesFragment2 fav2Fragment = (FavoritesFragment2) ((WeakReference<?>) this.target).get();
        if (fav2Fragment != null) {
          SessionKey value = j.i(metadata);
          fav2Fragment.sessionMapping = value;
          TabItemAdapter adapter = fav2Fragment.tabAdapter;
          if (adapter != null) {
            // initialized holds the flag from the last playback-state event, so the adapter gets
            // the new mapping with the latest known flag.
            adapter.updatePlayingItem(fav2Fragment.initialized, value);
          }
        }
        break;
      }
      case 4: {
        NearMeFragment nearbyFragment = (NearMeFragment) ((WeakReference<?>) this.target).get();
        if (nearbyFragment != null) {
          SessionKey nearByValue = j.i(metadata);
          nearbyFragment.sessionMapping = nearByValue;

          TabItemAdapter tabItemAdapter = nearbyFragment.adapter;
          if (tabItemAdapter != null) {
            // permissionRequested is the field this screen's playback handler fills from p_2.t, so
            // it serves as the flag here.
            tabItemAdapter.updatePlayingItem(nearbyFragment.permissionRequested, nearByValue);
          }
        }
        break;
      }
      case 5: {
        RecentsFragment2 recentsFragment = (RecentsFragment2) ((WeakReference<?>) this.target).get();
        if (recentsFragment != null) {
          SessionKey value = j.i(metadata);
          recentsFragment.mappingEntry = value;

          TabItemAdapter adapter = recentsFragment.adapter;
          if (adapter != null) {
            // loaded is the field set from p_2.t in onPlaybackStateChanged for this screen.
            adapter.updatePlayingItem(recentsFragment.loaded, value);
          }
        }
        break;
      }
      case 6: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          HomeTabItemFragment tabItemFragment = (HomeTabItemFragment) instance;
          tabItemFragment.sessionMapper = j.i(metadata);
          TabItemAdapter adapter = tabItemFragment.adapter;
          if (adapter != null) {
            adapter.updatePlayingItem(tabItemFragment.isReady, tabItemFragment.sessionMapper);
          }
        }
        break;
      }
      case 7: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          PodcastDetailFragment fragment = (PodcastDetailFragment) instance;
          fragment.sessionMapping = j.i(metadata);
          EpisodeAdapter adapter = fragment.adapter;
          if (adapter != null) {
            // Podcast episodes use EpisodeAdapter.updateSelection with the same flag and mapping
            // pair instead of updatePlayingItem.
            adapter.updateSelection(fragment.hasLoaded, fragment.sessionMapping);
          }
        }
        break;
      }
      // Type 8 ignores both metadata and playback changes.
      case 8:
        break;
      case 9: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          RegionDetailFragment fragment = (RegionDetailFragment) instance;
          fragment.mediaMapping = j.i(metadata);
          TabItemAdapter adapter = fragment.radiosAdapter;
          if (adapter != null) {
            adapter.updatePlayingItem(fragment.loaded, fragment.mediaMapping);
          }
        }
        break;
      }
      case 10: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          SearchFragment fragment = (SearchFragment) instance;
          fragment.sessionMapping = j.i(metadata);
          // publishState receives the fragment, which now holds the new mapping together with
          // gridMode from the last playback event.
          SearchFragment.publishState(fragment);
        }
        break;
      }
      case 11: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          WorldPlayablesFragment fragment = (WorldPlayablesFragment) instance;
          fragment.playlistMapping = j.i(metadata);
          TabItemAdapter adapter = fragment.listAdapter;
          if (adapter != null) {
            adapter.updatePlayingItem(fragment.hasLoaded, fragment.playlistMapping);
          }
        }
        break;
      }
      case 12: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          WorldPlayablesFilterListFragment fragment = (WorldPlayablesFilterListFragment) instance;
          fragment.sessionMapper = j.i(metadata);
          TabItemAdapter adapter = fragment.radiosAdapter;
          if (adapter != null) {
            // gridLayoutPending is the flag field this screen's playback handler sets.
            adapter.updatePlayingItem(fragment.gridLayoutPending, fragment.sessionMapper);
          }
        }
        break;
      }
      default: {
        // Here target is used as the activity itself rather than read through a WeakReference.
        SlidingPlayerActivity player = (SlidingPlayerActivity) target;
        player.updateNowPlayingUi();
        player.resetProgressUi();
        player.restartAutoHide();
        break;
      }
    }
  }

  @Override
  public void onPlaybackStateChanged(PlaybackStateCompat playbackState) {
    // Uses the same types as onMetadataChanged; here p_2.t(playbackState) goes into the flag field
    // and the stored mapping is reused. Example: for type 3, a playback event sets initialized and
    // calls updatePlayingItem(initialized, sessionMapping) with the mapping from the last metadata
    // event.
    switch (type) {
      case 0: {
        AlarmActivity instance = (AlarmActivity) ((WeakReference<?>) target).get();
        if (instance != null) {
          instance.updateContent();
        }
        break;
      }
      case 1: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          ((MiniPlayerFragment) instance).refreshUi();
        }
        break;
      }
      case 2: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          FavoritesRecentsFragment favorites = (FavoritesRecentsFragment) instance;
          // The playbackState argument is not used: the flag comes from the state holder in
          // listAdapter's d_3, and nothing changes while d_3 is null.
          w connection = favorites.listAdapter;
          e sharedStateHolder = (e) connection.d_3;
          if (sharedStateHolder != null) {
            favorites.gridMode = p_2.t(sharedStateHolder.t());
            FavoritesRecentsFragment.pushListState(favorites);
          }
        }
        break;
      }
      case 3: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          FavoritesFragment2 favoritesFragment = (FavoritesFragment2) instance;
          favoritesFragment.initialized = p_2.t(playbackState);
          TabItemAdapter adapter = favoritesFragment.tabAdapter;
          if (adapter != null) {
            adapter.updatePlayingItem(favoritesFragment.initialized, favoritesFragment.sessionMapping);
          }
        }
        break;
      }
      case 4: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          NearMeFragment nearMeFragment = (NearMeFragment) instance;
          nearMeFragment.permissionRequested = p_2.t(playbackState);
          TabItemAdapter adapter = nearMeFragment.adapter;
          if (adapter != null) {
            adapter.updatePlayingItem(nearMeFragment.permissionRequested, nearMeFragment.sessionMapping);
          }
        }
        break;
      }
      case 5: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          RecentsFragment2 recentsFragment2 = (RecentsFragment2) instance;
          recentsFragment2.loaded = p_2.t(playbackState);
          TabItemAdapter adapter = recentsFragment2.adapter;
          if (adapter != null) {
            adapter.updatePlayingItem(recentsFragment2.loaded, recentsFragment2.mappingEntry);
          }
        }
        break;
      }
      case 6: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          HomeTabItemFragment tabItemFragment = (HomeTabItemFragment) instance;
          tabItemFragment.isReady = p_2.t(playbackState);
          TabItemAdapter adapter = tabItemFragment.adapter;
          if (adapter != null) {
            adapter.updatePlayingItem(tabItemFragment.isReady, tabItemFragment.sessionMapper);
          }
        }
        break;
      }
      case 7: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          PodcastDetailFragment fragment = (PodcastDetailFragment) instance;
          fragment.hasLoaded = p_2.t(playbackState);
          EpisodeAdapter adapter = fragment.adapter;
          if (adapter != null) {
            adapter.updateSelection(fragment.hasLoaded, fragment.sessionMapping);
          }
        }
        break;
      }
      case 8:
        break;
      case 9: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          RegionDetailFragment fragment = (RegionDetailFragment) instance;
          fragment.loaded = p_2.t(playbackState);
          TabItemAdapter adapter = fragment.radiosAdapter;
          if (adapter != null) {
            adapter.updatePlayingItem(fragment.loaded, fragment.mediaMapping);
          }
        }
        break;
      }
      case 10: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          SearchFragment fragment = (SearchFragment) instance;
          fragment.gridMode = p_2.t(playbackState);
          SearchFragment.publishState(fragment);
        }
        break;
      }
      case 11: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          WorldPlayablesFragment fragment = (WorldPlayablesFragment) instance;
          fragment.hasLoaded = p_2.t(playbackState);
          TabItemAdapter adapter = fragment.listAdapter;
          if (adapter != null) {
            adapter.updatePlayingItem(fragment.hasLoaded, fragment.playlistMapping);
          }
        }
        break;
      }
      case 12: {
        Object instance = ((WeakReference<?>) this.target).get();
        if (instance != null) {
          WorldPlayablesFilterListFragment fragment = (WorldPlayablesFilterListFragment) instance;
          fragment.gridLayoutPending = p_2.t(playbackState);
          TabItemAdapter adapter = fragment.radiosAdapter;
          if (adapter != null) {
            adapter.updatePlayingItem(fragment.gridLayoutPending, fragment.sessionMapper);
          }
        }
        break;
      }
      default: {
        SlidingPlayerActivity player = (SlidingPlayerActivity) target;
        // Both fields are set before updateNowPlayingUi runs, so any read of them during that call
        // sees this event.
        player.lastPlaybackState = playbackState;
        player.isFirstLaunch = false;
        player.updateNowPlayingUi();
        player.restartAutoHide();
        break;
      }
    }
  }

}

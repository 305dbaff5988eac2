/*
 * Handles the mini player's clicks, with the index from the constructor choosing the action.
 * Indexes 0 and 1 open the player detail on the fragment. Index 2 toggles playback through the
 * fragment's media controller and updates the play-state animations held by MiniPlayerView. Any
 * other index opens a single-choice dialog of equalizer presets when the in-app purchase is
 * present, or a premium purchase dialog when it is not.
 */
package com.tordato.countryradios.common.miniplayer;

import android.content.Context;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.g;
import androidx.appcompat.app.k;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.model.e;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.h;
import com.garlano.coreprovider.ads.notgdpr.NotGdprDialogListener;
import com.garlano.ituner.appunlock.AppUnlockChecker;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.tordato.countryradios.screens.buypremium.BuyPremiumFragment;
import com.tordato.radios.ve.R;
import com.criteo.publisher.csm.w;
import com.google.android.exoplayer2.drm.v;
import com.inmobi.media.gd;

import kotlin.reflect.H;

public final class MiniPlayerClickListener implements View.OnClickListener {
   public final int index;
   public final MiniPlayerFragment fragment;

   public MiniPlayerClickListener( MiniPlayerFragment fragment, int index ) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final void onClick( View view ) {
      switch( index ) {
         case 0: {
            fragment.openPlayerDetail();
            return;
         }
         case 1: {
            fragment.openPlayerDetail();
            return;
         }
         case 2: {
            // Play/pause toggle: state 3 means the player is currently playing
            MiniPlayerFragment fragment = this.fragment;
            // Without a controller no play or pause is issued, and the branch ends by passing
            // false to v.j.
            e holder = fragment.getMediaController();
            boolean shouldShow;
            if ( holder != null ) {
               PlaybackStateCompat playbackState = holder.t();

               // A missing state counts as not playing, so the click starts playback rather than
               // pausing.
               if ( playbackState == null || playbackState.b != 3 ) {
                  MiniPlayerView views = fragment.views;
                  if ( views != null ) {
                     w constraintSet = views.constraintSet;
                     if ( constraintSet != null ) {
                        // clearAnimation cancels any view animation on the error group before it
                        // is passed, together with the root layout, to H.j.
                        Group playerErrorGroup = (Group) constraintSet.f_3;
                        playerErrorGroup.clearAnimation();
                        H.j( playerErrorGroup, (ConstraintLayout) constraintSet.b_3, 0L, 14 );
                     }
                  }
                  MiniPlayerView playViews = fragment.views;
                  if ( playViews != null ) {
                     w constraintSet = playViews.constraintSet;
                     if ( constraintSet != null ) {
                        // These come from the holder built by MiniPlayerView: d_3 is
                        // anim_play_started_once and c_3 is anim_is_playing_success, which is
                        // reset to progress 0 and switched to the bars-off resource.
                        LottieAnimationView playStartedAnim = (LottieAnimationView) constraintSet.d_3;
                        playStartedAnim.m.add( h.PLAY_OPTION );
                        playStartedAnim.g.j();
                        LottieAnimationView isPlayingAnim = (LottieAnimationView) constraintSet.c_3;
                        isPlayingAnim.c();
                        isPlayingAnim.setProgress( 0.0F );
                        isPlayingAnim.setAnimation( R.raw.miniplayer_bars_off );
                     }
                  }

                  // Loaded metadata means an item is already set, so playback resumes. Otherwise
                  // the station in stationLiveData is started by its media ID, with a bundle
                  // marking the mini player as the source. With no station, nothing is started.
                  MediaMetadataCompat metadata = holder.s();
                  shouldShow = true;
                  if ( metadata != null ) {
                     holder.v().a.play();
                  } else {
                     Radio radio = (Radio) fragment.stationLiveData.d();
                     if ( radio != null ) {
                        Bundle bundle = com.google.common.util.concurrent.c.d( new kotlin.h( "tordato.STATISTICS", "MINI_PLAYER" ) );
                        holder.v().a( bundle, radio.getMediaID() );
                     } else {
                        shouldShow = false;
                     }
                  }
               } else {
                  // Reached only when the state is 3, so this click pauses.
                  holder.v().a.pause();
                  shouldShow = false;
               }
            } else {
               shouldShow = false;
            }
            // Receives true only when a play or resume call was just issued.
            v.j( shouldShow );
            return;
         }
         default: {
            // Purchased users get the equalizer preset picker, others the premium screen
            AppUnlockChecker appUnlockChecker = com.criteo.publisher.logging.c.e_3;
            boolean locked = !( appUnlockChecker == null ? null : appUnlockChecker ).isInAppPurchased();
            Fragment fragment = this.fragment;
            if ( !locked ) {
               Context context = fragment.requireActivity();
               k builder = new k( context );
               String string = context.getString( R.string.TRANS_EQUALIZER );
               g params = (g) builder.d_3;
               params.d = string;
               // Position 0 holds the off entry and the presets follow at 1 to n, so each list
               // position equals the stored preset index plus one.
               ArrayAdapter adapter = new ArrayAdapter<>( context, android.R.layout.select_dialog_singlechoice );
               adapter.add( context.getString( R.string.TRANS_EQUALIZER_OFF ) );
               // Priority 0 on audio session 0. This instance is used only to read the preset
               // count and names, and it is disabled right after.
               Equalizer equalizer = new Equalizer( 0, 1 );

               for ( short i = 0, numberOfPresets = equalizer.getNumberOfPresets(); i < numberOfPresets; i++ ) {
                  adapter.add( equalizer.getPresetName( i ) );
               }
               equalizer.setEnabled( false );
               NotGdprDialogListener dialogListener = new NotGdprDialogListener( 1 );
               params.i = params.a.getText( android.R.string.ok );
               params.j = dialogListener;
               // With the default of -1 the checked item is 0, the off entry; a stored preset 2
               // gives item 3. A stored value that is not a valid short makes parseShort throw.
               Context applicationContext = context.getApplicationContext();
               // Stored preset index, shifted by one for the leading "off" entry
               int checkedItem = Short.parseShort( org.chromium.support_lib_boundary.util.a_2.l( applicationContext, R.string.pref_key_eq, "-1" ) ) + 1;
               gd presetListener = new gd( 2, applicationContext, context );
               // The adapter, the gd listener built from both contexts and the checked position
               // are set on the builder's params before the dialog is built and shown.
               params.m = adapter;
               params.n = presetListener;
               params.s = checkedItem;
               params.r = true;
               builder.d().show();
            } else {
               // Without the purchase, the premium screen is shown as a dialog on the activity's
               // fragment manager, with no tag.
               FragmentActivity activity = fragment.requireActivity();
               new BuyPremiumFragment().show( activity.getSupportFragmentManager(), null );
            }
         }
      }
   }
}

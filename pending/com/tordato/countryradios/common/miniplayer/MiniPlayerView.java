/*
 * Inflates the mini player layout into this FrameLayout and binds its children in a single
 * constructor pass. Each required ID is looked up in a fixed order inside nested null checks. Only
 * when every lookup succeeds are the references stored and the constructor returns; otherwise it
 * throws a NullPointerException naming the resource. Some views are checked only for presence and
 * are not kept. The root, both animations, the error group and the fav, play and pro buttons are
 * also packed into a w instance, which MiniPlayerClickListener reads by field when toggling
 * playback.
 */
package com.tordato.countryradios.common.miniplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.tordato.radios.ve.R;
import com.criteo.publisher.csm.w;
import com.google.android.material.imageview.ShapeableImageView;

public final class MiniPlayerView extends FrameLayout
{
  /**
   * Field mapping set below: b_3 root, c_3 anim_is_playing_success, d_3 anim_play_started_once,
   * f_3 group_player_error, g_3 fav, h_3 play and i pro button. MiniPlayerClickListener casts b_3,
   * c_3, d_3 and f_3 back to these types.
   */
  public final w constraintSet;
  /**
   * The inflated layout root, which is a child of this FrameLayout and not the FrameLayout itself.
   */
  public final ConstraintLayout   root;
  /**
   * Kept only here, while the error group is kept only in constraintSet.
   */
  public final Group hasPlayableGroup;
  public final ShapeableImageView playableIcon;
  public final ImageButton ibIconMore;
  /**
   * The same play, fav and pro button objects are also stored in constraintSet.
   */
  public final ImageButton ibIconPlay;
  public final ImageButton ibIconFav;
  public final ImageButton ibIconPro;
  public final TextView tvTitle;
  public final TextView tvSubtitle;

  public MiniPlayerView(Context context )
  {
    // With a null attribute set, no XML attributes reach FrameLayout, and the inflated layout
    // below supplies all content.
    super(context, null, 0, 0);
    // Inflating with attachToRoot false returns the layout's own root rather than this, and both
    // the cast to ConstraintLayout and every lookup below depend on that. addView then attaches it
    // explicitly.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.cr_fragment_miniplayer_v2, this, false);
    addView(view);
    // Each required child is looked up in turn; the id of the first missing one ends up in the exception below
    int missingId = R.id.anim_is_playing_success;
    LottieAnimationView animIsPlayingSuccess = (LottieAnimationView) com.android.billingclient.ktx.a_2.o(R.id.anim_is_playing_success, view);
    if(animIsPlayingSuccess != null) {
      missingId = R.id.anim_play_started_once;
      LottieAnimationView animPlayStartedOnce = (LottieAnimationView) com.android.billingclient.ktx.a_2.o(R.id.anim_play_started_once, view);
      if(animPlayStartedOnce != null) {
        missingId = R.id.fl_playable_icon_container;
        // The card container is only checked for presence, and no reference to it is kept.
        if((CardView) com.android.billingclient.ktx.a_2.o(R.id.fl_playable_icon_container, view) != null) {
          missingId = R.id.group_player_error;
          Group playerErrorGroup = (Group) com.android.billingclient.ktx.a_2.o(R.id.group_player_error, view);
          if(playerErrorGroup != null) {
            missingId = R.id.has_playable_group;
            Group playableGroup = (Group) com.android.billingclient.ktx.a_2.o(R.id.has_playable_group, view);
            if(playableGroup != null) {
              missingId = R.id.ib_icon_fav;
              ImageButton favButton = (ImageButton) com.android.billingclient.ktx.a_2.o(R.id.ib_icon_fav, view);
              if(favButton != null) {
                missingId = R.id.ib_icon_more;
                ImageButton moreButton = (ImageButton) com.android.billingclient.ktx.a_2.o(R.id.ib_icon_more, view);
                if(moreButton != null) {
                  missingId = R.id.ib_icon_play;
                  ImageButton playButton = (ImageButton) com.android.billingclient.ktx.a_2.o(R.id.ib_icon_play, view);
                  if(playButton != null) {
                    missingId = R.id.ib_icon_pro;
                    ImageButton proButton = (ImageButton) com.android.billingclient.ktx.a_2.o(R.id.ib_icon_pro, view);
                    if(proButton != null) {
                      missingId = R.id.iv_playable_icon;
                      ShapeableImageView playableImage = (ShapeableImageView)com.android.billingclient.ktx.a_2.o(R.id.iv_playable_icon, view);
                      if(playableImage != null) {
                        missingId = R.id.parent_bottom;
                        // The five guidelines, the four error and text background images, the
                        // error description and the text container are likewise required but not
                        // kept.
                        if((Guideline) com.android.billingclient.ktx.a_2.o(R.id.parent_bottom, view) != null) {
                          missingId = R.id.parent_end;
                          if((Guideline) com.android.billingclient.ktx.a_2.o(R.id.parent_end, view) != null) {
                            missingId = R.id.parent_mid_yy;
                            if((Guideline) com.android.billingclient.ktx.a_2.o(R.id.parent_mid_yy, view) != null) {
                              missingId = R.id.parent_start;
                              if((Guideline) com.android.billingclient.ktx.a_2.o(R.id.parent_start, view) != null) {
                                missingId = R.id.parent_top;
                                if((Guideline) com.android.billingclient.ktx.a_2.o(R.id.parent_top, view) != null) {
                                  missingId = R.id.player_error_background;
                                  if((ImageView) com.android.billingclient.ktx.a_2.o(R.id.player_error_background, view) != null) {
                                    missingId = R.id.player_error_description;
                                    if((TextView) com.android.billingclient.ktx.a_2.o(R.id.player_error_description, view) != null) {
                                      missingId = R.id.player_error_icon;
                                      if((ImageView) com.android.billingclient.ktx.a_2.o(R.id.player_error_icon, view) != null) {
                                        missingId = R.id.player_error_text_background;
                                        if((ImageView) com.android.billingclient.ktx.a_2.o(R.id.player_error_text_background, view) != null) {
                                          missingId = R.id.text_container;
                                          if((LinearLayout) com.android.billingclient.ktx.a_2.o(R.id.text_container, view) != null) {
                                            missingId = R.id.text_container_background;
                                            if((ImageView) com.android.billingclient.ktx.a_2.o(R.id.text_container_background, view) != null) {
                                              missingId = R.id.tv_subtitle;
                                              TextView subtitleText = (TextView)com.android.billingclient.ktx.a_2.o(R.id.tv_subtitle, view);
                                              if(subtitleText != null) {
                                                missingId = R.id.tv_title;
                                                TextView titleText = (TextView)com.android.billingclient.ktx.a_2.o(R.id.tv_title, view);
                                                if(titleText != null) {
                                                  // Needs the layout's root element to be a
                                                  // ConstraintLayout; any other root type throws
                                                  // ClassCastException here.
                                                  ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                  // The holder gets the same references as the fields
                                                  // below, so both access paths reach the same view
                                                  // objects.
                                                  w constraints = new w();
                                                  constraints.b_3 = rootLayout;
                                                  constraints.c_3 = animIsPlayingSuccess;
                                                  constraints.d_3 = animPlayStartedOnce;
                                                  constraints.f_3 = playerErrorGroup;
                                                  constraints.g_3 = favButton;
                                                  constraints.h_3 = playButton;
                                                  constraints.i = proButton;
                                                  constraintSet = constraints;
                                                  root = rootLayout;
                                                  hasPlayableGroup = playableGroup;
                                                  playableIcon = playableImage;
                                                  // The more button, the playable group, the icon and
                                                  // both texts are reachable only through these
                                                  // fields.
                                                  ibIconMore = moreButton;
                                                  ibIconPlay = playButton;
                                                  ibIconFav = favButton;
                                                  ibIconPro = proButton;
                                                  tvTitle = titleText;
                                                  tvSubtitle = subtitleText;
                                                  // Returning here is the only way past the throw
                                                  // below.
                                                  return;
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name of the first ID that failed. If no
    // such resource exists, it throws Resources.NotFoundException instead.
    String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(s);
  }

  /**
   * Returns the inflated ConstraintLayout typed as ViewGroup, not this FrameLayout.
   */
  public final ViewGroup getRoot()
  {
    return this.root;
  }

  public final Group getHasPlayableGroup()
  {
    return this.hasPlayableGroup;
  }

  /**
   * The stored view is a ShapeableImageView, exposed here as its ImageView supertype.
   */
  public final ImageView getPlayableIcon()
  {
    return this.playableIcon;
  }

  public final ImageButton getIbIconMore()
  {
    return this.ibIconMore;
  }

  /**
   * The same button object held as h_3 in constraintSet.
   */
  public final ImageButton getIbIconPlay()
  {
    return this.ibIconPlay;
  }

  /**
   * The same object as g_3 in constraintSet.
   */
  public final ImageButton getIbIconFav()
  {
    return this.ibIconFav;
  }

  /**
   * The same object as constraintSet.i.
   */
  public final ImageButton getIbIconPro()
  {
    return this.ibIconPro;
  }

  /**
   * Title and subtitle come from tv_title and tv_subtitle, the last two IDs checked.
   */
  public final TextView getTvTitle()
  {
    return this.tvTitle;
  }

  public final TextView getTvSubtitle()
  {
    return this.tvSubtitle;
  }
}

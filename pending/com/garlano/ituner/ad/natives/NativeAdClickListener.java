/*
 * One click listener class serves many unrelated views, and the kind chosen at construction
 * decides how holder and extra are cast and what a click does. Branches open a promo app's store
 * page, toggle a favorite in the mini player through the media session's transport controls, and
 * hand a billing manager to y.D0. Others give a GlobalToPreferencesAction to a header wrapper,
 * remove a favorite while reordering, or forward a world category to the adapter's listener. The
 * rest call into Criteo, j, x7 and balloon types. The listener keeps no state beyond its three
 * final fields, though kind 9 changes the fragment's list and adapter.
 */
package com.garlano.ituner.ad.natives;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.l;
import android.view.View;

import com.garlano.coreprovider.billing.BillingManager;
import com.garlano.gamesapi.GamesApiHolder;
import com.garlano.ituner.media.service2.session.mapping.SessionKey;
import com.garlano.ituner.repositories.SessionItemResolver;
import com.garlano.mytuner.dataprovider.db.objects.Station2;
import com.tordato.countryradios.GlobalToPreferencesAction;
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;
import com.tordato.countryradios.common.miniplayer.MiniPlayerFragment;
import com.tordato.countryradios.common.miniplayer.MiniPlayerView;
import com.tordato.countryradios.screens.favoritesrecents.FavoritesRecentsFragment;
import com.tordato.countryradios.screens.home.HomeFragment;
import com.tordato.countryradios.screens.home.nearme.NearMeWithSearchFragment;
import com.tordato.countryradios.screens.podcasts.PodcastsFragment;
import com.tordato.countryradios.screens.regions.RegionsListFragment;
import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesAdapter;
import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesFragment;
import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesViewHolder;
import com.tordato.countryradios.screens.buypremium.BuyPremiumFragment;
import com.tordato.countryradios.screens.world.CategoryViewHolder;
import com.tordato.countryradios.screens.world.WorldCategory;
import com.tordato.countryradios.screens.world.WorldCategoryAdapter;
import com.tordato.countryradios.screens.world.bycountry.WorldPlayablesByCountryFragment;
import com.tordato.countryradios.screens.world.bygenre.WorldPlayablesByGenreFragment;
import com.criteo.publisher.CloseButton;
import com.facebook.internal.y;
import com.google.android.material.snackbar.j;
import com.inmobi.media.W6;
import com.inmobi.media.x7;
import com.skydoves.balloon.g;
import com.skydoves.balloon.h;
import com.skydoves.balloon.i;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.reflect.w;

public final class NativeAdClickListener implements View.OnClickListener {
    // Selects which click handler this shared listener runs.
    public final int kind;
    /**
     * Cast per branch to the type that branch expects, such as PromoApp for kind 0 or a view
     * holder for kinds 9 and 10; a mismatched kind throws ClassCastException on the first click.
     */
    public final Object holder;
    /**
     * Second object for the branch, often the view acted on: NativeAdView2 for kind 0,
     * MiniPlayerView for kind 2, MainActivityDynamicHeader for the header kinds, and a
     * WeakReference to the adapter for kind 10.
     */
    public final Object extra;

    public NativeAdClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.holder = obj;
        this.extra = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used only by kind 9, which points it at the fragment's removedFavoriteIds list.
        ArrayList list = null;
        SessionKey sessionKey = null;
        switch (this.kind) {
            case 0:
                final PromoApp promoApp = (PromoApp) this.holder;
                final View adView = (NativeAdView2) this.extra;
                try {
                    // An ACTION_VIEW intent on the store URL lets the system pick the app that
                    // opens it; any exception, such as no app able to handle it, is caught, and
                    // the click then does nothing.
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(promoApp.url));
                    adView.getContext().startActivity(intent);
                }
                catch (final Throwable t) {}
                return;
            case 1:
                ((j) this.holder).a(3);
                ((kotlin.jvm.functions.a_2) this.extra).invoke();
                return;
            case 2:
                MiniPlayerFragment this$0 = (MiniPlayerFragment) this.holder;
                l transportControls;
                // The controller is checked separately for the controls and for the session key,
                // and the rating is sent only when both are present.
                if (this$0.getMediaController() != null) {
                    transportControls = this$0.getMediaController().v();
                } else {
                    transportControls = null;
                }
                if (this$0.getMediaController() != null) {
                    sessionKey = com.facebook.appevents.j.i(this$0.getMediaController().s());
                }
                if (transportControls != null && sessionKey != null) {
                    ((SessionItemResolver) this$0.favoritesRepository.getValue()).getClass();
                    // The new state inverts the current one: a station already in favorites gets
                    // rating value 0.0, any other station 1.0, and the mini player icon is set to
                    // match.
                    boolean favorite = !SessionItemResolver.isItemFavorite(sessionKey);
                    transportControls.b(new RatingCompat(1, favorite ? 1.0F : 0.0F));
                    MiniPlayerFragment.setFavoriteIcon((MiniPlayerView) this.extra, favorite);
                }
                return;
            case 3:
                ((kotlin.jvm.functions.a_2) this.holder).invoke();
                final BuyPremiumFragment buyPremiumFragment = (BuyPremiumFragment) this.extra;
                y.D0((BillingManager) buyPremiumFragment.billingProviderLazy.getValue(), buyPremiumFragment.requireActivity());
                return;
            case 4:
                ((GamesApiHolder) ((FavoritesRecentsFragment) this.holder).lazyHelper.getValue()).getClass();
                // Kinds 4 to 8, 11 and 12 repeat this pattern: getValue().getClass() resolves the
                // fragment's lazy holder, throwing if it is null, then the action from j.d() is
                // given to the object c.o returns for the header.
                GlobalToPreferencesAction favoritesAction = com.facebook.appevents.codeless.j.d();
                com.facebook.appevents.cloudbridge.c.o((MainActivityDynamicHeader) this.extra).o(favoritesAction);
                return;
            case 5:
                final w[] delegatedProperties = HomeFragment.delegatedProperties;
                ((GamesApiHolder) ((HomeFragment) this.holder).gamesProvider.getValue()).getClass();
                GlobalToPreferencesAction homeAction = com.facebook.appevents.codeless.j.d();
                com.facebook.appevents.cloudbridge.c.o((MainActivityDynamicHeader) this.extra).o(homeAction);
                return;
            case 6:
                ((GamesApiHolder) ((NearMeWithSearchFragment) this.holder).settingsLazy.getValue()).getClass();
                GlobalToPreferencesAction nearMeAction = com.facebook.appevents.codeless.j.d();
                com.facebook.appevents.cloudbridge.c.o((MainActivityDynamicHeader) this.extra).o(nearMeAction);
                return;
            case 7:
                ((GamesApiHolder) ((PodcastsFragment) this.holder).gamesLazy.getValue()).getClass();
                GlobalToPreferencesAction podcastsAction = com.facebook.appevents.codeless.j.d();
                com.facebook.appevents.cloudbridge.c.o((MainActivityDynamicHeader) this.extra).o(podcastsAction);
                return;
            case 8:
                ((GamesApiHolder) ((RegionsListFragment) this.holder).gamesApiLazy.getValue()).getClass();
                GlobalToPreferencesAction regionsAction = com.facebook.appevents.codeless.j.d();
                com.facebook.appevents.cloudbridge.c.o((MainActivityDynamicHeader) this.extra).o(regionsAction);
                return;
            case 9:
                ReorderFavoritesViewHolder this$2 = (ReorderFavoritesViewHolder) this.holder;
                // -1 is RecyclerView.NO_POSITION; a click on a row that is already being removed
                // or rebound is ignored, so no wrong station is dropped.
                if (this$2.getBindingAdapterPosition() != -1) {
                    // The id is queued in removedFavoriteIds before the row leaves the adapter, so
                    // the two stay in step; notifyItemRemoved updates only that row instead of
                    // rebinding the list.
                    long objectId = ((Station2) this.extra).getObjectId();
                    int bindingAdapterPosition = this$2.getBindingAdapterPosition();
                    ReorderFavoritesFragment fragment = (ReorderFavoritesFragment) this$2.callback.fragment;
                    ArrayList arrayList = fragment.removedFavoriteIds;
                    if (arrayList != null) {
                        list = arrayList;
                    }
                    list.add(Long.valueOf(objectId));
                    ReorderFavoritesAdapter reorderFavoritesAdapter = fragment.adapter;
                    if (reorderFavoritesAdapter != null) {
                        reorderFavoritesAdapter.items.remove(bindingAdapterPosition);
                        reorderFavoritesAdapter.notifyItemRemoved(bindingAdapterPosition);
                    }
                }
                return;
            case 10:
                CategoryViewHolder this$22 = (CategoryViewHolder) this.holder;
                // Clicks are dropped for an unbound row and for the UNDEFINED placeholder
                // category.
                if (this$22.getBindingAdapterPosition() == -1 || this$22.category == WorldCategory.UNDEFINED) {
                    return;
                }
                // The adapter is held weakly so the holder does not keep it alive; once it has
                // been collected, the click is ignored.
                WorldCategoryAdapter worldCategoryAdapter = (WorldCategoryAdapter) ((WeakReference) this.extra).get();
                if (worldCategoryAdapter == null) {
                    return;
                }
                kotlin.jvm.functions.b bVar = worldCategoryAdapter.clickListener;
                if (bVar != null) {
                    bVar.invoke(this$22.category);
                }
                return;
            case 11:
                ((GamesApiHolder) ((WorldPlayablesByCountryFragment) this.holder).settingsLazy.getValue()).getClass();
                GlobalToPreferencesAction byCountryAction = com.facebook.appevents.codeless.j.d();
                com.facebook.appevents.cloudbridge.c.o((MainActivityDynamicHeader) this.extra).o(byCountryAction);
                return;
            case 12:
                ((GamesApiHolder) ((WorldPlayablesByGenreFragment) this.holder).settingsLazy.getValue()).getClass();
                GlobalToPreferencesAction byGenreAction = com.facebook.appevents.codeless.j.d();
                com.facebook.appevents.cloudbridge.c.o((MainActivityDynamicHeader) this.extra).o(byGenreAction);
                return;
            case 13:
                ((CloseButton) this.holder).setOnClickListener(null);
                com.criteo.publisher.l criteoController = (com.criteo.publisher.l) this.extra;
                criteoController.getClass();
                criteoController.f(new com.criteo.publisher.adview.c(criteoController, 0));
                return;
            case 14:
                j j4 = (j) this.holder;
                j4.getClass();
                ((View.OnClickListener) this.extra).onClick(view);
                j4.a(1);
                return;
            case 15:
                x7.a((x7) this.holder, (W6) this.extra, view);
                return;
            case 16:
                final i balloonClick = (i) this.holder;
                if (balloonClick != null) {
                    balloonClick.a.invoke();
                }
                final g balloon = (g) this.extra;
                if (balloon.c_3.I) {
                    balloon.c();
                }
                break;
            default:
                final h balloonListener = (h) this.holder;
                if (balloonListener != null) {
                    // Unlike kind 16, this callback receives the clicked view.
                    balloonListener.a.invoke(view);
                }
                final g balloon2 = (g) this.extra;
                if (balloon2.c_3.H) {
                    balloon2.c();
                    break;
                }
                break;
        }
    }
}

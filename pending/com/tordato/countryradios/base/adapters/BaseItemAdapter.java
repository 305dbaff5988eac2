/*
 * RecyclerView adapter base that mixes value rows and native ad rows in one items list. setItems
 * destroys the current ads and then builds new rows. It either asks the subclass for rows with ad
 * slots or, for purchased users, wraps each value as a ValueItem. View type 0 is reserved for ads,
 * which are bound here by moving the ad view into the holder's container. Every other type goes to
 * the subclass hooks. refreshAds and replaceItems rebuild the list from values and notify the
 * RecyclerView.
 */
package com.tordato.countryradios.base.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.S;
import androidx.recyclerview.widget.s0;

import com.garlano.ituner.ad.natives.NativeAdView2;
import com.garlano.ituner.appunlock.AppUnlockManager;
import com.tordato.countryradios.base.adapters.utils.AdapterItem;
import com.tordato.countryradios.base.adapters.utils.NativeAdItem;
import com.tordato.countryradios.base.adapters.utils.ValueItem;
import com.tordato.radios.ve.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.o;
import kotlin.collections.s;
import kotlin.reflect.H;

public abstract class BaseItemAdapter extends S {
    public final ArrayList items = new ArrayList();

    public abstract s0 createViewHolder(ViewGroup viewGroup, int i);

    public abstract List buildItems(Context context, List list);

    /**
     * Returns the values of the value rows in order and drops ad rows. refreshAds feeds this back
     * into setItems.
     */
    public final List getAdItems() {
        ArrayList types = this.items;
        ArrayList arrayList = new ArrayList();
        Iterator it = types.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof ValueItem) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(o.E(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((ValueItem) it2.next()).value);
        }
        return arrayList2;
    }

    /**
     * Returns null for a row that is not a ValueItem, such as an ad, so callers must allow for
     * positions that hold ads.
     */
    public final Object getItemData(int i) {
        Object item = this.items.get(i);
        ValueItem valueItem = item instanceof ValueItem ? (ValueItem) item : null;
        return valueItem != null ? valueItem.value : null;
    }

    public final int getItemSizeForPosition(Resources resources, int i) {
        if (this.items.get(i) instanceof NativeAdItem) {
            return getAdItemSize(resources);
        }
        return getItemSize(resources);
    }

    public abstract void onItemsUpdated();

    /**
     * Each old ad has its loader cancelled and is destroyed before its row is removed.
     */
    public final void setItems(Context context, List list) {
        ArrayList arrayList = this.items;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AdapterItem adapterItem = (AdapterItem) it.next();
            if (adapterItem instanceof NativeAdItem) {
                NativeAdView2 nativeAdView2 = ((NativeAdItem) adapterItem).nativeAd;
                nativeAdView2.adLoader.cancel();
                nativeAdView2.destroyAd();
            }
        }
        s.K(arrayList, NativeAdItemFilter.INSTANCE);
        AppUnlockManager appUnlockManager = com.criteo.publisher.logging.c.e_3;
        List buildItems;
        if (!(appUnlockManager == null ? null : appUnlockManager).isInAppPurchased()) {
            buildItems = buildItems(context, list);
        } else {
            // Purchased users get the plain values without ad slots.
            ArrayList valueItems = new ArrayList(o.E(list, 10));
            for (Object value : list) {
                valueItems.add(new ValueItem(value));
            }
            buildItems = valueItems;
        }
        // The list is cleared only after the build, so an exception in buildItems leaves the old
        // value rows in place.
        arrayList.clear();
        arrayList.addAll((Collection) buildItems);
    }

    @Override // androidx.recyclerview.widget.S
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.S
    public final int getItemViewType(int i) {
        // getOtherViewType must not return 0, or value rows would be given ad holders by
        // onCreateViewHolder.
        if (((AdapterItem) this.items.get(i)) instanceof NativeAdItem) {
            return 0;
        }
        return getOtherViewType();
    }

    public abstract int getOtherViewType();

    public abstract int getAdItemSize(Resources resources);

    public abstract int getItemSize(Resources resources);

    /**
     * Rebuilds ad slots around the same values and redraws rows. The count is read after the
     * rebuild, so a change in row count is reported only as a range change.
     */
    public final void refreshAds(Context context) {
        setItems(context, getAdItems());
        notifyItemRangeChanged(0, this.items.size());
    }

    /**
     * Stops and destroys every ad but leaves the ad rows in the list.
     */
    public final void releaseAds() {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            AdapterItem adapterItem = (AdapterItem) it.next();
            if (adapterItem instanceof NativeAdItem) {
                NativeAdView2 nativeAdView2 = ((NativeAdItem) adapterItem).nativeAd;
                nativeAdView2.adLoader.cancel();
                nativeAdView2.destroyAd();
            }
        }
    }

    @Override // androidx.recyclerview.widget.S
    public final void onBindViewHolder(s0 s0Var, int i) {
        if (s0Var instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) s0Var;
            NativeAdItem nativeAdItem = (NativeAdItem) this.items.get(i);
            ViewGroup viewGroup = adViewHolder.adContainer;
            NativeAdView2 nativeAdView2 = nativeAdItem.nativeAd;
            // A view can have only one parent, so the ad view is detached from any earlier holder
            // before it is added here.
            ViewParent parent = nativeAdView2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(nativeAdView2);
            }
            viewGroup.removeAllViews();
            viewGroup.addView(nativeAdView2, new ViewGroup.LayoutParams(-1, -1));
            // Rendering is started once per ad. Rebinding an ad that is already rendered or has a
            // load requested only reattaches it.
            if (!nativeAdView2.adRendered && !nativeAdView2.loadRequested) {
                nativeAdView2.renderAd();
                return;
            }
            return;
        }
        bindItem(s0Var, i);
    }

    public abstract void bindItem(s0 s0Var, int i);

    @Override // androidx.recyclerview.widget.S
    public final void onBindViewHolder(s0 s0Var, int i, List list) {
        // The subclass returns true when it has handled the payloads, and otherwise a full bind
        // follows.
        if (!bindItemWithPayloads(s0Var, i, list)) {
            onBindViewHolder(s0Var, i);
        }
    }

    public abstract boolean bindItemWithPayloads(s0 s0Var, int i, List list);

    @Override // androidx.recyclerview.widget.S
    public final s0 onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            View inflate = H.m(viewGroup).inflate(R.layout.v_best_ad_item, viewGroup, false);
            // The ratio is the reciprocal of the ad size; for example, size 2 gives 0.5.
            return new AdViewHolder(inflate, 1.0f / getAdItemSize(viewGroup.getContext().getResources()));
        }
        return createViewHolder(viewGroup, i);
    }

    public final void replaceItems(Context context, List list) {
        ArrayList arrayList = this.items;
        // Removal is reported with the old size before setItems changes the list, and insertion
        // with the new size afterwards.
        if (!arrayList.isEmpty()) {
            notifyItemRangeRemoved(0, arrayList.size());
        }
        setItems(context, list);
        onItemsUpdated();
        notifyItemRangeInserted(0, arrayList.size());
    }
}

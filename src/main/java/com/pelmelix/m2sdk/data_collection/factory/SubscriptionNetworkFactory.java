/*
 * Builds maps keyed by subscription id from the subscriptions that SubscriptionUtils lists for the
 * lazily obtained Context. createNetworkInfoMap picks one of four connectivity-result
 * implementations per id, based on the platform API level and, from API 31, on whether
 * READ_PHONE_STATE is granted. createTelephonyManagerMap gives each id a TelephonyManager created
 * for that subscription. Both methods return a new map on each call, which is empty when there are
 * no subscriptions.
 */
package com.pelmelix.m2sdk.data_collection.factory;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.pelmelix.m2sdk.business.models.PermissionChecks;
import com.pelmelix.m2sdk.business.models.SubInfo;
import com.pelmelix.m2sdk.data_collection.network.Api30ConnectivityResults;
import com.pelmelix.m2sdk.data_collection.network.ConnectivityResults;
import com.pelmelix.m2sdk.data_collection.network.LegacyConnectivityResults;
import com.pelmelix.m2sdk.data_collection.network.NetworkDataCollector;
import com.pelmelix.m2sdk.data_collection.network.NoPermissionConnectivityResults;
import com.pelmelix.m2sdk.data_collection.network.cell_info.SubscriptionUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class SubscriptionNetworkFactory implements KoinComponent {
    public final Lazy networkApi;
    public final Lazy context;

    /**
     * SYNCHRONIZED mode makes concurrent first accesses run each initializer once and share the
     * result. Nothing is created until a map method first reads a value.
     */
    public SubscriptionNetworkFactory() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.networkApi = LazyKt.lazy(mode, new NetworkCollectorInitializer(this));
        this.context = LazyKt.lazy(mode, new ContextInitializer(this));
    }

    public final ConcurrentHashMap createNetworkInfoMap() {
        ConcurrentHashMap networkInfoMap = new ConcurrentHashMap();
        Iterable iterable = SubscriptionUtils.getSubscriptions((Context) this.context.getValue());

        // The ids are collected into a list first; a repeated id simply overwrites the earlier map
        // entry.
        ArrayList subIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object obj : (ArrayList) iterable) {
            subIds.add(Integer.valueOf(((SubInfo) obj).getId()));
        }

        for (Number number : (ArrayList<Number>) subIds) {
            int subscriptionId = number.intValue();
            Integer key = Integer.valueOf(subscriptionId);

            int currentApiVersion = Build.VERSION.SDK_INT;
            Object networkInfo;

            boolean hasPhoneStatePermission = false;
            // Below API 31 the permission is never checked, so hasPhoneStatePermission stays false
            // there and ConnectivityResults is never chosen.
            if (currentApiVersion >= 31) {
                Context value = (Context) this.context.getValue();
                int permissionResult;
                try {
                    permissionResult = value.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE");
                } catch (RuntimeException e) {
                    // Fall back to the package manager when the permission check throws
                    permissionResult = PermissionChecks.checkViaPackageManager(value.getPackageManager(),
                            "getPackageManager(...)", value, "android.permission.READ_PHONE_STATE");
                }
                // Zero is PackageManager.PERMISSION_GRANTED.
                hasPhoneStatePermission = permissionResult == 0;
            }

            // Example: API 33 with the permission gives ConnectivityResults, and API 33 without it
            // gives NoPermissionConnectivityResults. API 30 gives Api30ConnectivityResults, and
            // API 29 gives LegacyConnectivityResults.
            if (hasPhoneStatePermission) {
                networkInfo = new ConnectivityResults((NetworkDataCollector) this.networkApi.getValue(), subscriptionId, (Context) this.context.getValue());
            } else if (currentApiVersion >= 31) {
                networkInfo = new NoPermissionConnectivityResults((NetworkDataCollector) this.networkApi.getValue(), subscriptionId, (Context) this.context.getValue());
            } else if (currentApiVersion == 30) {
                networkInfo = new Api30ConnectivityResults((NetworkDataCollector) this.networkApi.getValue(), subscriptionId, (Context) this.context.getValue());
            } else {
                networkInfo = new LegacyConnectivityResults((NetworkDataCollector) this.networkApi.getValue(), subscriptionId, (Context) this.context.getValue());
            }

            networkInfoMap.put(key, networkInfo);
        }
        return networkInfoMap;
    }

    public final ConcurrentHashMap createTelephonyManagerMap() {
        ConcurrentHashMap telephonyManagerMap = new ConcurrentHashMap();

        Iterable iterable = SubscriptionUtils.getSubscriptions((Context) this.context.getValue());
        ArrayList subIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object obj : (ArrayList) iterable) {
            subIds.add(Integer.valueOf(((SubInfo) obj).getId()));
        }

        for (Number number : (ArrayList<Number>) subIds) {
            int subscriptionId = number.intValue();
            Integer key = Integer.valueOf(subscriptionId);

            // The "phone" service is the default TelephonyManager; createForSubscriptionId returns
            // one bound to this id, so calls on the map entry report for that subscription.
            Object systemService = ((Context) this.context.getValue()).getSystemService("phone");
            telephonyManagerMap.put(key, ((TelephonyManager) systemService).createForSubscriptionId(subscriptionId));
        }
        return telephonyManagerMap;
    }

    /**
     * Returns the Koin instance from GlobalContext, so Koin must already be started before this is
     * called. KoinScopeAccess.getScope reaches the root scope through this method.
     */
    @Override
    public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}

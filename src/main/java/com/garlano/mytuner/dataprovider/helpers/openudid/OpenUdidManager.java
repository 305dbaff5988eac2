package com.garlano.mytuner.dataprovider.helpers.openudid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the device's OpenUDID: the id most of the installed OpenUDID services answer with, or a
 * new random one when none answers. The id is stored in prefs openudid_prefs/openudid and handed
 * to every waiting {@link UdidFuture}.
 */
public final class OpenUdidManager implements ServiceConnection {

    public static volatile String openUdid;
    public static final List<UdidFuture> pendingFutures = new ArrayList<>();

    public final Context context;
    public final SharedPreferences prefs;
    /** Ids answered by the services so far, with how many services gave each. */
    public final Map<String, Integer> counts = new HashMap<>();
    public List<ResolveInfo> services;
    private final SecureRandom random = new SecureRandom();
    private int nextService;

    public OpenUdidManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("openudid_prefs", 0);
    }

    /** Asks the next service in the list, or settles the id when all have answered. */
    public void requestUdid() {
        if (services != null && nextService < services.size()) {
            ResolveInfo info = services.get(nextService++);
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(info.serviceInfo.applicationInfo.packageName, info.serviceInfo.name));
            try {
                if (context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                    return;
                }
            } catch (SecurityException e) {
                Log.w("OpenUDID", "Cannot bind " + info.serviceInfo.name, e);
            }
            requestUdid();
            return;
        }
        String best = null;
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (best == null || entry.getValue() > counts.get(best)) {
                best = entry.getKey();
            }
        }
        if (best == null) {
            best = Long.toHexString(random.nextLong());
        }
        openUdid = best;
        prefs.edit().putString("openudid", best).apply();
        Log.d("OpenUDID", "OpenUDID: " + best);
        notifyFutures();
    }

    /** Hands the settled id to every waiting future. */
    public static void notifyFutures() {
        synchronized (pendingFutures) {
            for (UdidFuture future : pendingFutures) {
                future.resultQueue.offer(openUdid);
            }
            pendingFutures.clear();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            int token = random.nextInt();
            data.writeInt(token);
            service.transact(1, data, reply, 0);
            // The reply echoes the token, then carries the service's stored id (or null).
            if (reply.readInt() == token) {
                String id = reply.readString();
                if (id != null) {
                    Integer count = counts.get(id);
                    counts.put(id, count == null ? 1 : count + 1);
                }
            }
        } catch (RemoteException e) {
            Log.w("OpenUDID", "RemoteException: " + e.getMessage());
        } finally {
            data.recycle();
            reply.recycle();
        }
        context.unbindService(this);
        requestUdid();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}

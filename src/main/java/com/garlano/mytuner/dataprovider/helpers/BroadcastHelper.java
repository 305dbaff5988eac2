/*
 * Wraps LocalBroadcastManager for events that stay inside the process, always through the
 * application context so registering, sending and unregistering reach the same manager.
 */
package com.garlano.mytuner.dataprovider.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import timber.log.Timber;

public final class BroadcastHelper {

    public static final int DEFAULT_FLAGS = 0;

    public static void registerActions(Context context, BroadcastReceiver receiver, String... actions) {
        // With no actions, nothing is registered, which avoids adding a receiver with an empty
        // filter.
        if (actions.length == 0) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }

        LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(receiver, filter);
    }

    public static void sendEvent(Context context, String eventAction) {
        Intent intent = new Intent(eventAction);
        try {
            // The broadcast is sent from a new thread, so callers return before it is sent; the
            // catch covers only failures to start that thread, not errors raised during sending.
            Runnable sendTask = () -> LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
            new Thread(sendTask).start();
        }
        catch (Throwable e) {
            Timber.tag("a");
            Timber.e(e, "Unexpected error while sending event");
        }
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(receiver);
    }
}

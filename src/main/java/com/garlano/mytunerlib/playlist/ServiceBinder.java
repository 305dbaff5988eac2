/*
 * Receives a service binder through the Android ServiceConnection callback and hands it to a
 * waiting consumer through a queue that holds at most one entry. onServiceConnected blocks in put
 * while an earlier binder has not been taken, and an interruption there is rethrown unwrapped.
 */
package com.garlano.mytunerlib.playlist;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinder implements ServiceConnection {
    public final ExecutorService executor;
    public boolean connected;
    public final LinkedBlockingQueue binderQueue;

    public ServiceBinder(ExecutorService executor, String packageHash, String tempName) {
        this.executor = executor;
        // With capacity 1, a second connection blocks its callback thread until the first binder
        // is taken from the queue.
        this.binderQueue = new LinkedBlockingQueue(1);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Hands the binder over to whoever waits on the queue.
        try {
            this.binderQueue.put(service);
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This lets InterruptedException escape an overridden method that declares no checked
        // exceptions.
        throw (T) thrown;
    }
}

/*
 * Represents a pending OpenUDID lookup whose result arrives through a one-slot queue. The
 * constructor registers the future in OpenUdidManager.pendingFutures before it looks anything up.
 * A stored id is taken straight from preferences. Otherwise the manager asks the OpenUDID services
 * found on the device.
 */
package com.garlano.mytuner.dataprovider.helpers.openudid;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class UdidFuture implements Future {
    /**
     * Capacity one: only a single id can wait here at a time.
     */
    public final ArrayBlockingQueue<String> resultQueue = new ArrayBlockingQueue<String>(1);
    public volatile int state = STATE_RUNNING;
    private static final int STATE_DONE = 2;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_CANCELLED = 3;

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // This only changes state: a thread already blocked in get keeps waiting.
        this.state = STATE_CANCELLED;
        return true;
    }

    @Override
    public boolean isCancelled() {
        return state == STATE_CANCELLED;
    }

    @Override
    public boolean isDone() {
        return state == STATE_DONE;
    }

    @Override
    public Object get() throws InterruptedException {
        // Blocks until an id is put into the queue.
        return resultQueue.take();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        String result = resultQueue.poll(timeout, unit);
        // poll returns null when the wait runs out, which becomes a TimeoutException.
        if (result == null) {
            throw new TimeoutException();
        }
        return result;
    }

    public UdidFuture(Context context) {
        OpenUdidManager manager = new OpenUdidManager(context);
        // Registering first lets either branch below reach this future.
        OpenUdidManager.pendingFutures.add(this);
        OpenUdidManager.openUdid = manager.prefs.getString("openudid", null);
        if (OpenUdidManager.openUdid == null) {
            // No stored id yet: ask the other OpenUDID services installed on the device
            manager.services = context.getPackageManager().queryIntentServices(new Intent("org.OpenUDID.GETUDID"), 0);
            Log.d("OpenUDID", manager.services.size() + " services matches OpenUDID");
            if (manager.services != null)
                manager.requestUdid();
        } else {
            Log.d("OpenUDID", "OpenUDID: " + OpenUdidManager.openUdid);
            // The id is already in openUdid here, so pending futures can be notified at once.
            OpenUdidManager.notifyFutures();
        }
    }
}

/*
 * Timer task that, each time it runs, hands the int captured at construction to its handler's
 * handle method.
 */
package com.welnevo;

import java.util.TimerTask;

public final class DelayedCallTask extends TimerTask {
    public final DelayedCallHandler handler;
    public final int value;

    public DelayedCallTask(DelayedCallHandler handler, int value) {
        this.handler = handler;
        this.value = value;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.handler.handle(this.value);
    }
}
// com.welnevo.DelayedCallTask

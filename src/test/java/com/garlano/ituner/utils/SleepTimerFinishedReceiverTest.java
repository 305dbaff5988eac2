/*
 * Checks that when the sleep timer's broadcast fires, SleepTimerFinishedReceiver answers with a
 * media-button broadcast. That broadcast is limited to the app's own package and carries a stop
 * key event.
 */
package com.garlano.ituner.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerFinishedReceiverTest {

    @Test
    public void timerEndSendsTheMediaButtonStop() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The timer's PendingIntent as SleepTimerClickListener schedules it.
        Intent timer = new Intent(app, SleepTimerFinishedReceiver.class).setAction("com.tordato.action.ACTION_STOP_TIMER");
        PendingIntent.getBroadcast(app, 29509, timer, 335544320).send();
        // Idling the main looper delivers the pending broadcast to the receiver before the
        // recorded broadcasts are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the newest recorded broadcast is checked, so the receiver's reply must be the last
        // one sent.
        Intent stop = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_BUTTON, stop.getAction());
        assertEquals(app.getPackageName(), stop.getPackage());
        KeyEvent key = stop.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        assertEquals(KeyEvent.KEYCODE_MEDIA_STOP, key.getKeyCode());
    }
}

/*
 * Checks that the first UdidFuture built on the application gets a non-null id through a bound
 * OpenUDID_service and keeps it in the "openudid_prefs" preferences under "openudid", and that a
 * second UdidFuture then yields that same id.
 */
package com.garlano.mytuner.dataprovider.helpers.openudid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The device id used for registration: asked from the OpenUDID services, else made and kept. */
@RunWith(RobolectricTestRunner.class)
public class UdidFutureTest {

    @Test
    public void anIdIsMadeOnceAndThenReused() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        OpenUDID_service service = Robolectric.setupService(OpenUDID_service.class);
        // Registering the service's binder for its component makes Robolectric answer a
        // bindService for OpenUDID_service with that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, OpenUDID_service.class), service.onBind(null));

        UdidFuture first = new UdidFuture(app);
        // Idling runs what the main looper has queued, such as the bind's connection callback,
        // before get waits up to one second.
        shadowOf(Looper.getMainLooper()).idle();
        String id = (String) first.get(1, TimeUnit.SECONDS);

        assertNotNull(id);
        assertEquals(id, app.getSharedPreferences("openudid_prefs", 0).getString("openudid", null));
        // The second future gets no looper idle, yet within the timeout it is expected to give
        // back the kept id.
        assertEquals(id, new UdidFuture(app).get(1, TimeUnit.SECONDS));
    }
}

/*
 * Checks MetadataClient.fetchFirstItem against StandInBackend. Initialized with the key the
 * backend accepts, it returns the song playing at a given offset and sends radio and app in the
 * query. Initialized with any other key, it returns null. Each test calls init itself, while the
 * backend URL is set and cleared around every test through a system property.
 */
package com.garlano.mytuner.dataprovider.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;

/** Job 7: now-playing metadata through MetadataClient, signed, from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MetadataClientTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start(0);
        System.setProperty("mytuner.backend_url", backend.apiUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("mytuner.backend_url");
    }

    @Test
    public void fetchesTheSongPlayingNow() {
        MetadataClient.init(ApplicationProvider.getApplicationContext(), "Metadata api secret");
        // 1001 plays two songs of three minutes each; at 200 s the second one is on.
        RadioMetadata now = MetadataClient.fetchFirstItem("countryradios", "dt-1", 1001, 200);
        assertEquals("Ana Ruiz", now.getArtistName());
        assertEquals("Mar de Fondo", now.getTrackName());
        String request = backend.received.get(0);
        // The request doubles as the assertion message; it must carry both radio_ids and
        // app_codename.
        assertTrue(request, request.contains("radio_ids=1001") && request.contains("app_codename=countryradios"));
    }

    @Test
    public void aRequestSignedWithAnotherSecretGetsNothing() {
        MetadataClient.init(ApplicationProvider.getApplicationContext(), "another secret");
        // Only the key given to init differs from the test above, so the null comes from the
        // request being refused.
        assertNull(MetadataClient.fetchFirstItem("countryradios", "dt-1", 1001, 200));
    }
}

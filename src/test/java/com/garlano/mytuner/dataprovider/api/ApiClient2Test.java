package com.garlano.mytuner.dataprovider.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeNoException;

import androidx.test.core.app.ApplicationProvider;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import backend.StandInBackend;

/**
 * Jobs 3, 10, 11 and 16 through ApiClient2 against the stand-in backend. ApiClient2 needs the greenDAO
 * layer to compile; until it is in the build these tests are skipped (it is called by name).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClient2Test {

    private StandInBackend backend;
    private Class<?> client;
    private Object instance;

    @Before
    public void start() throws Exception {
        try {
            client = Class.forName("com.garlano.mytuner.dataprovider.api.ApiClient2");
        } catch (ClassNotFoundException e) {
            assumeNoException("ApiClient2 is still in pending/", e);
        }
        backend = StandInBackend.start(0);
        System.setProperty("mytuner.backend_url", backend.apiUrl());
        instance = client.getField("INSTANCE").get(null);
        call("initialize", ApplicationProvider.getApplicationContext());
    }

    @After
    public void stop() {
        if (backend != null) backend.stop();
        System.clearProperty("mytuner.backend_url");
    }

    private Object call(String name, Object... args) throws Exception {
        for (Method m : client.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) return m.invoke(instance, args);
        }
        throw new NoSuchMethodException(name);
    }

    private String lastRequest(String path) {
        for (int i = backend.received.size() - 1; i >= 0; i--) {
            if (backend.received.get(i).contains(path)) return backend.received.get(i);
        }
        return "";
    }

    @Test
    public void job16RegistersTheDeviceThenSendsThePushToken() throws Exception {
        RegisterDeviceResponse device = ((ListenableFuture<RegisterDeviceResponse>) call("fetchDeviceToken", "countryradios", "2.1")).get();
        assertTrue(device.getDeviceToken().startsWith("dt-"));
        assertTrue(lastRequest("register-device"), lastRequest("register-device").contains("\"app_version\":\"2.1\""));

        BaseResponse push = (BaseResponse) ((ListenableFuture<?>) call("sendPushToken", "countryradios", device.getDeviceToken(), "fcm-1")).get();
        assertEquals(0, push.getErrorCode());
        assertTrue(lastRequest("push-token").contains("\"firebase_push_token\":\"fcm-1\""));
    }

    @Test
    public void job3LocatesTheDeviceByItsAddress() throws Exception {
        GeolocationResponse where = ((ListenableFuture<GeolocationResponse>) call("fetchGeolocation", "countryradios")).get();
        assertEquals(10.4806, where.getLatitude(), 1e-6);
        assertEquals(Arrays.asList("VE", "VE-A"), Arrays.asList(where.getGeolocationCodes()));
    }

    @Test
    public void job10SearchesAndTracksTheClickedResult() throws Exception {
        GlobalSearchResult found = (GlobalSearchResult) call("globalSearch", "salsa", "countryradios", "VE", "es_VE", "dt-1");
        assertEquals(Arrays.asList(1003L), found.getStations());
        assertNotNull(found.getSearchUuid());

        call("trackClick", 1, "countryradios", 1, found.getSearchUuid(), 1003L);
        String feedback = lastRequest("search-feedback");
        assertTrue(feedback, feedback.contains("\"clicked_object_id\":1003") && feedback.contains("\"clicked_object_type\":\"radio\""));
    }

    @Test
    public void job11ReadsPodcastInfoEpisodesAndSearch() throws Exception {
        PodcastInfo info = (PodcastInfo) call("getPodcastInfo", 7001L);
        assertEquals("Cafe con Noticias", info.name);
        List<MediaItem> episodes = (List<MediaItem>) call("getPodcastEpisodes", 7001L);
        assertEquals("Tuesday edition", episodes.get(1).getTitle());
        List<PodcastSearchResult> podcasts = (List<PodcastSearchResult>) call("searchPodcasts", "CO");
        assertEquals(7002L, podcasts.get(0).getId());
    }
}

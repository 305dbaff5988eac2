/*
 * Runs ApiClient2 against StandInBackend and checks both the replies the client parses and the raw
 * requests the backend received. Before each test the backend URL goes in through a system
 * property, and an OpenUDID is put in preferences ahead of initialize. After each test the backend
 * stops and the property is cleared. The lastRequest helper finds the request a call produced, so
 * a test can inspect the body it sent.
 */
package com.garlano.mytuner.dataprovider.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.garlano.mytuner.dataprovider.db.DatabaseOpenHelper;
import com.garlano.mytuner.dataprovider.db.greendao.DaoMaster;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.SettingsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.StandInBackend;

/** Jobs 3, 10, 11 and 16 through ApiClient2 against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ApiClient2Test {

    private StandInBackend backend;
    private final ApiClient2 client = ApiClient2.INSTANCE;

    @Before
    public void start() throws Exception {
        backend = StandInBackend.start(0);
        // The URL is in place before initialize below, and the @After method clears it again so no
        // later test sees it.
        System.setProperty("mytuner.backend_url", backend.apiUrl());
        Context context = ApplicationProvider.getApplicationContext();
        // an OpenUDID stored by an earlier run, so the device id is not asked of other apps' services
        context.getSharedPreferences("openudid_prefs", 0).edit().putString("openudid", "0a1b2c").commit();
        client.initialize(context);
    }

    @After
    public void stop() {
        if (backend != null) backend.stop();
        System.clearProperty("mytuner.backend_url");
    }

    /**
     * Walks received from newest to oldest and returns the first request containing path. When
     * none matches it returns an empty string, so any contains check on the result fails.
     */
    private String lastRequest(String path) {
        for (int i = backend.received.size() - 1; i >= 0; i--) {
            if (backend.received.get(i).contains(path)) return backend.received.get(i);
        }
        return "";
    }

    @Test
    public void job16RegistersTheDeviceThenSendsThePushToken() throws Exception {
        RegisterDeviceResponse device = client.fetchDeviceToken("countryradios", "2.1").get();
        assertTrue(device.getDeviceToken().startsWith("dt-"));
        // The request itself is the assertion message, so a failure prints the body that was sent.
        assertTrue(lastRequest("register-device"), lastRequest("register-device").contains("\"app_version\":\"2.1\""));

        // The result of sendPushToken is cast to BaseResponse; the test expects errorCode 0 and a
        // body naming the token.
        BaseResponse push = (BaseResponse) client.sendPushToken("countryradios", device.getDeviceToken(), "fcm-1").get();
        assertEquals(0, push.getErrorCode());
        assertTrue(lastRequest("push-token").contains("\"firebase_push_token\":\"fcm-1\""));
    }

    @Test
    public void job3LocatesTheDeviceByItsAddress() throws Exception {
        GeolocationResponse where = client.fetchGeolocation("countryradios").get();
        assertEquals(10.4806, where.getLatitude(), 1e-6);
        assertEquals(Arrays.asList("VE", "VE-A"), Arrays.asList(where.getGeolocationCodes()));
    }

    @Test
    public void job10SearchesAndTracksTheClickedResult() throws Exception {
        GlobalSearchResult found = client.globalSearch("salsa", "countryradios", "VE", "es_VE", "dt-1");
        assertEquals(Arrays.asList(1003L), found.getStations());
        assertNotNull(found.getSearchUuid());

        // The search uuid from the result goes back into trackClick, and the feedback body must
        // name station 1003 as a clicked radio.
        client.trackClick(1, "countryradios", 1, found.getSearchUuid(), 1003L);
        String feedback = lastRequest("search-feedback");
        assertTrue(feedback, feedback.contains("\"clicked_object_id\":1003") && feedback.contains("\"clicked_object_type\":\"radio\""));
    }

    @Test
    public void job11ReadsPodcastInfoEpisodesAndSearch() throws Exception {
        PodcastInfo info = client.getPodcastInfo(7001L);
        assertEquals("Cafe con Noticias", info.name);
        List<MediaItem> episodes = client.getPodcastEpisodes(7001L);
        assertEquals("Tuesday edition", episodes.get(1).getTitle());
        List<PodcastSearchResult> podcasts = client.searchPodcasts("CO");
        assertEquals(7002L, podcasts.get(0).getId());
    }

    @Test
    public void job16SyncsTheCatalogueIntoTheDatabase() {
        DaoSession session = new DaoMaster(new DatabaseOpenHelper(ApplicationProvider.getApplicationContext()).getWritableDb()).newSession();
        // The server timestamp is seeded to 1, so a value above 1 afterwards shows that updateData
        // stored a newer one along with four radios.
        SettingsHelper.setStringSetting(session, "setting_key.server_timestamp", "1");
        client.updateData(session, 1L, "countryradios", "2.1", "es_VE");
        assertEquals(4, session.radioDao.count());
        assertTrue(Long.parseLong(SettingsHelper.getStringSetting(session, "setting_key.server_timestamp")) > 1);
    }
}

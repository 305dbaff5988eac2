/*
 * Extracts two collaborators from a SecureStorage at construction: the track DAO from its
 * billingClient, and its encryptor. Both references are read once, so later reassignment inside
 * app is not seen here.
 */
package com.garlano.mytunerlib.player2;

import com.garlano.mytunerlib.alarmsync.SecureStorage;
import com.garlano.mytunerlib.repository.context.prefs.storage.Storage2;
import com.garlano.mytunerlib.repository.flow2.dao.DelegatingDao;

public final class PlayerDependencies {
    public final DelegatingDao sessionStore;
    public final Storage2 metrics;

    public PlayerDependencies(SecureStorage app) {
        DelegatingDao dao = app.billingClient.getTrackDao();
        this.sessionStore = dao;
        this.metrics = app.encryptor;
    }
}

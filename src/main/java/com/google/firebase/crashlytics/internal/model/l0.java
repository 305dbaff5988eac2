package com.google.firebase.crashlytics.internal.model;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOAppVolumeChangeEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's own merged static helpers (a shrunk name under a library package).
 */
public final class l0 {

    private l0() {
    }

    /** The stored volume changes as the statistics upload sends them ("volume_changes"). */
    public static List<HashMap<String, Object>> c(DaoSession daoSession) {
        List<HashMap<String, Object>> list = new ArrayList<>();
        for (GDAOAppVolumeChangeEvent event : daoSession.extraDao.loadAll()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("radio_id", event.radioId);
            map.put("date", event.date);
            map.put("volume", event.volume);
            list.add(map);
        }
        return list;
    }
}

/*
 * Reads and writes key/value settings through the greenDAO settings DAO. getLongSetting builds on
 * getStringSetting and parses the stored text, while setStringSetting writes a SettingEntity with
 * insertOrReplace.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOSettingsDao;
import com.garlano.mytuner.dataprovider.db.greendao.SettingEntity;
import org.greenrobot.greendao.query.QueryBuilder;

public abstract class SettingsHelper {
    /**
     * Falls back to defaultValue when the key has no row or its text does not parse as a long; for
     * example "42" gives 42 and "abc" gives defaultValue.
     */
    public static Long getLongSetting(DaoSession session, String key, Long defaultValue) {
        String longVal = getStringSetting(session, key);
        Long value = defaultValue;
        if (longVal != null) {
            try {
                value = Long.parseLong(longVal);
            }
            catch (NumberFormatException e) {
                // not a number, keep the default
            }
        }

        return value;
    }

    public static String getStringSetting(DaoSession session, String key) {
        if (session == null) {
            throw new NullPointerException("The session should not be null!");
        }

        String value;
        GDAOSettingsDao dao = session.settingsDao;

        QueryBuilder<SettingEntity> query = dao.queryBuilder();
        query.where(GDAOSettingsDao.Properties.Key.eq(key));
        // greenDAO's unique() returns null when no row matches the key, which this method passes
        // on to callers as null.
        SettingEntity setting = query.unique();
        if (setting != null) {
            value = setting.value;
        }
        else {
            value = null;
        }

        return value;
    }

    public static void setStringSetting(DaoSession session, String key, String value) {
        SettingEntity setting = new SettingEntity();
        setting.key = key;
        setting.value = value;
        session.settingsDao.insertOrReplace(setting);
    }
}

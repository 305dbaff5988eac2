package com.garlano.mytuner.dataprovider.db.greendao;

/** A stored setting (key and text value). Rows of table settings, read and written through {@link GDAOSettingsDao}. */
public class SettingEntity {
    public String key;
    public String value;

    public SettingEntity() {
    }
}

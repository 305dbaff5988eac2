package com.garlano.mytuner.dataprovider.db.greendao;

/** A favourite (subtype 0) or recent (subtype 1) radio (type 0) or podcast (type 1), by the entity's id. Rows of table user_selected_entities, read and written through {@link GDAOUserSelectedEntityDao}. */
public class UserSelectedEntity {
    public long id;
    public int type;
    public int subtype;
    public Long timestamp;
    public Integer order;

    public UserSelectedEntity() {
    }
}

package com.garlano.mytuner.dataprovider.db.greendao;

/** A global operation on a radio (its order and hidden flag). Rows of table global_ops, read and written through {@link GDAOOperationDao}. */
public class GDAOOperation {
    public Long id;
    public Integer ord;
    public Boolean hidden;

    public GDAOOperation() {
    }
}

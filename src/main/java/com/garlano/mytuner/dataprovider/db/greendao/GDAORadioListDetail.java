package com.garlano.mytuner.dataprovider.db.greendao;

/** A radio's place in a radio list. Rows of table radio_list_detail, read and written through {@link GDAORadioListDetailDao}. */
public class GDAORadioListDetail {
    public Long radioListId;
    public Long radioId;
    public Integer rank;

    public GDAORadioListDetail() {
    }
}

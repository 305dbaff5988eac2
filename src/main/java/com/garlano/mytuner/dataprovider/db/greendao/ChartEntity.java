package com.garlano.mytuner.dataprovider.db.greendao;

/** A ranked list of radios (chart). Rows of table radio_list, read and written through {@link GDAORadioListDao}. */
public class ChartEntity {
    public Long id;
    public String name;
    public Integer rank;

    public ChartEntity() {
    }
}

/*
 * Declares storage operations for time-to-interaction metric records: single and bulk insert,
 * clearing every record, and reading all of them back.
 */
package com.obrazo.sdk.database.dao;

import com.obrazo.sdk.networking.beans.request.TimeToInteractionMetric;

import java.util.ArrayList;
import java.util.List;

public interface TtiDAO {

    void insert(TimeToInteractionMetric ttiMetric);

    void insertAll(List<TimeToInteractionMetric> ttiMetrics);

    void deleteAll();

    ArrayList<TimeToInteractionMetric> getAll();
}

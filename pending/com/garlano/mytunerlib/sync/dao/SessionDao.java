/*
 * Contract for session storage: lookups by id, type, category, tag or page, single and batch
 * inserts, list updates and deletes. Writes report int or long results.
 */
package com.garlano.mytunerlib.sync.dao;

import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.flags.model.circuit.CircuitRecord;

import java.util.ArrayList;
import java.util.List;

public interface SessionDao {
    int observeById(long j);

    ItemSource findPage(int i, String str);

    List findAll(int i, String str);

    List countList(List list);

    int insertItem(CircuitRecord circuitRecord);

    List listByType(int i);

    ItemSource getById(long j);

    int deleteById(long j);

    long insertEntry(ItemSource itemSource);

    ItemSource getByIdOrNull(long j);

    List listByCategory(int i);

    ItemSource findByIdAndTag(long j, String str);

    int updateList(ArrayList arrayList);

    long insertOrReplace(ItemSource itemSource);

    int deleteList(ArrayList arrayList);
}

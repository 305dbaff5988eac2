/*
 * Contract to observe one item by id or all items, or fetch all once.
 */
package com.garlano.mytunerlib.item;

import kotlin.coroutines.g;
import kotlinx.coroutines.flow.i;

public interface ItemQuery {
    i observeById(long id);

    i observeItems();

    Object getAllOnce(g continuation);
}

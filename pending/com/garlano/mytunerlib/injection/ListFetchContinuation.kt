/*
 * Builds a suspend block that calls the component's store with the given ids and maximum age, and
 * returns its result.
 */
package com.garlano.mytunerlib.injection

import kotlinx.coroutines.CoroutineScope

fun ListFetchContinuation(
    component: RadioRepository,
    idsToFetch: List<Any>,
    maxAgeMs: Long,
): suspend CoroutineScope.() -> Any? = {
    component.store.invoke(idsToFetch, maxAgeMs)
}

/*
 * Declares a playlist repository contract with a synchronous getAll, two calls taking a completion
 * argument, and an observe call keyed by a LocationRequestConfig query.
 */
package com.garlano.mytunerlib.items;

import java.util.List;

import com.garlano.mytunerlib.fetch.config.LocationRequestConfig;

import kotlin.coroutines.g;

import kotlinx.coroutines.flow.i;

public interface PlaylistRepository {
    List getAll();

    Object fetch(g __completion);

    i observe(LocationRequestConfig query);

    Object refresh(g __completion);
}

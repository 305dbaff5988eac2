/*
 * Holds one eagerly created GamesApiHolder instance; the class has no other state or behavior.
 */
package com.garlano.gamesapi;

public final class GamesApiHolder {
    public static final GamesApiHolder instance = new GamesApiHolder();
}

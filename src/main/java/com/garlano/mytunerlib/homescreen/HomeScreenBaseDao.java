/*
 * Declares an empty abstract class with no members.
 */
package com.garlano.mytunerlib.homescreen;

public abstract class HomeScreenBaseDao {
}

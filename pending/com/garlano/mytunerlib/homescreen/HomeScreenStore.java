/*
 * Declares an empty abstract subclass of BaseSession.
 */
package com.garlano.mytunerlib.homescreen;

import com.garlano.mytunerlib.sync.data.BaseSession;

public abstract class HomeScreenStore extends BaseSession {
}

/*
 * Abstract base extending y that obliges each subclass to supply an access token string.
 */
package com.garlano.mytunerlib.sync.data;

import com.facebook.internal.y;

public abstract class BaseSession extends y {
    public abstract String getAccessToken();
}

/*
 * App-wide constants: the raw resource used as default configuration and one shared Gson instance.
 */
package com.garlano.mytunerlib.store;

import com.tordato.radios.ve.R;
import com.google.gson.Gson;

public abstract class AppConfig {
    public static final int DEFAULT_CONFIG_RES = R.raw.itunerfree;
    public static final Gson GSON = new Gson();
}

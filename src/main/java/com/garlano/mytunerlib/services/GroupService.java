/*
 * An Android Service whose onBind always throws, so binding to it never yields a binder.
 */
package com.garlano.mytunerlib.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlin.g;

public final class GroupService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        throw new g();
    }
}

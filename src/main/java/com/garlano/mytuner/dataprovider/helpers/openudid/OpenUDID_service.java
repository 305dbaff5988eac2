package com.garlano.mytuner.dataprovider.helpers.openudid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Answers other apps' OpenUDID requests (action org.OpenUDID.GETUDID) with the id stored here.
 */
public class OpenUDID_service extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new OpenUdidBinder(this);
    }
}

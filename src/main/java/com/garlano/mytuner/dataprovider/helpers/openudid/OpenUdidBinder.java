/*
 * Answers any binder call to the OpenUDID service by reading the id that service keeps in its
 * openudid_prefs preferences.
 */
package com.garlano.mytuner.dataprovider.helpers.openudid;

import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Parcel;

public final class OpenUdidBinder extends Binder{

    public final OpenUDID_service service;

    public OpenUdidBinder(OpenUDID_service service)
    {
        super();
        this.service = service;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
    {
        SharedPreferences sharedpreferences = service.getSharedPreferences("openudid_prefs", 0);
        // The transaction code is ignored: the first int of the request is echoed back, then the
        // stored id is written, or null if none is kept.
        parcel1.writeInt(parcel.readInt());
        parcel1.writeString(sharedpreferences.getString("openudid", null));
        return true;
    }
}

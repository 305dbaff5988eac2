/*
 * Reads the name, type and address of a Bluetooth device and returns null instead of throwing when
 * a read fails. The name and type are read only when the accessCheck task returns true, and are
 * null otherwise. The address is read without that check. A throwable from a read is wrapped in an
 * i instance, and the return turns any such value into the null fallback.
 */
package com.garlano.mytunerlib.coroutines.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.garlano.ituner.LazyInitTask;

import kotlin.i;
import kotlin.l;

public abstract class BluetoothDeviceUtils {
    public static final l lazyValue;
    public static final LazyInitTask accessCheck;

    static {
        LazyInitTask initializer = LazyInitTask.BLUETOOTH_LAZY_INIT;
        lazyValue = new l(initializer);
        accessCheck = LazyInitTask.BLUETOOTH_ACCESS_CHECK;
    }

    public static final String getDeviceName(BluetoothDevice device) {
        Object fallback = null;
        Object name;
        try {
            // The task's result is unboxed as a Boolean inside the try. If the task throws or
            // returns null, the catch turns the failure into the null fallback.
            if ((Boolean) accessCheck.invoke()) {
                name = device.getName();
                if (name == null) {
                    name = null;
                }
            } else {
                name = null;
            }
        } catch (Throwable e) {
            name = new i(e);
        }
        return (String) (!(name instanceof i) ? name : fallback);
    }

    public static final Integer getDeviceType(BluetoothDevice device) {
        Object fallback = null;
        Object result;
        outer: {
            Throwable error;
            inner: {
                Object type;
                try {
                    if ((Boolean) accessCheck.invoke()) {
                        // getType returns an int, which is boxed here. A denied check therefore
                        // yields null rather than a default number.
                        type = device.getType();
                    } else {
                        type = null;
                    }
                } catch (Throwable e1) {
                    // The nested labelled blocks also catch failures while wrapping or casting.
                    // Those end as a wrapped value at the last assignment and so come back as the
                    // null fallback.
                    try {
                        type = new i(e1);
                    } catch (Throwable e2) {
                        error = e2;
                        break inner;
                    }
                }
                try {
                    result = (Integer) (type instanceof i ? null : type);
                    break outer;
                } catch (Throwable e1) {
                    error = e1;
                }
            }
            result = new i(error);
        }
        return (Integer) (!(result instanceof i) ? result : fallback);
    }

    public static final String getDeviceAddress(BluetoothDevice device) {
        Object fallback = null;
        Object address;
        try {
            // Unlike the name and type, the address is read without consulting accessCheck.
            address = device.getAddress();
            if (address == null) {
                address = null;
            }
        } catch (Throwable e) {
            address = new i(e);
        }
        return (String) (!(address instanceof i) ? address : fallback);
    }
}

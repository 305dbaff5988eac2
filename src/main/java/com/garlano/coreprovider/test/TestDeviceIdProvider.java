/*
 * Builds the test device id list from the device's android_id setting. The id is hashed with MD5
 * and the digest is formatted as uppercase hex, which is returned as a one-element list. When
 * there is no resolver or id, or hashing fails, v.b_3 is returned instead.
 */
package com.garlano.coreprovider.test;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.v;

public final class TestDeviceIdProvider {
    public static final TestDeviceIdProvider instance = new TestDeviceIdProvider();
    public static List testDeviceIds;

    public static List getTestDeviceIds(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String hash = null;
        String string = contentResolver != null ? Settings.Secure.getString(contentResolver, "android_id") : null;
        if (string != null) {
            try {
                // Tries to get an MD5 digest up to three times. If every attempt throws
                // NoSuchAlgorithmException, a RuntimeException's stack trace is printed and the
                // code falls through to the final return.
                for (int attempt = 0; attempt < 3; attempt++) {
                    try {
                        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                        byte[] bytes = string.getBytes(kotlin.text.a_2.a);
                        messageDigest.update(bytes);
                        // Signum 1 makes the digest a non-negative number, and %032X pads it to 32
                        // uppercase hex digits. For example, a digest starting with byte 0x0A
                        // gives a string starting with "0A".
                        hash = String.format("%032X", Arrays.copyOf(new Object[]{new BigInteger(1, messageDigest.digest())}, 1));
                        return Collections.singletonList(hash);
                    } catch (NoSuchAlgorithmException ignored) {
                    }
                }
                new RuntimeException("Unable to calculate MD5").printStackTrace();
            } catch (ArithmeticException e) {
                e.printStackTrace();
            }
        }
        // Reached when there is no content resolver, when android_id is null, or when every
        // hashing attempt failed.
        return v.b_3;
    }
}

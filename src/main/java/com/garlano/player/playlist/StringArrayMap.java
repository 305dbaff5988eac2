/*
 * Maps string keys to string arrays; put stores each value as a one-element array. Equality
 * compares the key count, then each key's arrays element by element. toString writes key=value
 * pairs separated by spaces.
 */
package com.garlano.player.playlist;

import java.util.HashMap;

public final class StringArrayMap {
    public HashMap values = null;

    public StringArrayMap() {
        this.values = new HashMap();
    }

    public final void put(String key, String value) {
        // A repeated key replaces the earlier array rather than appending, so put alone only ever
        // leaves one-element arrays.
        this.values.put(key, new String[]{value});
    }

    @Override
    public final boolean equals(Object o) {

        if (o == null) {
            return false;
        }
        StringArrayMap other;
        // Non-StringArrayMap arguments are rejected by catching the failed cast, so they return
        // false.
        try {
            other = (StringArrayMap) o;
        } catch (ClassCastException cce) {
            return false;
        }
        // With sizes equal, a key missing from other gives an empty array, which fails the length
        // check against any one-element array stored by put.
        if (other.values.size() != this.values.size()) {
            return false;
        }
        String keys[] = (String[]) this.values.keySet().toArray(new String[this.values.keySet().size()]);
        for (int index = 0; index < keys.length; index++) {
            String otherValues[] = (String[]) other.values.get(keys[index]);
            if (otherValues == null) {
                otherValues = new String[0];
            }
            String ownValues[] = (String[]) this.values.get(keys[index]);
            if (ownValues == null) {
                ownValues = new String[0];
            }
            if (otherValues.length != ownValues.length) {
                return false;
            }
            for (int valueIndex = 0; valueIndex < otherValues.length; valueIndex++) {
                // Elements are compared with equals, so a null element in other's array, for
                // example from put("k", null), throws NullPointerException.
                if (!otherValues[valueIndex].equals(ownValues[valueIndex])) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        // Key order follows HashMap iteration, so put("a","1") and put("b","2") print as "a=1 b=2
        // " or "b=2 a=1 ", always with a trailing space; an empty map prints "".
        String keys[] = (String[]) this.values.keySet().toArray(new String[this.values.keySet().size()]);
        for (int index = 0; index < keys.length; index++) {
            String ownValues[] = (String[]) this.values.get(keys[index]);
            // A key mapped to null prints nothing.
            if (ownValues == null) {
                ownValues = new String[0];
            }
            for (int valueIndex = 0; valueIndex < ownValues.length; valueIndex++) {
                buffer.append(keys[index]).append("=").append(ownValues[valueIndex]).append(" ");
            }
        }
        return buffer.toString();
    }
}

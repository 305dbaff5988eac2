/*
 * Value type for a fixed 300 by 250 size: every instance equals every other, and all share one
 * hash code.
 */
package com.garlano.coreprovider.ads.domain;

public final class CustomSize {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CustomSize)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // 31 * 300 + 250 = 9550 for every instance.
        int result = Integer.hashCode(300);
        return result * 31 + Integer.hashCode(250);
    }

    @Override
    public final String toString() {
        return "CustomSize(width=300, height=250)";
    }
}

/*
 * Orders InetAddress values so that one address family sorts first, chosen by family.
 */
package de.pellatec.truth;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.Comparator;

public final class AddressFamilyComparator implements Comparator {
    public final int family;

    public AddressFamilyComparator(final int family) {
        this.family = family;
    }

    @Override // java.util.Comparator
    public final int compare(final Object o, final Object o2) {
        // Family 0 puts Inet6Address first and any other value puts Inet4Address first. For
        // example, with family 1 and (v6, v4), compare(true, false) gives 1, so v4 sorts ahead.
        // Two addresses of the same family compare equal.
        switch (this.family) {
            default:
                return Boolean.compare(o2 instanceof Inet4Address, o instanceof Inet4Address);
            case 0:
                return Boolean.compare(o2 instanceof Inet6Address, o instanceof Inet6Address);
        }
    }
}

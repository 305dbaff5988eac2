/*
 * An immutable set of three booleans that is compared by value.
 */
package de.pellatec.truth;

public final class FlagSet {
    public final boolean primary;
    public final boolean secondary;
    public final boolean tertiary;

    public FlagSet(final boolean b, final boolean b2, final boolean b3) {
        this.primary = b;
        this.secondary = b2;
        this.tertiary = b3;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so an instanceof check is enough to guarantee matching fields.
        if (!(o instanceof FlagSet)) {
            return false;
        }
        final FlagSet set = (FlagSet)o;
        return this.primary == set.primary && this.secondary == set.secondary && this.tertiary == set.tertiary;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over primary, secondary, then tertiary, consistent with equals. For
        // example, all true gives 1231·961 + 1231·31 + 1231 = 1222383.
        return Boolean.hashCode(this.tertiary) + (Boolean.hashCode(this.secondary) + Boolean.hashCode(this.primary) * 31) * 31;
    }
}

/*
 * One selectable row: its shown title, stored value, and icon reference, which may be empty.
 */
package com.garlano.ituner.preference;

public final class ChoiceItem {
    public CharSequence title;
    public CharSequence value;
    public CharSequence icon;
}

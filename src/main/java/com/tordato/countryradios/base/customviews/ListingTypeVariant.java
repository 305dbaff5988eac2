/*
 * Enum of listing type variants with one constant, AlternativeWithoutIcon.
 */
package com.tordato.countryradios.base.customviews;

public enum ListingTypeVariant
{
  AlternativeWithoutIcon;
}

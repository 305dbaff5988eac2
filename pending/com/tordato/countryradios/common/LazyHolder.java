/*
 * Creates one shared l from RaterConfigLoader.instance when this class is first initialized.
 */
package com.tordato.countryradios.common;

import kotlin.l;

public final class LazyHolder
{
  public static final l lazyValue;

  static
  {
    RaterConfigLoader instance = RaterConfigLoader.instance;
    lazyValue = new l(instance);
  }
}

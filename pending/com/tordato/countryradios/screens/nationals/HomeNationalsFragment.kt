/*
 * Subclasses HomeFragment with no overrides, so this screen behaves exactly like it.
 */
package com.tordato.countryradios.screens.nationals

import com.tordato.countryradios.screens.home.HomeFragment

class HomeNationalsFragment : HomeFragment() {
}

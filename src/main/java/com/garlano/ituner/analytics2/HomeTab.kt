package com.garlano.ituner.analytics2

/**
 * Home tab analytics item, whose title appears in the first-session click name.
 */
data class HomeTab(val title: String) : AnalyticsItem

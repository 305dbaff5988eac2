/*
 * App-link action naming the home tab to open, where tabKey may be null.
 */
package com.tordato.countryradios.parsers.model

data class OpenHomeTab(val tabKey: String?): AppLinkAction

/*
 * Radio app-link action, where the secondary constructor gives ID-only links a null slug.
 */
package com.tordato.countryradios.parsers.model

data class PlayRadio(val eitherRadioID: Long?, val eitherWebsiteSlug: String?, val addFavorite: Boolean): AppLinkAction {

    constructor(radioID: Long, addFavorite: Boolean) : this(radioID, null, addFavorite)
}

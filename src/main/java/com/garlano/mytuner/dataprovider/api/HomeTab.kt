/*
 * One tab of HomeTabsResponse, made of a key, a name and its entries, each of which may be null.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class HomeTab {
    @SerializedName("key")
    var key: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("list")
    val list: List<HomeTabEntry>? = null
}

/*
 * Reply to MainApi.getHomeTabs listing the tabs; the list is null when the JSON omits it.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class HomeTabsResponse : BaseResponse() {
    @SerializedName("tabs")
    var tabs: List<HomeTab>? = null
}

/*
 * Body for SearchApi.sendSearchFeedback that names the clicked result's position, id and type for
 * one search uuid.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

data class SearchFeedbackBody(
        @SerializedName("clicked_result_number")
        val clickedPosition: Int,
        @SerializedName("clicked_object_id")
        val clickedObjectId: Long,
        @SerializedName("app_codename")
        val appCodename: String,
        @SerializedName("search_uuid")
        val searchUuid: String,
        @SerializedName("clicked_object_type")
        val clickedObjectType: String
) {
    // Hashes in the order of the JSON fields, not of the constructor parameters
    override fun hashCode(): Int {
        // Uses the same five fields as the generated equals, so equal bodies still get equal
        // hashes, with the usual multiplier 31 mixing each step.
        var result = appCodename.hashCode()
        result = 31 * result + searchUuid.hashCode()
        result = 31 * result + clickedPosition
        result = 31 * result + clickedObjectType.hashCode()
        // Long.hashCode xors the upper and lower 32 bits, so an id of 5 contributes 5.
        return 31 * result + clickedObjectId.hashCode()
    }

    /**
     * Replaces the generated toString, printing fields in the hashCode order and labelling
     * clickedObjectId as objectId.
     */
    override fun toString(): String {
        return "SearchFeedbackBody(appCodename=$appCodename, searchUuid=$searchUuid, clickedPosition=$clickedPosition, clickedObjectType=$clickedObjectType, objectId=$clickedObjectId)"
    }
}

/*
 * Route distance, duration and encoded polyline for a meetup, copied unchanged into OfferMetadata;
 * each value may be null.
 */
package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.core.model.OfferMetadata
import com.google.gson.annotations.SerializedName

data class MeetUpMetadataDto(
    @SerializedName("distance")
    val distance: Int?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("overview_polyline")
    val polyline: String?
) {

    /**
     * No unit conversion happens here.
     */
    fun toModel(): OfferMetadata {
        return OfferMetadata(
            distance = distance,
            duration = duration,
            polyline = polyline
        )
    }

}

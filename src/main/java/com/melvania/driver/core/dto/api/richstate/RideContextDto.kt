/*
 * Gson-mapped context of a ride offer, with type, surge, meetup and effective car type sections,
 * an offer timer, and nullable flags for destination mode, cash payment and rider refusal.
 */
package com.melvania.driver.core.dto.api.richstate

import com.google.gson.annotations.SerializedName

/**
 * Flags default to null rather than false, so an unset flag can be told apart from a disabled one.
 * offerTimer defaults to 0.
 */
data class RideContextDto(
    @SerializedName("type")
    val type: RideTypeDto? = null,
    @SerializedName("surge")
    val surge: RideContextSurgeDto? = null,
    @SerializedName("offer_timer")
    val offerTimer: Long = 0L,
    @SerializedName("destination_mode_enable")
    val isDestinationModeEnabled: Boolean? = null,
    @SerializedName("is_payment_cash")
    val isPaymentCashEnabled: Boolean? = null,
    @SerializedName("is_refuse_rider_enabled")
    val isRefuseRideEnabled: Boolean? = null,
    @SerializedName("meetup_metadata")
    val meetUpMetadata: MeetUpMetadataDto? = null,
    @SerializedName("effective_car_type")
    val effectiveCarType: EffectiveCarTypeDto? = null
)

/*
 * Maps the ride JSON received from the API through Gson annotations into the Ride domain model.
 * toModel builds the Ride from nested DTOs, each converted by its own toModel, and substitutes
 * fallback values where optional parts are missing. Booking fields are set afterwards, and only
 * when the context type reports a booking.
 */
package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.core.helper.SurgeHelper
import com.melvania.driver.core.model.Ride
import com.melvania.driver.core.model.RideState
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

data class RideDto (

        @SerializedName("id")
        val id: String,

        @SerializedName("state")
        val state: String,

        @SerializedName("date")
        val date: Date?,

        @SerializedName("span")
        val bookingSpan: Int = 0,

        @SerializedName("at_start")
        val atStart: Date?,

        @SerializedName("cancellation_for_rider")
        val cancellationForRider: Boolean?,

        @SerializedName("cancellation")
        val cancellation: CancellationDto?,

        @SerializedName("context")
        val context: RideContextDto?,

        @SerializedName("meetup")
        val meetUp: MeetupDto?,

        @SerializedName("from")
        val from: StateLocationDto?,

        @SerializedName("to")
        val to: StateLocationDto?,

        @SerializedName("rider")
        val rider: RiderDto?,

        @SerializedName("price")
        val price: RidePriceDto?,

        @SerializedName("deprecated")
        val deprecated: RideDeprecatedDto?
) {
    /**
     * Arguments are positional, so their order must follow Ride's constructor. A missing
     * destination (to == null) sets the Boolean argument that follows it to true. Missing airport,
     * destination-mode and cash flags become false, and a missing refuse-ride flag becomes true.
     */
    fun toModel(): Ride {
        return Ride(
                id,
                RideState.getStateByName(state),
                context?.effectiveCarType?.toModel(),
                from?.toModel(),
                to?.toModel(),
                to == null,
                false,
                context?.type?.isAirport ?: false,
                cancellationForRider == true,
                // Offer timer falls back to 15 when missing or not positive
                context?.offerTimer?.takeIf { it > 0L } ?: 15L,
                price?.toPrice(),
                SurgeHelper.buildSurgeZoneFromContextSurge(context?.surge),
                rider?.toModel(),
                // Meet up info
                meetUp?.let { meetupInfo ->
                    // When meetup state is active, meetup point = RideDto.from (otherwise, it's in RideDto.to)
                    meetupInfo.toModel(
                            if (state != "meetup") to?.address?.street else from?.address?.street
                    )
                },
                cancellation?.toModel(),
                context?.meetUpMetadata?.toModel(),
                null,
                0,
                context?.isDestinationModeEnabled ?: false,
                context?.isPaymentCashEnabled ?: false,
                context?.isRefuseRideEnabled ?: true,
                atStart
        ).apply {
            // Booking info
            if (context?.type?.isBooking == true) {
                isBooking = true
                // A null date leaves bookingDate null. Otherwise the Date is wrapped in a Calendar
                // that uses the device's default time zone and locale.
                bookingDate = date?.let {
                    Calendar.getInstance().apply {
                        time = it
                    }
                }
                // The qualified this is required because inside apply a bare bookingSpan resolves
                // to the Ride's own property, which would assign it to itself. The DTO's Kotlin
                // default for the span is 0.
                bookingSpan = this@RideDto.bookingSpan
            }
        }
    }
}

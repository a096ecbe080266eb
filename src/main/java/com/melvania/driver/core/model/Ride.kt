/*
 * Holds one ride as the driver app sees it: its id, state, route endpoints, pricing, passenger and
 * cancellation details, with nested models left null when absent. The booking fields are var, so
 * they can be set after construction, while every other field stays fixed.
 */
package com.melvania.driver.core.model

import java.util.Calendar
import java.util.Date

data class Ride(
    val id: String,
    val state: RideState?,
    val product: Product? = null,
    val from: Location? = null,
    val to: Location? = null,
    val isVariable: Boolean = false,
    var isBooking: Boolean = false,
    val isAirport: Boolean = false,
    val isCancelableOnBehalfOfRider: Boolean = false,
    val offerTimer: Long = 15,
    val priceInfo: Price? = null,
    val surgeZone: SurgeZone? = null,
    val passenger: Passenger? = null,
    val waypointInstruction: WaypointInstruction? = null,
    val cancellation: RideCancelData? = null,
    val offerMetadata: OfferMetadata? = null,
    var bookingDate: Calendar? = null,
    var bookingSpan: Int = 0,
    val isDestinationModeEnabled: Boolean = false,
    val isPaymentCashEnabled: Boolean = false,
    val isRefuseRideEnabled: Boolean = true,
    val atStart: Date? = null
) {
    companion object
}

/*
 * Retrofit interface for the ride action endpoints, each returning an RxJava Single. Request
 * bodies are nested data classes whose JSON field names come from Gson SerializedName annotations.
 */
package com.melvania.driver.features.ride.ride.data

import com.melvania.driver.core.dto.api.PositionDto
import com.melvania.driver.core.dto.api.richstate.RidePriceDto
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface RideApi {
    /**
     * Sends the driver's position when the ride ends and returns the ride price.
     */
    @POST("/api/rides/{rideId}/end")
    fun endRide(@Path("rideId") rideId: String, @Body body: PositionBody): Single<RidePriceDto>

    @POST("/api/rides/{rideId}/cash/confirm")
    fun confirmCash(@Path("rideId") rideId: String, @Body body: ConfirmCashBody): Single<Unit>

    /**
     * The body defaults to an empty map, so callers pass only the ride id. The result is wrapped
     * in Response so the caller can inspect the HTTP status.
     */
    @POST("/api/rides/{rideId}/switch_to_variable")
    fun switchToVariable(@Path("rideId") rideId: String, @Body map: HashMap<Unit, Unit> = hashMapOf()): Single<Response<Unit>>

    @POST("/rides/{rideId}/at_start")
    fun startWaiting(@Path("rideId") rideId: String): Single<Unit>

    @POST("/rides/{rideId}/pickup")
    fun pickupClient(@Path("rideId") rideId: String): Single<Unit>

    @POST("/rides/{rideId}/cancel")
    fun cancelRide(@Path("rideId") rideId: String, @Body body: CancelRideBody): Single<Unit>

    companion object

    /**
     * The clientType field defaults to "driver", so callers supply only the reason string.
     */
    data class CancelRideBody(
            @SerializedName("reason")
            val reason: String,
            @SerializedName("clientType")
            val type: String = "driver"
    )
    data class PositionBody(
            @SerializedName("position")
            val positionDto: PositionDto
    )

    data class ConfirmCashBody(
            @SerializedName("paid_in_cash")
            val paidInCash: Boolean
    )
}

/*
 * Retrofit API with one PUT call, which sends the chosen car as the body to drivers/{id}/set_car
 * for the given driver id.
 */
package com.melvania.driver.features.selectcar

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface SelectCarApi {

    @PUT("drivers/{id}/set_car")
    fun setSelectedCar(
            @Path("id") driverId: String,
            @Body carApiCar: SelectedCarPayload
    ): Single<Unit>
}

package com.melvania.driver.service.driver_state

import com.melvania.driver.core.dto.api.RichStatePayloadDto
import com.melvania.driver.core.dto.api.richstate.RichStateDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The leading slash resolves the path from the host root, dropping any path in the base URL.
 */
interface DriverStateApi {

    /**
     * Sends the driver state payload and gets the rich state back
     */
    @POST("/api/states")
    fun driverState(@Body payload: RichStatePayloadDto): Single<RichStateDto>


}

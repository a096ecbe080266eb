package com.melvania.driver.features.availability

import com.melvania.driver.module.drive.IdleStateBody

import io.reactivex.Observable

import retrofit2.v.a
import retrofit2.v.l
import retrofit2.v.p

interface IdleStateApi {

    /**
     * {driverId} is filled from the driverId argument, and the body holds the requested
     * availability.
     */
    @l("/drivers/{driverId}/set_available")
    fun updateAvailability(@p("driverId") driverId: String, @a body: IdleStateBody): Observable<Boolean>

}

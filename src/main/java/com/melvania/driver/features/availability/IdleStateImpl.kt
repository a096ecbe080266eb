/*
 * Repository implementation over IdleStateApi that wraps a boolean in IdleStateBody and maps the
 * call's outcome to AvailabilityResponse.
 */
package com.melvania.driver.features.availability

import com.melvania.driver.module.drive.IdleStateBody

import io.reactivex.Observable
import io.reactivex.Scheduler

class IdleStateImpl(
    private val api: IdleStateApi,
    private val scheduler: Scheduler
): IdleStateRepository {
    /**
     * The API's Boolean is discarded, so any emission becomes Ok; a failure is emitted as an Error
     * value instead of an error signal. Subscription happens on the injected scheduler.
     */
    override fun updateAvailability(driverId: String, available: Boolean): Observable<AvailabilityResponse> {
        return api.updateAvailability(driverId, IdleStateBody(available))
            .map<AvailabilityResponse> { AvailabilityResponse.Ok }
            .onErrorReturn { AvailabilityResponse.Error(it) }
            .subscribeOn(scheduler)
    }
}

/*
 * Sends an availability flag for a session and returns the AvailabilityResponse stream.
 */
package com.melvania.driver.features.availability

import io.reactivex.Observable

interface IdleStateRepository {
    fun updateAvailability(
        sessionId: String,
        available: Boolean
    ): Observable<AvailabilityResponse>
}

/*
 * Result of an availability update: Ok on success, or Error holding the failure.
 */
package com.melvania.driver.features.availability

sealed class AvailabilityResponse {
    object Ok: AvailabilityResponse()
    data class Error(val error: Throwable): AvailabilityResponse()
}

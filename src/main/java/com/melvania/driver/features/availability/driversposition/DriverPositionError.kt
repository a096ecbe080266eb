/*
 * The error type for position fetches, which currently has only one case.
 */
package com.melvania.driver.features.availability.driversposition

sealed class DriverPositionError {
    object Unknown : DriverPositionError()
}

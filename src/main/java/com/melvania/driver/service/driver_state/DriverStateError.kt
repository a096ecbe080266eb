/*
 * Closed set of driver state failures: unauthorized, or a catch-all unknown.
 */
package com.melvania.driver.service.driver_state

sealed class DriverStateError {
    object Unknown : DriverStateError()
    object Unauthorized : DriverStateError()
}

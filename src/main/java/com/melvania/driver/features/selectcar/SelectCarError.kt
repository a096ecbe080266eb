/*
 * Reasons a car selection can fail, carried by SelectCarRequestState.Failure.
 */
package com.melvania.driver.features.selectcar

enum class SelectCarError {
    ALREADY_TAKEN,
    NOT_FOUND,
    UNAUTHORIZED,
    UNKNOWN,
    NO_SESSION_ID,
    CAR_WITHOUT_ID
}

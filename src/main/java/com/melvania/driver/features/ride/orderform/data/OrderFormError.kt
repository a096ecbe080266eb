/*
 * Failure reasons for a form fetch; the repository reports only UNKNOWN.
 */
package com.melvania.driver.features.ride.orderform.data

enum class OrderFormError {
    UNKNOWN
}

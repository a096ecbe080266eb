/*
 * Sealed set of request states: Success carries a result of any type, and the other states carry
 * no data.
 */
package com.melvania.driver.features.offer.domain

sealed class RequestState {
    object Idle : RequestState()
    object Confirm : RequestState()
    object Loading : RequestState()
    data class Success<out T>(val result: T) : RequestState()
    object Failure : RequestState()
}

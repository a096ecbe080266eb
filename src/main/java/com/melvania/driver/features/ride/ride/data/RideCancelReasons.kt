/*
 * Each cancellation reason carries the string sent for it. ClientNoShow additionally holds a
 * maxWaitingTime.
 */
package com.melvania.driver.features.ride.ride.data

sealed class RideCancelReasons(val value: String) {
    object ClientRequest: RideCancelReasons("user")
    object ForceMajeure: RideCancelReasons("other")
    data class ClientNoShow(val maxWaitingTime: Long): RideCancelReasons("noshow")
    object ClientUnfit: RideCancelReasons("refuse")
}

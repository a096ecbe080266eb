/*
 * Waiting state that carries a booking waiting time and a time value, both Long.
 */
package com.melvania.driver.features.ride.ride.domain

data class BeforeBookingWaiting(val bookingWaitingTime: Long, val time: Long): WaitingState()

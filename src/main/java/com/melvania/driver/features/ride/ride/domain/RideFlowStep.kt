/*
 * Steps the ride screen can be in, declared meetup, waiting, ride.
 */
package com.melvania.driver.features.ride.ride.domain

enum class RideFlowStep {
    MEETUP, WAITING, RIDE
}

/*
 * Ride view action with no payload that signals loading has begun.
 */
package com.melvania.driver.features.ride.ride.domain

object StateIsLoading : RideViewAction

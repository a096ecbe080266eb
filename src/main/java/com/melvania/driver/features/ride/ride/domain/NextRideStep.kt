/*
 * Stateless singleton ride view action; its type alone carries the request.
 */
package com.melvania.driver.features.ride.ride.domain

object NextRideStep : RideViewAction

/*
 * RideViewAction singleton carrying no data, recognised by its type alone.
 */
package com.melvania.driver.features.ride.ride.domain

object ConfirmRiderCall : RideViewAction

/*
 * A singleton CancelRideViewAction with no payload; one shared instance serves every use.
 */
package com.melvania.driver.features.ride.cancel.domain

object UndoRideConfirmation : CancelRideViewAction

package com.melvania.driver.features.offer.domain

import e.d.a.ViewAction

/**
 * The reducer sets refusal to Loading and starts RefuseRideCmd.
 */
object RefuseRide : ViewAction

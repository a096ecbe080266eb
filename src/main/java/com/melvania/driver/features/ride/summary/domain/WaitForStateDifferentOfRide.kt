/*
 * Action sent after the timeout or a dismiss press, starting the wait for a non-ride state.
 */
package com.melvania.driver.features.ride.summary.domain

import com.torvelix.nucleus.ExternalAction

object WaitForStateDifferentOfRide : ExternalAction

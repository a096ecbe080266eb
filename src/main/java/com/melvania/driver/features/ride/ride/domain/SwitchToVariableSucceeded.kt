/*
 * Internal action emitted when the switch-to-variable request returns Result.Success.
 */
package com.melvania.driver.features.ride.ride.domain

import com.torvelix.nucleus.InternalAction

object SwitchToVariableSucceeded:InternalAction

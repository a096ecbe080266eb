/*
 * Internal action object with no payload, used in the switch-to-variable flow.
 */
package com.melvania.driver.features.ride.ride.domain

import com.torvelix.nucleus.InternalAction

object SwitchToVariableWaited:InternalAction

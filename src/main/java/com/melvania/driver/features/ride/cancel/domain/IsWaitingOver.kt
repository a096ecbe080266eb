/*
 * Signal carrying whether the waiting period has ended; true means it is over.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.torvelix.nucleus.InternalAction as Signal

data class IsWaitingOver(val isOver: Boolean) : Signal
